// Stand-in for a class of the Ogury Ads SDK (not served): only the static call a merged dispatcher makes; it does nothing.
package com.ogury.ad.internal;

public class m4_2 {
    public static void a() {}
}
