/*
 * Runs as a single JUnit test that places one widget, passes the file named by -Djson to setzen,
 * and prints the call's outcome, the visible lines and the tap target. Its static helpers zeilen
 * and ziel read any widget view, and HeuteWidgetTest uses them for its checks.
 */
package app.cylenor.cylenor_app;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import com.getcapacitor.PluginCall;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Starts the app in Robolectric, which stands in for Android, and plays the host and the web app:
 * {@code mvn -q test -Dtest=Start -Djson=FILE} (without -Djson it calls leeren).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(HeuteWidget.class, R.layout.widget_heute);

        // Without -Djson, data stays empty, which is why leeren is called instead.
        String file = System.getProperty("json");
        JSONObject data = new JSONObject();
        if (file != null) {
            // The whole file is read as UTF-8 and sent unparsed, so setzen does its own JSON and
            // length checks.
            data.put("json", new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        }
        PluginCall call = new PluginCall(data);
        app.callPluginMethod("HeuteWidget", file == null ? "leeren" : "setzen", call);

        System.out.println(call.isResolved() ? "resolved" : "rejected: " + call.getRejectMessage());
        View widget = widgets.getViewFor(id);
        for (String zeile : zeilen(widget)) System.out.println("| " + zeile);
        System.out.println("tap opens " + ziel(widget));
    }

    /** The widget's lines as shown, hidden ones left out. */
    static List<String> zeilen(View widget) {
        List<String> zeilen = new ArrayList<>();
        // Fixed top-to-bottom order. If the layout lacks one of these ids, findViewById gives null
        // and the loop throws.
        for (int id : new int[] {R.id.w_titel, R.id.w_datum, R.id.w_zeile1, R.id.w_zeile2, R.id.w_zeile3}) {
            TextView v = widget.findViewById(id);
            if (v.getVisibility() == View.VISIBLE) zeilen.add(v.getText().toString());
        }
        return zeilen;
    }

    /** The URI that a tap on the widget opens. */
    static String ziel(View widget) {
        // The click fires the root's pending intent, and getNextStartedActivity takes that intent
        // off Robolectric's list. If the click started nothing, it gives null and this line
        // throws.
        widget.findViewById(R.id.w_root).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }
}
