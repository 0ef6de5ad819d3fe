package app.cylenor.cylenor_app;

import android.content.Context;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Verbindet die App mit dem "Heute"-Widget: die App schickt eine
 * kompakte JSON-Zusammenfassung ({datum, datumText, checkin, hatPlan, punkte,
 * budget, schritteText, texte:{...}}), das Widget liest sie beim Zeichnen.
 * Das Plugin rechnet nichts Neues.
 */
@CapacitorPlugin(name = "HeuteWidget")
public class WidgetPlugin extends Plugin {

    private static final int MAX_JSON_CHARS = 4000;

    @PluginMethod
    public void setzen(PluginCall call) {
        String json = call.getString("json");
        // The limit counts String.length() chars. On rejection the stored summary and widgets stay
        // unchanged.
        if (json == null || json.length() > MAX_JSON_CHARS) {
            call.reject("json fehlt oder ist zu lang");
            return;
        }
        // apply() updates the in-memory prefs at once, so the redraw below already reads this
        // value.
        getContext()
                .getSharedPreferences(HeuteWidget.PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(HeuteWidget.KEY, json)
                .apply();
        HeuteWidget.alleAktualisieren(getContext());
        call.resolve();
    }

    /** Widget auf den Leerzustand zurücksetzen. */
    @PluginMethod
    public void leeren(PluginCall call) {
        // With the key gone getString yields null, and zeichne draws the empty state.
        getContext()
                .getSharedPreferences(HeuteWidget.PREFS, Context.MODE_PRIVATE)
                .edit()
                .remove(HeuteWidget.KEY)
                .apply();
        HeuteWidget.alleAktualisieren(getContext());
        call.resolve();
    }
}
