// Stand-in for a third-party library that the merged code names under this package (app.hmac.HmacConversions): a plain class with only the members this project's code calls.
package app.hmac;

public class HmacConversions {
  public static Object toVariant(Object prefixType) { return null; }
  public static Object toHashType(Object hash) { return null; }
}
