// Stand-in for a third-party library that the merged code names under this package (app.serialization.SerializerHolder): a plain class with only the members this project's code calls.
package app.serialization;

public class SerializerHolder {
  public Info info;
  public static class Info {
    public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() { return null; }
  }
}
