// Stand-in for the AppLovin SDK's entry point (the ad service is not rebuilt): one instance per
// application; initialize marks it initialized and calls the listener on the main looper. The
// debugger is not shown.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
  private static AppLovinSdk instance;

  private final Context context;
  private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
  private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
  private AppLovinSdkInitializationConfiguration initializationConfiguration;

  private AppLovinSdk(Context context) {
    this.context = context;
  }

  public static synchronized AppLovinSdk getInstance(Context context) {
    Context application = context.getApplicationContext();
    if (instance == null || instance.context != application) {
      instance = new AppLovinSdk(application);
    }
    return instance;
  }

  public AppLovinSdkSettings getSettings() {
    return settings;
  }

  public AppLovinSdkConfiguration getConfiguration() {
    return configuration;
  }

  public AppLovinSdkInitializationConfiguration getInitializationConfiguration() {
    return initializationConfiguration;
  }

  public boolean isInitialized() {
    return initializationConfiguration != null;
  }

  public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
    initializationConfiguration = configuration;
    new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(this.configuration));
  }

  public void showMediationDebugger() {
  }

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }
}
