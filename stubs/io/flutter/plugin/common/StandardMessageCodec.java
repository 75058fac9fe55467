// Stand-in for a third-party library that the merged code names under this package (io.flutter.plugin.common.StandardMessageCodec): a plain class with only the members this project's code calls.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
  protected Object readValueOfType(byte type, java.nio.ByteBuffer buffer) { return null; }
  protected void writeValue(java.io.ByteArrayOutputStream stream, Object value) {}
}
