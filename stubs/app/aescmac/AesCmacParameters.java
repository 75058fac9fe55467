// Stand-in for Tink's AesCmacParameters (renamed). Only a parsed proto reaches it, and the proto
// stand-in parses none: plain.
package app.aescmac;

public class AesCmacParameters {
  public enum Variant { DEFAULT }

  public static class Builder {
    public Integer keySizeBytes;
    public Integer tagSizeBytes;
    public Variant variant;

    public void setKeySizeBytes(Integer keySizeBytes) {
      this.keySizeBytes = keySizeBytes;
    }

    public AesCmacParameters build() {
      return new AesCmacParameters();
    }
  }
}
