// Stand-in for a class of the Facebook SDK (not served): only the static call a merged dispatcher makes; it does nothing.
package com.facebook;

public class AccessTokenManager {
    public static void c() {}
}
