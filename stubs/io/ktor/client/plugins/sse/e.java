// Stand-in for Ktor (io.ktor.client.plugins.sse.e): a plain class with only the members this project's code calls.
package io.ktor.client.plugins.sse;

public class e {
  public void c() {}
}
