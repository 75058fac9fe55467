// Stand-in for TradPlus (com.tp.adx.sdk.InnerSplashMgr): a plain class with only the members this project's code calls.
package com.tp.adx.sdk;

public class InnerSplashMgr {
  public com.tp.adx.sdk.bean.TPNativeInfo q;
  public Object m;
  public int C;
  public android.view.ViewGroup B;
  public com.iab.omid.library.tradplus.adsession.AdSession k;
  public EventMessage n;
  public Object o;
  public Listener e;
  public boolean a(android.view.View view) { return false; }
  public Object d() { return null; }
  public static class EventMessage {
    public void sendShowEndAd(int type) {}
  }
  public static class Listener {
    public void onAdImpression() {}
  }
}
