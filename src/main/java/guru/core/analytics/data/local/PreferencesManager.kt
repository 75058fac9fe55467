/*
 * Stores app settings, counters and identifiers as nullable properties, each bound through
 * preference() to a string key and a default lambda. A single process-wide instance is created
 * lazily with double-checked locking on the application context.
 */
package guru.core.analytics.data.local

import android.content.Context
import kotlin.reflect.KClass

class PreferencesManager(context: Context) : PreferenceStore(context) {

	var isFirstOpen: Boolean? by preference(Boolean::class, "is_first_open", { true })
	var eventCountAll: Int? by preference(Int::class, "event_count_all", { 0 })
	var eventCountDeleted: Int? by preference(Int::class, "event_count_deleted", { 0 })
	var eventCountUploaded: Int? by preference(Int::class, "event_count_uploaded", { 0 })
	var uploadEventBaseUrl: String? by preference(String::class, "update_event_base_url", { "" })
	var totalDurationFgEvent: Long? by preference(Long::class, "total_duration_fg_event", { 0L })
	var hostAddressJson: String? by preference(String::class, "host_address", { "" })
	var uploadIpAddressList: String? by preference(String::class, "upload_ip_address", { "" })
	var useCompositeDns: Boolean? by preference(Boolean::class, "use_composite_dns", { false })
	var dnsMode: Int? by preference(Int::class, "dns_mode", { 0 })
	var firebaseId: String? by preference(String::class, "firebase_id", { "" })
	var userId: String? by preference(String::class, "user_id", { "" })
	var adjustId: String? by preference(String::class, "adjust_id", { "" })
	var appsflyerId: String? by preference(String::class, "appsflyer_id", { "" })
	var deviceId: String? by preference(String::class, "device_id", { "" })
	var adId: String? by preference(String::class, "ad_id", { "" })
	var sessionDate: String? by preference(String::class, "session_date", { "" })
	var sessionCount: Int? by preference(Int::class, "session_count", { 0 })
	var guruSdkVersion: String? by preference(String::class, "guru_sdk_version", { "" })
	var latestUploadedTs: Long? by preference(Long::class, "latest_uploaded_ts", { 0L })
	var serialUpload: Boolean? by preference(Boolean::class, "serial_upload", { false })
	var constId: String? by preference(String::class, "const_uid", { "" })
	var uniqueId: String? by preference(String::class, "unique_uid", { "" })
	/**
	 * Read-only aliases; each read goes back through the delegated property.
	 */
	val eventCountDeleted2 get() = eventCountDeleted
	val eventCountUploaded2 get() = eventCountUploaded
	/**
	 * Writes through the delegate, then puts the same key directly with commit(), which writes
	 * synchronously and whose result is ignored. The `!!` throws if preferences is null.
	 */
	fun setTotalDurationFgEvent(value: Long) {
		totalDurationFgEvent = value
		preferences!!.edit().putLong("total_duration_fg_event", value).commit()
	}

	/**
	 * The default lambda is marked noinline because it is passed on to createPreference as a
	 * value.
	 */
	private inline fun <reified T> preference(clazz: KClass<*>, key: String, noinline default: () -> T) = createPreference(this, clazz, key, default)

	companion object {
		// Volatile lets the unlocked first check in getInstance see an instance published by
		// another thread.
		@Volatile private var instance: PreferencesManager? = null

		// The second check inside the lock stops two racing threads from each building an
		// instance. Calls after the first ignore their context argument.
		fun getInstance(context: Context): PreferencesManager =
			instance ?: synchronized(this) {
				// The application context keeps the singleton from holding a shorter-lived context
				// such as an Activity.
				instance ?: PreferencesManager(context.applicationContext).also { instance = it }
			}
	}
}
