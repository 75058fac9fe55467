// Stand-in for Ktor (io.ktor.util.b_2): a plain class with only the members this project's code calls.
package io.ktor.util;

public class b_2 {
  public void a(Object key, Object value) {}
}
