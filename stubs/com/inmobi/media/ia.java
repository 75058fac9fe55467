// Stand-in for InMobi (com.inmobi.media.ia): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class ia {
  public static Object a(com.inmobi.media.ia p0, com.inmobi.media.h6_2 p1, org.json.JSONObject p2) { return null; }
}
