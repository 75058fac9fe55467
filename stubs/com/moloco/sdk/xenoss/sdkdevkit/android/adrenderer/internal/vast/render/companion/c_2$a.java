// Stand-in for Moloco (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2$a): a plain class with only the members this project's code calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class c_2$a {
  public static Object a(c_2 target, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2 error) { return null; }
}
