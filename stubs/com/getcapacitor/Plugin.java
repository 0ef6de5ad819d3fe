// Stand-in for Capacitor's plugin base class, which can't be built here.
package com.getcapacitor;

import android.content.Context;

/**
 * Holds only a context, where Capacitor's Plugin also has a bridge and a load hook.
 */
public class Plugin {

    /** Set by BridgeActivity when it creates the plugin. */
    Context context;

    public Context getContext() {
        return context;
    }
}
