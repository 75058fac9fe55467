// Stand-in for Ktor (io.ktor.http.cio.f): a plain class with only the members this project's code calls.
package io.ktor.http.cio;

public class f {
  public void e() {}
}
