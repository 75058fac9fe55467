/*
 * Finishes the Flutter initialization call once the AppLovin SDK reports that it is ready, then
 * starts more ad setup off the main thread. result.success is only called while the shared
 * initialized flag is still false, and the flag is set afterwards, so later calls do not answer
 * again. The follow-up setup only runs if the plugin has an attached activity.
 */
package flutter.guru.guru_applovin_flutter

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import flutter.guru.guru_applovin_flutter.log.Logger
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SdkInitCallback(
    private val initialized: Ref.BooleanRef,
    private val result: MethodChannel.Result,
    private val plugin: GuruApplovinFlutterPlugin
) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // A failure to enable PAG debug logging is only logged and does not stop initialization.
        try {
            PAGConfig.debugLog(true)
        } catch (t: Throwable) {
            Logger.e("Ads", "AppLovinSdk PAGConfig update config error:$t")
        }

        if (!initialized.element) {
            result.success(true)
        }
        Logger.e("Ads", "AppLovinSdk initializeSdk success")
        initialized.element = true
        val activity = plugin.activity
        if (activity != null) {
            // initializeMobileAds runs on the IO dispatcher, so it does not block the SDK callback
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                initializeMobileAds(activity)
            }
        }
    }
}
