// Stand-in for InMobi (com.inmobi.media.wc): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class wc {
  public static Object b(com.inmobi.unifiedId.InMobiUnifiedIdInterface p0, org.json.JSONObject p1, java.lang.Error p2) { return null; }
}
