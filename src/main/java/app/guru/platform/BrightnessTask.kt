/*
 * Answers a MethodChannel result from the owner's activity, either acknowledging a GDPR reset with
 * true or reporting brightness as a 0 to 1 float; the constructor signature fixes the mode that
 * run reads.
 */
package app.guru.platform

import app.guru.platform.GuruPlatformPlugin as PlatformPlugin
import android.provider.Settings
import android.util.Log
import guru.core.consent.gdpr.GdprHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// mode 0 resets the GDPR consent, mode 1 reports the screen brightness
internal class BrightnessTask private constructor(private val mode: Int, private val owner: PlatformPlugin, private val result: MethodChannel.Result) : Runnable {

    /**
     * The call argument is unused; having it in the signature is what selects mode 0.
     */
    constructor(owner: PlatformPlugin, call: MethodCall, result: MethodChannel.Result) : this(0, owner, result)

    constructor(owner: PlatformPlugin, result: MethodChannel.Result) : this(1, owner, result)

    override fun run() {
        if (mode == 0) {
            // Requires a non-null activity, otherwise a NullPointerException escapes before the
            // result is answered.
            GdprHelper.reset(owner.activity!!)
            result.success(true)
        } else {
            val screenBrightness = owner.activity?.window?.attributes?.screenBrightness ?: 1.0f
            var brightness = 1.0f
            // A negative value means the window follows the system brightness
            if (screenBrightness < 0.0f) {
                try {
                    // The system setting spans 0 to 255, so 128 becomes about 0.502; if the
                    // setting is missing, 1.0 stays.
                    brightness = Settings.System.getInt(owner.activity?.contentResolver, "screen_brightness") / 255.0f
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                brightness = screenBrightness
            }
            Log.d("PDC", "GetBrightness:$brightness")
            result.success(brightness)
        }
    }

}
