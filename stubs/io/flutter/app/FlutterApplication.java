// Stand-in for the Flutter embedding's FlutterApplication (the Flutter engine is not served by any
// registry); only what this project calls.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
