// Plain stand-in for an InMobi ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.inmobi.media;

import java.util.ArrayList;

public class s2_2 {
    public static void a(ArrayList list) {
    }
}
