// Stand-in for Unity Ads' initialize thread (not served): the one static call a merged branch makes; it does nothing.
package com.unity3d.services.core.configuration;

public class InitializeThread {
    public static class InitializeStateLoadWeb {
        public static Object a(Object provider, Object scope, Object continuation) {
            return null;
        }
    }
}
