/*
 * Answers a MethodChannel result with the stored TCF purpose consent string or the runtime's time
 * zone ids; the two constructors differ only in argument order, which picks the mode.
 */
package app.guru.platform

import app.guru.platform.GuruPlatformPlugin as PlatformPlugin
import android.os.Build
import androidx.preference.PreferenceManager
import io.flutter.plugin.common.MethodChannel
import java.time.ZoneId
import java.util.TimeZone

// mode 0 reads the TCF purpose consents, mode 1 lists the available time zone ids
internal class ConsentAndZoneTask private constructor(private val mode: Int, private val result: MethodChannel.Result, private val owner: PlatformPlugin) : Runnable {

    constructor(result: MethodChannel.Result, owner: PlatformPlugin) : this(1, result, owner)

    constructor(owner: PlatformPlugin, result: MethodChannel.Result) : this(0, result, owner)

    override fun run() {
        if (mode == 0) {
            val activity = owner.activity
            // Yields an empty string when there is no activity or the key is unset.
            val purposeConsents = activity?.let { PreferenceManager.getDefaultSharedPreferences(it) }?.getString("IABTCF_PurposeConsents", "") ?: ""
            result.success(purposeConsents)
        } else {
            val zoneIds =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    // From API 26 java.time supplies the ids, older devices fall back to TimeZone;
                    // either is copied into an ArrayList so the reply is a list.
                    ZoneId.getAvailableZoneIds().toCollection(ArrayList())
                else TimeZone.getAvailableIDs().toCollection(ArrayList())
            result.success(zoneIds)
        }
    }
}
