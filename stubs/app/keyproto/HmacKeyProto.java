// Stand-in for a third-party library that the merged code names under this package (app.keyproto.HmacKeyProto): a plain class with only the members this project's code calls.
package app.keyproto;

public class HmacKeyProto {
  public static HmacKeyProto parse(com.google.crypto.tink.shaded.protobuf.ByteString value, com.google.crypto.tink.shaded.protobuf.n_2 registry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException { throw new com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException("no protobuf parser"); }
  public int getVersion() { return 0; }
  public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() { return null; }
  public Params getParams() { return null; }
  public static class Params {
    public int getTagSize() { return 0; }
    public Object getHash() { return null; }
  }
}
