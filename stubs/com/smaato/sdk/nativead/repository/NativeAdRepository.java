// Stand-in for Smaato (com.smaato.sdk.nativead.repository.NativeAdRepository): a plain class with only the members this project's code calls.
package com.smaato.sdk.nativead.repository;

public class NativeAdRepository {
  public static Object s(Object... a) { return null; }
  public static Object t(Object... a) { return null; }
}
