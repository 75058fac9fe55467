// Stand-in for Pangle (com.bytedance.sdk.openadsdk.sq.jd.jpo): a plain class with only the members this project's code calls.
package com.bytedance.sdk.openadsdk.sq.jd;

public class jpo {
  public void jd(String value) {}
}
