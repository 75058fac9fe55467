// Stand-in for the Flutter embedding's FlutterEngine: holds the DartExecutor (the messenger that
// stands for the Dart side) and the plugin registry that attaches each added plugin to the engine
// and, once there is one, to the activity.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class FlutterEngine {
  private final Context context;
  private final DartExecutor dartExecutor = new DartExecutor();
  private final List<FlutterPlugin> plugins = new ArrayList<>();
  private ActivityPluginBinding activityBinding;

  private final PluginRegistry registry = new PluginRegistry() {
    @Override
    public void add(FlutterPlugin plugin) {
      // Adds the plugin again even if one of its class is already there; the Flutter engine
      // instead logs a warning and skips a plugin already registered.
      plugins.add(plugin);
      plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(
          context.getApplicationContext(), FlutterEngine.this, dartExecutor));
      if (activityBinding != null && plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
      }
    }

    @Override
    public boolean has(Class<? extends FlutterPlugin> pluginClass) {
      for (FlutterPlugin plugin : plugins) {
        // Matches subclasses too; the Flutter engine looks plugins up by their exact class.
        if (pluginClass.isInstance(plugin)) {
          return true;
        }
      }
      return false;
    }
  };

  public FlutterEngine(Context context) {
    this.context = context;
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public PluginRegistry getPlugins() {
    return registry;
  }

  public void attachToActivity(Activity activity) {
    activityBinding = new ActivityPluginBinding(activity);
    for (FlutterPlugin plugin : plugins) {
      if (plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
      }
    }
  }

  public void detachFromActivity() {
    for (FlutterPlugin plugin : plugins) {
      if (plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onDetachedFromActivity();
      }
    }
    activityBinding = null;
  }

  public void onNewIntent(Intent intent) {
    if (activityBinding != null) {
      activityBinding.onNewIntent(intent);
    }
  }
}
