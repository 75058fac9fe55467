// Plain stand-in for a Moloco ad renderer internal class (not served): the members the app's merged
// classes call, doing nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

public class o_2 {
    public static float a;
}
