// Stand-in for TradPlus (com.tp.vast.VastVideoConfig): a plain class with only the members this project's code calls.
package com.tp.vast;

public class VastVideoConfig {
  public java.lang.String getDiskMediaFileUrl() { return null; }
}
