/*
 * Robolectric tests for the HeuteWidget app widget, driven the way the web app drives it. Each
 * test starts MainActivity, places a widget and calls the plugin's setzen or leeren. It then reads
 * back the visible lines and the tap target through Start.zeilen and Start.ziel. heute() builds a
 * valid summary, and each test changes one field or input to show what that field controls, or
 * that bad input leaves both storage and drawing alone.
 */
package app.cylenor.cylenor_app;

import static app.cylenor.cylenor_app.Start.zeilen;
import static app.cylenor.cylenor_app.Start.ziel;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.getcapacitor.PluginCall;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class HeuteWidgetTest {

    /**
     * What a widget shows without a usable summary: nothing ever set, unreadable JSON, or after
     * leeren.
     */
    private static final List<String> LEER = asList("Heute", "Für heute ist noch nichts da.");

    private MainActivity app;
    private ShadowAppWidgetManager widgets;
    private int widget;

    /**
     * A fresh activity per test, and the widget is placed before any setzen, so every test starts
     * from the empty state.
     */
    @Before
    public void start() {
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        widget = widgets.createWidget(HeuteWidget.class, R.layout.widget_heute);
    }

    /**
     * The date is today's date in yyyy-MM-dd, so the same-day check passes. The texte templates
     * fill {p}/{b} from punkte and budget (7 and 12 give 7/12) and {n} from schritteText (giving
     * 4.250 Schritte).
     */
    private static JSONObject heute() throws JSONException {
        return new JSONObject()
                .put("datum", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()))
                .put("datumText", "Mittwoch").put("checkin", true).put("hatPlan", true)
                .put("punkte", 7).put("budget", 12).put("schritteText", "4.250")
                .put("texte", new JSONObject().put("titel", "Mein Tag").put("checkinDa", "erledigt")
                        .put("checkinOffen", "offen").put("plan", "{p}/{b}").put("keinPlan", "kein Plan")
                        .put("schritte", "{n} Schritte"));
    }

    /**
     * putOpt skips a null value, so rufe(m, null) sends a call with no json key at all; that is
     * how the missing-json case is built.
     */
    private PluginCall rufe(String methode, String json) throws JSONException {
        PluginCall call = new PluginCall(new JSONObject().putOpt("json", json));
        app.callPluginMethod("HeuteWidget", methode, call);
        return call;
    }

    private List<String> gezeigt() {
        return zeilen(widgets.getViewFor(widget));
    }

    private String getippt() {
        return ziel(widgets.getViewFor(widget));
    }

    @Test
    public void ohneZusammenfassungLeerzustand() {
        assertEquals(LEER, gezeigt());
        assertEquals("cylenor://open#today", getippt());
    }

    @Test
    public void setzenZeichnetAllePlatziertenWidgets() throws JSONException {
        // Placed before setzen, to show that setzen redraws every widget of this provider, not
        // only the first.
        int zweites = widgets.createWidget(HeuteWidget.class, R.layout.widget_heute);
        assertTrue(rufe("setzen", heute().toString()).isResolved());
        List<String> erwartet = asList("Mein Tag", "Mittwoch", "erledigt", "7/12", "4.250 Schritte");
        assertEquals(erwartet, gezeigt());
        assertEquals(erwartet, zeilen(widgets.getViewFor(zweites)));
        assertEquals("cylenor://open#today", getippt());
    }

    @Test
    public void regelnDerZusammenfassung() throws JSONException {
        rufe("setzen", heute().put("checkin", false).toString());
        assertEquals(asList("Mein Tag", "Mittwoch", "offen", "7/12", "4.250 Schritte"), gezeigt());
        assertEquals("cylenor://open#checkin", getippt());

        // A summary from another day drops the date line and shows open check-in and no plan,
        // although checkin and hatPlan are true.
        rufe("setzen", heute().put("datum", "2000-01-01").toString());
        assertEquals(asList("Mein Tag", "offen", "kein Plan"), gezeigt());

        // With no plan and no schritteText, the third line is hidden and only four lines show.
        JSONObject ohneSchritte = heute().put("hatPlan", false);
        ohneSchritte.remove("schritteText");
        rufe("setzen", ohneSchritte.toString());
        assertEquals(asList("Mein Tag", "Mittwoch", "erledigt", "kein Plan"), gezeigt());
    }

    @Test
    public void kaputteZusammenfassungGibtLeerzustand() throws JSONException {
        // Only the drawing is checked: unreadable JSON and a summary without texte both end in the
        // empty state.
        rufe("setzen", "{kaputt");
        assertEquals(LEER, gezeigt());
        JSONObject ohneTexte = heute();
        ohneTexte.remove("texte");
        rufe("setzen", ohneTexte.toString());
        assertEquals(LEER, gezeigt());
    }

    @Test
    public void setzenOhneOderMitZuLangemJsonAbgelehnt() throws JSONException {
        String json = heute().toString();
        rufe("setzen", json);
        List<String> vorher = gezeigt();
        // Spaces keep the JSON valid, so only its length, 4001 characters once the loop ends, can
        // cause the rejection.
        StringBuilder zuLang = new StringBuilder(json);
        while (zuLang.length() <= 4000) zuLang.append(' ');

        for (PluginCall call : asList(rufe("setzen", null), rufe("setzen", zuLang.toString()))) {
            assertFalse(call.isResolved());
            assertEquals("json fehlt oder ist zu lang", call.getRejectMessage());
        }
        // The stored summary is still the first json and the drawing is unchanged, so neither
        // rejected call wrote anything.
        assertEquals(json, app.getSharedPreferences(HeuteWidget.PREFS, Context.MODE_PRIVATE)
                .getString(HeuteWidget.KEY, null));
        assertEquals(vorher, gezeigt());
    }

    @Test
    public void leerenNachSetzen() throws JSONException {
        rufe("setzen", heute().toString());
        assertTrue(rufe("leeren", null).isResolved());
        assertEquals(LEER, gezeigt());
    }
}
