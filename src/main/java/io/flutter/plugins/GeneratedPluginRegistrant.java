/*
 * Adds each plugin to the engine's plugin registry in a fixed order. Every add has its own try
 * block, so a plugin whose constructor or registration throws is logged and skipped while the
 * plugins after it are still added.
 */
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the project's Flutter plugins with the engine, one plugin a channel. MainActivity
 * builds the navigator and Facebook channels itself.
 */
public final class GeneratedPluginRegistrant {
  /**
   * Log tag for registration failures, so they can be filtered in logcat.
   */
  private static final String TAG = "GeneratedPluginRegistrant";

  /**
   * Only Exception is caught here. An Error, such as NoClassDefFoundError for a class that cannot
   * be loaded, escapes this method and stops the plugins after it from being added.
   */
  public static void registerWith(FlutterEngine flutterEngine) {
    try {
      flutterEngine.getPlugins().add(new flutter.guru.guru_applovin_flutter.GuruApplovinFlutterPlugin());
    } catch (Exception e) {
      // The message gives both the plugin's package key and its class name, so a plugin that
      // failed to register can be traced from the log alone.
      Log.e(TAG, "Error registering plugin guru_applovin_flutter, flutter.guru.guru_applovin_flutter.GuruApplovinFlutterPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new q.OrientationPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin guru_orientation, q.OrientationPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.rating.RatingPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin guru_rating_flutter, app.rating.RatingPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.worker.WorkManagerPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin guru_worker_flutter, app.worker.WorkManagerPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new flutter.vibration.VibrationPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin flutter_vibration, flutter.vibration.VibrationPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.dispatch2.GuruAnalyticsPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin guru_analytics_flutter, app.dispatch2.GuruAnalyticsPlugin", e);
    }
    try {
      // GuruPlatformPlugin is the owner whose activity the platform-data runnables read when they
      // answer calls.
      flutterEngine.getPlugins().add(new app.guru.platform.GuruPlatformPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin guru_platform_data, app.guru.platform.GuruPlatformPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.dynamiclink.DynamicLinkPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin guru_dynamiclink, app.dynamiclink.DynamicLinkPlugin", e);
    }
  }
}
