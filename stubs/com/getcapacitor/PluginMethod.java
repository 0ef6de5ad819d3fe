// Stand-in for Capacitor's annotation, which can't be built here: marks a method the web app may call.
package com.getcapacitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no returnType element, unlike Capacitor's PluginMethod.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PluginMethod {}
