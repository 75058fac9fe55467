// Stand-in for Vungle (com.vungle.ads.internal.presenter.MRAIDPresenter): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
  public static Object d(Object... a) { return null; }
  public static Object a(com.vungle.ads.internal.presenter.MRAIDPresenter p0) { return null; }
}
