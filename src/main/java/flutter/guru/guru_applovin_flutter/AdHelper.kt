/*
 * Turns AppLovin MAX ad objects into flat maps and JSON payload strings for reporting, and builds
 * parameter maps tagged with an integer id. toAdPayload reads the shared currentActivity to get
 * the SDK instance and, through the lazy appVersion, the app's version name. appVersion is
 * computed once, on the first payload built, and then kept. If no activity is set at that moment,
 * it stays an empty string for the life of the process.
 */
package flutter.guru.guru_applovin_flutter

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import flutter.guru.guru_applovin_flutter.log.Logger
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

object AdHelper {
    var uid2Token: String? = null
    /**
     * Read on every toAdPayload call. It must be set before the first payload is built, or
     * appVersion stays empty.
     */
    val currentActivity: AtomicReference<Activity?> = AtomicReference(null)

    private val appVersion: String by lazy {
        runCatching {
            // Any exception along the way, such as the package not being found, is swallowed and
            // getOrDefault yields an empty string.
            currentActivity.get()?.packageManager?.getPackageInfo(currentActivity.get()!!.packageName, 0)?.versionName ?: ""
        }.getOrDefault("")
    }

    // params holds alternating keys and values
    fun buildParams(
        id: Int,
        vararg params: Any
    ): HashMap<String, Any>? {
        val map = HashMap<String, Any>().apply {
            put("id", id)
        }
        // Pairs the varargs as key then value, with each key turned into a string. For example,
        // buildParams(3, "a", 1, "b", 2) gives {id=3, a=1, b=2}. params must have an even length,
        // or params[i + 1] is out of range. A repeated key, including "id", keeps its last value.
        for (i in 0 until params.size step 2) {
            map[params[i].toString()] = params[i + 1]
        }
        return map
    }

    fun buildParamsWithMap(
        id: Int,
        parameters: Map<String, Any>
    ): HashMap<String, Any>? {
        return HashMap<String, Any>().apply {
            put("id", id)
            // putAll runs after id is set, so an "id" entry in parameters replaces the given id.
            putAll(parameters)
        }
    }

    /**
     * Null ad fields become "unknown". ad_source and ad_network_name both come from networkName.
     */
    fun buildAdInfo(ad: MaxAd): Map<String, Any> {
        return mapOf(
            "ad_platform"           to "MAX",
            "ad_revenue"            to ad.revenue,
            "ad_format"             to (ad.format?.label ?: "unknown"),
            "ad_source"             to (ad.networkName ?: "unknown"),
            "ad_unit_name"          to (ad.adUnitId ?: "unknown"),
            "ad_creative_id"        to (ad.creativeId ?: "unknown"),
            "ad_placement"          to (ad.placement ?: "unknown"),
            "ad_network_name"       to (ad.networkName ?: "unknown"),
            "ad_network_placement"  to (ad.networkPlacement ?: "unknown"),
            "review_creative_id"    to (ad.adReviewCreativeId ?: "unknown"),
        )
    }

    fun toAdPayload(ad: MaxAd?): String {
        // A null ad gives the same empty string as the failure path below.
        if (ad == null) return ""
        return try {
            // getInstance is given the current activity, which may be null. Any Throwable from
            // here on is logged, and an empty string is returned.
            val sdk = AppLovinSdk.getInstance(currentActivity.get())
            val config = sdk.configuration
            JSONObject(mapOf(
                "ad_platform"            to "MAX",
                "id"                     to (ad.creativeId ?: "unknown"),
                "adunit_id"              to ad.adUnitId,
                "placement"              to ad.placement,
                "adunit_format"          to (ad.format?.label ?: "unknown"),
                "adgroup_id"             to "",
                "adgroup_name"           to "",
                "adgroup_type"           to "",
                "currency"               to "USD",
                "country"                to config.countryCode,
                "app_version"            to appVersion,
                "publisher_revenue"      to ad.revenue,
                "review_creative_id"     to (ad.adReviewCreativeId ?: "unknown"),
                "network_name"           to (ad.networkName ?: "unknown"),
                "network_placement_id"   to ad.networkPlacement,
                "precision"              to "publisher_defined",
            )).toString()
        } catch (e: Throwable) {
            Logger.d("AdHelp", "toAdPayload[[${ad.adUnitId}]] error: ${e.message}")
            ""
        }
    }
}
