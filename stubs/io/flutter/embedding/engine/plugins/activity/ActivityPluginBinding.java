// Stand-in for the Flutter embedding's ActivityPluginBinding: the activity and the new-intent
// listeners that the plugins add.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.PluginRegistry;

/**
 * A class with only new-intent listeners; Flutter's is an interface that also takes
 * activity-result and permission listeners.
 */
public class ActivityPluginBinding {
  private final Activity activity;
  private final List<PluginRegistry.NewIntentListener> newIntentListeners = new ArrayList<>();

  public ActivityPluginBinding(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() {
    return activity;
  }

  public void addOnNewIntentListener(PluginRegistry.NewIntentListener listener) {
    newIntentListeners.add(listener);
  }

  public void removeOnNewIntentListener(PluginRegistry.NewIntentListener listener) {
    newIntentListeners.remove(listener);
  }

  public boolean onNewIntent(Intent intent) {
    boolean handled = false;
    for (PluginRegistry.NewIntentListener listener : new ArrayList<>(newIntentListeners)) {
      handled = listener.onNewIntent(intent) || handled;
    }
    return handled;
  }
}
