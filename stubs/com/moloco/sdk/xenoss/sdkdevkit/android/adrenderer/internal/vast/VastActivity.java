// Stand-in for Moloco (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity): a plain class with only the members this project's code calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class VastActivity {
  public Installer d;
  public static class Installer {
    public void a() {}
  }
}
