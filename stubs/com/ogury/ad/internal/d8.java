// Plain stand-in for an Ogury ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.ogury.ad.internal;

public class d8 {
    public static Object a(d8 target) {
        return null;
    }

    public static Object b(d8 target) {
        return null;
    }

    public static Object c(d8 target) {
        return null;
    }

    public static Object e(d8 target) {
        return null;
    }

    public static Object f(d8 target) {
        return null;
    }

    public static Object g(d8 target) {
        return null;
    }

    public static Object h(d8 target) {
        return null;
    }

    public static Object i(d8 target) {
        return null;
    }

    public static Object j(d8 target) {
        return null;
    }

    public static Object k(d8 target) {
        return null;
    }

    public static Object l(d8 target) {
        return null;
    }

    public static Object m(d8 target) {
        return null;
    }

    public static Object n(d8 target) {
        return null;
    }

    public static Object p(d8 target) {
        return null;
    }

    public static Object q(d8 target) {
        return null;
    }

    public static Object r(d8 target) {
        return null;
    }
}
