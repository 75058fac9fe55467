/*
 * Runs once as a Runnable and replies exactly once on the result: it gets the activity service
 * through the plugin's current activity, fills a MemoryInfo and sends the total, or sends a
 * no_activity error when there is no activity.
 */
package io.bidmachine.media3.common

import android.app.ActivityManager
import android.content.Context
import app.guru.platform.GuruPlatformPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * Kind 5, get_total_physical_memory_mb: the device's total memory, from the system's memory info,
 * in whole megabytes.
 */
class OwnerDispatchRunnable(val kind: Int, val result: MethodChannel.Result, val owner: GuruPlatformPlugin) : Runnable {
    override fun run() {
        val manager = owner.activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return result.error("no_activity", "PlatformData requires a foreground activity", null)
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        // totalMem is a Long, so this is integer division by 1 048 576 that drops the remainder;
        // for example, 3 900 000 000 bytes gives 3719.
        result.success(info.totalMem / (1024 * 1024))
    }
}
