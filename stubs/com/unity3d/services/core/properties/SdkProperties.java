// Stand-in for Unity Ads (com.unity3d.services.core.properties.SdkProperties): a plain class with only the members this project's code calls.
package com.unity3d.services.core.properties;

public class SdkProperties {
  public static Object a(Object... a) { return null; }
  public static Object b(Object... a) { return null; }
  public static Object c(Object... a) { return null; }
}
