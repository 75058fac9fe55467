// Stand-in for Tink's OutputPrefixType.
package com.google.crypto.tink.proto;

public enum OutputPrefixType {
  UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

  public int getNumber() {
    return ordinal();
  }
}
