// Stand-in for Vungle (com.vungle.ads.internal.protos.Sdk): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.protos;

public class Sdk {
  public static class SDKError {
    public static class Reason {
    }
  }
}
