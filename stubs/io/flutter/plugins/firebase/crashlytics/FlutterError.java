// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.crashlytics.FlutterError): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.crashlytics;

public class FlutterError extends Throwable {
}
