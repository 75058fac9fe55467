// Stand-in for Smaato (com.smaato.sdk.core.network.Request): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.network;

public class Request {
  public static void a(byte[] body, java.io.OutputStream sink) {}
  public static interface Body {
    void writeTo(java.io.OutputStream sink) throws java.io.IOException;
  }
}
