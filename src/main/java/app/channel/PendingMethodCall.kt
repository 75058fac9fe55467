/*
 * Pairs a Flutter method channel result with an Android activity, both exposed as read-only
 * properties.
 */
package app.channel

import android.app.Activity

import io.flutter.plugin.common.MethodChannel

class PendingMethodCall (
    method: String,
    val result: MethodChannel.Result,
    val activity: Activity
)
