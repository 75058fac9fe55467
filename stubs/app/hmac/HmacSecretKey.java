// Stand-in for a third-party library that the merged code names under this package (app.hmac.HmacSecretKey): a plain class with only the members this project's code calls.
package app.hmac;

public class HmacSecretKey extends app.dispatch.CryptoKey {
  public static class Builder {
    public Object keyBytes;
    public Integer idRequirement;
    public HmacSettings settings;
    public HmacSecretKey build() { return new HmacSecretKey(); }
  }
}
