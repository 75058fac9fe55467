// Stand-in for an obfuscated Tink internal (a key parser) that merged dispatchers implement.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public class c_2 {
  public interface a_2 {
    Object a(t_2 serialization) throws GeneralSecurityException;
  }
}
