// Stand-in for a third-party library that the merged code names under this package (app.serialization.SerializationExceptions): a plain class with only the members this project's code calls.
package app.serialization;

public class SerializationExceptions {
  public static Object fromDescriptors(java.util.List<kotlinx.serialization.descriptors.SerialDescriptor> descriptors) { return descriptors; }
}
