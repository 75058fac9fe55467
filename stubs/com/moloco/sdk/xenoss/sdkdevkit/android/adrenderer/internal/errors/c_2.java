// Stand-in for Moloco (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2): a plain class with only the members this project's code calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public class c_2 {
}
