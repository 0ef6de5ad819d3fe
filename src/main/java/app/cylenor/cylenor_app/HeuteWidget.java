package app.cylenor.cylenor_app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home-Screen-Widget "Heute". Die Texte kommen fertig aus der App
 * (WidgetPlugin speichert eine kompakte JSON-Zusammenfassung in
 * SharedPreferences und stößt über alleAktualisieren() die Neuzeichnung
 * aller platzierten Widgets an). Das Widget selbst rechnet nichts --
 * fehlt die Zusammenfassung, steht dort ein Leerzustand.
 */
public class HeuteWidget extends AppWidgetProvider {

    static final String PREFS = "cylenor_widget";
    static final String KEY = "heute";

    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) zeichne(context, mgr, id);
    }

    /** Aktualisiert alle platzierten Widgets (vom Plugin nach jedem setzen/leeren). */
    static void alleAktualisieren(Context context) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName cn = new ComponentName(context, HeuteWidget.class);
        int[] ids = mgr.getAppWidgetIds(cn);
        for (int id : ids) zeichne(context, mgr, id);
    }

    static void zeichne(Context context, AppWidgetManager mgr, int id) {
        RemoteViews v = new RemoteViews(context.getPackageName(), R.layout.widget_heute);

        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY, null);

        // Locale.ROOT keeps ASCII digits so the string can match "datum" by equals; the date is
        // the device's local day, e.g. "2024-03-05".
        String heute = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());

        String titel = context.getString(R.string.widget_titel);
        String datum = "";
        String zeile1 = context.getString(R.string.widget_leer);
        String zeile2 = "";
        String zeile3 = "";
        String ziel = "today";

        if (json != null) {
            try {
                JSONObject o = new JSONObject(json);
                // Only these two calls can throw, and nothing has been assigned yet, so a bad
                // summary or missing "texte" leaves every default in place.
                JSONObject t = o.getJSONObject("texte");
                // A summary from another day still shows the title and check-in and plan texts,
                // but no date, plan numbers or steps, and check-in counts as open.
                boolean istHeute = heute.equals(o.optString("datum"));
                titel = t.optString("titel", titel);
                if (istHeute) datum = o.optString("datumText", "");
                boolean checkinDa = istHeute && o.optBoolean("checkin", false);
                // A missing text key gives "", and this line stays visible even then.
                zeile1 = t.optString(checkinDa ? "checkinDa" : "checkinOffen");
                // Tapping goes to "checkin" unless checkinDa is true.
                if (!checkinDa) ziel = "checkin";

                if (istHeute && o.optBoolean("hatPlan", false)) {
                    // Missing numbers become 0, e.g. "{p}/{b}" with punkte 7 and budget 12 gives
                    // "7/12".
                    zeile2 = t.optString("plan")
                            .replace("{p}", String.valueOf(o.optInt("punkte", 0)))
                            .replace("{b}", String.valueOf(o.optInt("budget", 0)));
                } else {
                    zeile2 = t.optString("keinPlan");
                }

                // Bewegung nur, wenn die Daten von heute sind und schritteText
                // überhaupt gesetzt ist; sonst bleibt die Zeile ausgeblendet.
                if (istHeute && o.has("schritteText")) {
                    zeile3 = t.optString("schritte")
                            .replace("{n}", o.optString("schritteText"));
                }
            } catch (JSONException e) {
                // Beschädigte Zusammenfassung -> Leerzustand.
            }
        }

        v.setTextViewText(R.id.w_titel, titel);
        v.setTextViewText(R.id.w_datum, datum);
        // Empty strings hide their view, so an absent value hides the line and leaves no blank.
        v.setViewVisibility(R.id.w_datum, datum.isEmpty() ? View.GONE : View.VISIBLE);
        v.setTextViewText(R.id.w_zeile1, zeile1);
        v.setTextViewText(R.id.w_zeile2, zeile2);
        v.setViewVisibility(R.id.w_zeile2, zeile2.isEmpty() ? View.GONE : View.VISIBLE);
        v.setTextViewText(R.id.w_zeile3, zeile3);
        v.setViewVisibility(R.id.w_zeile3, zeile3.isEmpty() ? View.GONE : View.VISIBLE);

        // Tippen öffnet die App (Check-in, sonst Heute-Tab), geroutet über
        // cylenor://open.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("cylenor://open#" + ziel),
                context, MainActivity.class);
        // NEW_TASK is needed to start from outside an activity. SINGLE_TOP reuses a MainActivity
        // already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Each target gets its own request code. Widgets with the same target share one
        // PendingIntent, which UPDATE_CURRENT refreshes.
        PendingIntent pi = PendingIntent.getActivity(
                context, ziel.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        v.setOnClickPendingIntent(R.id.w_root, pi);

        mgr.updateAppWidget(id, v);
    }
}
