// Stand-in for Ktor (io.ktor.utils.io.ByteChannel): a plain class with only the members this project's code calls.
package io.ktor.utils.io;

public class ByteChannel {
  public boolean d() { return false; }
  public boolean cancel(Throwable cause) { return false; }
}
