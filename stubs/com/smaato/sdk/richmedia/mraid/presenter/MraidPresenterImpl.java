// Stand-in for Smaato (com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl): a plain class with only the members this project's code calls.
package com.smaato.sdk.richmedia.mraid.presenter;

public class MraidPresenterImpl {
  public static Object k(Object... a) { return null; }
}
