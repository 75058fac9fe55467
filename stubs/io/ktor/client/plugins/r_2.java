// Stand-in for Ktor (io.ktor.client.plugins.r_2): a plain class with only the members this project's code calls.
package io.ktor.client.plugins;

public class r_2 {
  public static Object a;
}
