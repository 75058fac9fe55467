// Stand-in for Tink's AesCmacParameters (renamed): key size, tag size and variant, as built.
package app.aescmac;

public class AesCmacParameters {
  public enum Variant { DEFAULT, TINK, CRUNCHY, LEGACY, NO_PREFIX }

  private final int keySizeBytes;
  private final int tagSizeBytes;
  private final Variant variant;

  private AesCmacParameters(int keySizeBytes, int tagSizeBytes, Variant variant) {
    this.keySizeBytes = keySizeBytes;
    this.tagSizeBytes = tagSizeBytes;
    this.variant = variant;
  }

  public static class Builder {
    private Integer keySizeBytes;
    private Integer tagSizeBytes;
    private Variant variant;

    public Integer getKeySizeBytes() {
      return keySizeBytes;
    }

    public void setKeySizeBytes(Integer keySizeBytes) {
      this.keySizeBytes = keySizeBytes;
    }

    public Integer getTagSizeBytes() {
      return tagSizeBytes;
    }

    public void setTagSizeBytes(Integer tagSizeBytes) {
      this.tagSizeBytes = tagSizeBytes;
    }

    public Variant getVariant() {
      return variant;
    }

    public void setVariant(Variant variant) {
      this.variant = variant;
    }

    public AesCmacParameters build() {
      if (keySizeBytes == null || tagSizeBytes == null || variant == null) {
        throw new IllegalArgumentException("key size, tag size and variant must be set");
      }
      return new AesCmacParameters(keySizeBytes, tagSizeBytes, variant);
    }
  }
}
