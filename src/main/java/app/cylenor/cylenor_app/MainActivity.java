/*
 * Capacitor host activity that registers the widget plugin before the bridge starts.
 */
package app.cylenor.cylenor_app;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which builds the bridge from the registered plugins.
		registerPlugin(WidgetPlugin.class);
		super.onCreate(savedInstanceState);
	}
}
