// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.pathprovider.Messages): a plain class with only the members this project's code calls.
package io.flutter.plugins.pathprovider;

public class Messages {
  public static interface PathProviderApi {
  }
}
