// Stand-in for TradPlus (com.tp.adx.sdk.bean.TPNativeInfo): a plain class with only the members this project's code calls.
package com.tp.adx.sdk.bean;

public class TPNativeInfo {
  public java.util.List<Asset> getAssets() { return java.util.Collections.emptyList(); }
  public static class Asset {
    public int getId() { return 0; }
    public Img getImg() { return null; }
    public static class Img {
      public int getW() { return 0; }
      public int getH() { return 0; }
    }
  }
}
