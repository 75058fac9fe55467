// Plain stand-in for InMobi's audio ad (not served): the members the app's merged classes call, doing nothing.
package com.inmobi.ads;

public class InMobiAudio {
}
