// Stand-in for the Flutter embedding's FlutterJNI: only the VM-service (observatory) address, which
// the engine gives once its Dart VM service runs. No Dart VM runs here, so there is none: null.
package io.flutter.embedding.engine;

public class FlutterJNI {
  public static String getObservatoryUri() {
    return null;
  }
}
