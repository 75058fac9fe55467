// Stand-in for Firebase (com.google.firebase.crashlytics.internal.common.G): a plain class with only the members this project's code calls.
package com.google.firebase.crashlytics.internal.common;

public class G {
  public Object f(io.flutter.plugins.firebase.crashlytics.FlutterError p0, java.lang.Thread p1, java.lang.String p2, app.metadata.EventMetadata p3, boolean p4) { return null; }
}
