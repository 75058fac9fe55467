// Stand-in for Ktor (io.ktor.client.HttpClient): a plain class with only the members this project's code calls.
package io.ktor.client;

public class HttpClient {
  public Attributes j;
  public Plugins l;
  public static class Attributes {
    public io.ktor.util.b_2 g(Object key, Object initializer) { return null; }
  }
  public static class Plugins {
    public java.util.Map<Object, Object> b;
  }
}
