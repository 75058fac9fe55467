package io.flutter.plugins.firebase.messaging

import app.guru.platform.ConsentDismissListener
import app.guru.platform.GuruPlatformPlugin
import guru.core.consent.gdpr.ConsentManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * show_privacy_options_form: shows the consent privacy options form over the plugin's activity;
 * the dismiss code (0-4) is the answer.
 */
class OwnerCallRunnable(val owner: GuruPlatformPlugin, val call: MethodCall, val result: MethodChannel.Result) : Runnable {
    override fun run() {
        val activity = owner.activity ?: return result.error("no_activity", "PlatformData requires a foreground activity", null)
        (owner.gdprHelper as ConsentManager).showPrivacyOptionsForm(activity, ConsentDismissListener(result))
    }
}
