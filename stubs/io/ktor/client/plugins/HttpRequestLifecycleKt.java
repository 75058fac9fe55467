// Stand-in for Ktor (io.ktor.client.plugins.HttpRequestLifecycleKt): a plain class with only the members this project's code calls.
package io.ktor.client.plugins;

public class HttpRequestLifecycleKt {
  public static final Logger a = new Logger();
  public static class Logger {
    public void trace(String message) {}
  }
}
