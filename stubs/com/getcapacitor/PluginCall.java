// Stand-in for Capacitor's plugin call, which can't be built here: the call's data and its outcome.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {

    private final JSONObject data;
    private boolean resolved;
    private String rejectMessage;

    public PluginCall(JSONObject data) {
        this.data = data;
    }

    /** The key's string, or null when it is missing or not a string. */
    public String getString(String key) {
        Object value = data.opt(key);
        return value instanceof String ? (String) value : null;
    }

    public void resolve() {
        resolved = true;
    }

    /**
     * Only stores the message, where Capacitor sends the error back to the web app.
     */
    public void reject(String message) {
        rejectMessage = message;
    }

    public boolean isResolved() {
        return resolved;
    }

    /** The message the call was rejected with, or null. */
    public String getRejectMessage() {
        return rejectMessage;
    }
}
