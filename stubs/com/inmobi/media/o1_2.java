// Plain stand-in for an InMobi ad SDK internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.inmobi.media;

import com.inmobi.ads.InMobiAudio;

public class o1_2 {
    public static void a(o1_2 target, InMobiAudio audio) {
    }
}
