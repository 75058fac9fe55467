// Stand-in for Tink's shaded protobuf ByteString: immutable bytes.
package com.google.crypto.tink.shaded.protobuf;

public class ByteString {
  private final byte[] bytes;

  public ByteString(byte[] bytes) {
    this.bytes = bytes.clone();
  }

  public int size() {
    return bytes.length;
  }

  public byte[] toByteArray() {
    return bytes.clone();
  }
}
