// Stand-in for Ktor (io.ktor.http.cio.j.b_2): a plain class with only the members this project's code calls.
package io.ktor.http.cio.j;

public class b_2 {
  public Holder a;
  public static class Holder {
    public Object O() { return null; }
  }
}
