// Stand-in for Capacitor's bridge, which can't be built here: it starts the registered plugins
// and runs their methods for the web app.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeActivity extends Activity {

    private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();
    private final Map<String, Plugin> plugins = new HashMap<>();

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        pluginClasses.add(pluginClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Class<? extends Plugin> c : pluginClasses) {
            try {
                Plugin plugin = c.getDeclaredConstructor().newInstance();
                plugin.context = this;
                plugins.put(c.getAnnotation(CapacitorPlugin.class).name(), plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Plugin " + c.getName() + " not created", e);
            }
        }
    }

    /** The web app's way in: runs the named plugin's @PluginMethod of that name with the call. */
    public void callPluginMethod(String pluginName, String methodName, PluginCall call) {
        Plugin plugin = plugins.get(pluginName);
        try {
            Method method = plugin == null ? null : plugin.getClass().getMethod(methodName, PluginCall.class);
            if (method != null && method.isAnnotationPresent(PluginMethod.class)) {
                method.invoke(plugin, call);
                return;
            }
        } catch (InvocationTargetException e) {
            call.reject(String.valueOf(e.getCause()));
            return;
        } catch (ReflectiveOperationException e) {
            // no such method: rejected below
        }
        call.reject("No method " + pluginName + "." + methodName);
    }
}
