// Stand-in for an InMobi ad SDK internal class (not served); only its type is used.
package com.inmobi.media;

public class C0_2 {
    public static Object b(Object... a) {
        return null;
    }
}
