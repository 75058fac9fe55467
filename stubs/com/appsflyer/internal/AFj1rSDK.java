// Stand-in for a class of the AppsFlyer SDK (not served): only the static call a merged dispatcher makes; it does nothing.
package com.appsflyer.internal;

public class AFj1rSDK {
    public static void d() {}

    public static Object e(Object... a) {
        return null;
    }

    public static Object f(Object... a) {
        return null;
    }
}
