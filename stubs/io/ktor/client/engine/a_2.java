// Stand-in for Ktor (io.ktor.client.engine.a_2): a plain class with only the members this project's code calls.
package io.ktor.client.engine;

public class a_2 {
  public void close() {}
}
