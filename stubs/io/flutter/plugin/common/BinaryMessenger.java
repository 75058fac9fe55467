// Stand-in for the Flutter embedding's BinaryMessenger. No engine encodes messages here, so the
// messenger carries method calls and events as objects: a channel's handler is kept under its name,
// and what native code sends towards Dart is handed to the messenger.
package io.flutter.plugin.common;

public interface BinaryMessenger {
  void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

  void setStreamHandler(String channel, EventChannel.StreamHandler handler);

  void sendToDart(String channel, String method, Object arguments, MethodChannel.Result callback);
}
