// Stand-in for Moloco (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g_2): a plain class with only the members this project's code calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class g_2 {
  public static Object c(java.util.List<?> values, com.moloco.sdk.common_adapter_internal.a_2 adapter) { return null; }
}
