// Stand-in for a third-party library that the merged code names under this package (app.hmac.HmacSettings): a plain class with only the members this project's code calls.
package app.hmac;

public class HmacSettings {
  public static enum PrefixVariant {
    DEFAULT;
  }
  public static class Builder {
    public Integer keySize;
    public Integer tagSize;
    public Object hashType;
    public Object variant;
    public HmacSettings build() { return new HmacSettings(); }
  }
}
