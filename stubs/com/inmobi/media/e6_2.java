// Stand-in for a class of the InMobi SDK (not served): only the static call this project's code makes; it does nothing.
package com.inmobi.media;

public class e6_2 {
    public static void a(Object result) {}
}
