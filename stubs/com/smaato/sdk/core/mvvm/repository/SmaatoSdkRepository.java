// Stand-in for Smaato (com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.mvvm.repository;

public class SmaatoSdkRepository {
  public static Object g(Object... a) { return null; }
  public static Object e(com.smaato.sdk.core.util.fi.Consumer p0) { return null; }
  public static Object l(com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository p0, java.util.List p1) { return null; }
  public static Object q(com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository p0, com.smaato.sdk.core.util.fi.Consumer p1) { return null; }
}
