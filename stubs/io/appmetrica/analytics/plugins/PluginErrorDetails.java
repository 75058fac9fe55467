// Stand-in for AppMetrica (io.appmetrica.analytics.plugins.PluginErrorDetails): a plain class with only the members this project's code calls.
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
