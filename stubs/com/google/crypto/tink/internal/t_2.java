// Stand-in for an obfuscated Tink internal: a serialized key (type URL, value, prefix, id).
package com.google.crypto.tink.internal;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

public class t_2 {
  public final String a;
  public final ByteString c;
  public final OutputPrefixType e;
  public final Integer f;

  public t_2(String typeUrl, ByteString value, OutputPrefixType outputPrefixType, Integer idRequirement) {
    a = typeUrl;
    c = value;
    e = outputPrefixType;
    f = idRequirement;
  }
}
