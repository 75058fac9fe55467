// Stand-in for Ogury (com.ogury.ad.OguryBidTokenProvider): a plain class with only the members this project's code calls.
package com.ogury.ad;

public class OguryBidTokenProvider {
  public static Object a(com.ogury.ad.internal.u7 target) { return null; }
  public static Object a(OguryBidTokenListener listener, com.ogury.ad.internal.d9 token) { return null; }
}
