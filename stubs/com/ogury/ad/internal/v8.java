// Plain stand-in for an Ogury ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.ogury.ad.internal;

import kotlin.jvm.functions.Function1;

public class v8 {
    public static Object a(Function1 listener, v8 event) {
        return null;
    }

    public static Object a(v8 event, Function1 listener) {
        return null;
    }
}
