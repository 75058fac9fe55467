// Stand-in for the Flutter embedding's engine plugin registry.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
  void add(FlutterPlugin plugin);

  boolean has(Class<? extends FlutterPlugin> pluginClass);
}
