// Stand-in for Ktor (io.ktor.client.plugins.d_2): a plain class with only the members this project's code calls.
package io.ktor.client.plugins;

public class d_2 {
  public static class a_2 {
  }
}
