// Stand-in for Tink's shaded (obfuscated) protobuf extension registry.
package com.google.crypto.tink.shaded.protobuf;

public class n_2 {
  private static final n_2 EMPTY = new n_2();

  public static n_2 a() {
    return EMPTY;
  }
}
