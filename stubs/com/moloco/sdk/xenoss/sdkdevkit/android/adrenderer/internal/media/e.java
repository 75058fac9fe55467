// Stand-in for Moloco (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e): a plain class with only the members this project's code calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public class e {
}
