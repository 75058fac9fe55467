// Plain stand-in for an InMobi ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.inmobi.media;

import android.content.Context;

public class m6_2 {
    public static void a(m6_2 target, Context context) {
    }
}
