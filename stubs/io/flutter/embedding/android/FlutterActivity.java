// Stand-in for the Flutter embedding's FlutterActivity: it plays the engine's part at start, as the
// real embedding does: creates a FlutterEngine, attaches it to this activity, calls
// configureFlutterEngine (which registers the plugins through GeneratedPluginRegistrant) and hands
// new intents on to the plugins' listeners. No Dart code runs; the engine's DartExecutor stands for
// the Dart side.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flutterEngine = new FlutterEngine(this);
    flutterEngine.attachToActivity(this);
    configureFlutterEngine(flutterEngine);
  }

  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    GeneratedPluginRegistrant.registerWith(flutterEngine);
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  public Context getContext() {
    return this;
  }

  @Override
  protected void onDestroy() {
    flutterEngine.detachFromActivity();
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    flutterEngine.onNewIntent(intent);
  }
}
