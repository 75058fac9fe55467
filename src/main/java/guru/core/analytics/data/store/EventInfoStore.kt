/*
 * Holds per-process analytics state (a session id, app properties, screen params and user/device
 * ids) in BehaviorSubjects, and turns EventItems into upload records. buildEvent snapshots the
 * current screen params, id params and app properties at call time and serializes them into a JSON
 * Event. The id subject's contents change when saveId runs. initialize does one-time setup with a
 * Context: it gathers device info, publishes it to SdkStateHolder and tracks it as an event. It
 * then reconciles each stored id between the preferences and idParamsSubject, and ensures that the
 * unique and constant uids exist. Records built before initialize finishes carry only the
 * defaults, and preferencesManager stays null until the end of initialize.
 */
package guru.core.analytics.data.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.StrictMode
import android.provider.Settings
import android.util.TypedValue
import android.view.WindowManager

import guru.core.analytics.data.db.model.Event
import guru.core.analytics.data.db.model.ParamValue
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.utils.Clock as Clock2
import guru.core.analytics.utils.GsonUtil

import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

import guru.core.analytics.data.db.model.EventEntity as Event2

import stats.EventCounter

import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 세션, ID, 앱 정보를 보관하고 이벤트 업로드 레코드를 만든다
 */
@Suppress("UNUSED_PARAMETER")
object EventInfoStore {
    /**
     * Created lazily on first access and kept for the life of the process, so every record and the
     * default screen params share one session id until the process restarts.
     */
    private val session: String by lazy { UUID.randomUUID().toString() }
    var preferencesManager: PreferencesManager? = null
    /**
     * Guards initialize so that its body runs at most once per process. The flag is set before any
     * work is done, so a body that throws part way is never retried.
     */
    private val initialized = AtomicBoolean(false)
    fun getSessionId(): String = session
    /**
     * App-level properties copied into each Event's properties. The map is concurrent because
     * initialize writes app_version into it in place, without emitting a new value.
     */
    val appInfoSubject = BehaviorSubject.createDefault(ConcurrentHashMap<String, String>().apply{
        this["guru_anm"] = "default"
    })
    /**
     * The default screen params carry the session id's hashCode (an Int), which toParamValue turns
     * into a long value in each event.
     */
    val screenParamsSubject = BehaviorSubject.createDefault<Map<String, Any>>(mapOf("screen_name" to "main", "session_id" to getSessionId().hashCode()))
    /**
     * Starts empty. saveId replaces the whole map on each change, so a reader holding an earlier
     * value never sees it mutate.
     */
    val idParamsSubject = BehaviorSubject.createDefault<Map<String, String>>(hashMapOf<String, String>())

    /**
     * Maps Int and Long to the integer slot and Float and Double to the double slot; anything else
     * becomes a string. For example, 3 gives i=3L, 2.5f gives d=2.5, true gives s="true", and null
     * gives s="null" through Kotlin's Any?.toString.
     */
    fun toParamValue(raw: Any?): ParamValue {
        var paramValue = ParamValue()
        paramValue = when {
            raw is Int -> ParamValue(i = raw.toLong())
            raw is Long -> ParamValue(i = raw)
            raw is Double -> ParamValue(d = raw)
            raw is Float -> ParamValue(d = raw.toDouble())
            else -> ParamValue(s = raw.toString())
        }
        return paramValue
    }

    fun getStoredId(idName: String): String? {
        return getIdParams().get(idName)
    }
    /**
     * The subject is created with a default and so always holds a value; the empty-map fallback
     * only satisfies the nullable type.
     */
    fun getIdParams() = idParamsSubject.value ?: HashMap<String, String>()
    fun getScreenParams() = screenParamsSubject.value ?: mapOf("screen_name" to "main", "session_id" to getSessionId().hashCode())

    /**
     * EventItem을 직렬화된 Event를 담은 업로드 레코드로 만든다
     */
    fun buildEvent(
        item: EventItem,
        sequence: Int,
        startTime: Long = 0L,
        supplementParams: Map<String, Any?> = getScreenParams()
    ): Event2 {
        // 1) eventParams
        val map = LinkedHashMap<String, ParamValue>()
        // Insertion order sets precedence: supplement params first, then category, name, value and
        // item params. A later key overwrites an earlier one but keeps its first position, so
        // item.params with screen_name="shop" replaces the default "main".
        supplementParams.forEach { (k, v) -> map[k] = toParamValue(v) }
        //item_category 
        item.itemCategory?.takeIf { it.isNotBlank() }?.let {     map["item_category"] = ParamValue(s = it) }
        //item_name 
        item.itemName?.takeIf { it.isNotBlank() }?.let {   map["item_name"] = ParamValue(s = it) }
        //item.value 
        item.value?.let { map["value"] = toParamValue(it) }
        //item.params  map 
        item.params?.forEach { (k, v) -> map[k] = toParamValue(v) }

        // One UUID serves as both the Event's eventId and the record's first field, so the
        // serialized payload and its record can be matched.
        val uid = UUID.randomUUID().toString()
        // With the default startTime of 0 this is the absolute time in milliseconds. A non-zero
        // startTime makes it relative; for example, now=5000 and startTime=2000 give 3000.
        val eTmp = Event(
            timestamp = Clock2.currentTimeMillis()-startTime,
            event = item.eventName,
            info = getIdParams(),
            param = map,
            properties = appInfoSubject.value ?: ConcurrentHashMap(),
            eventId = uid

        )

        // The whole Event, including ids and app properties as they are at this moment, is frozen
        // into JSON; later changes to the subjects do not reach records already built.
        val serializedEventObj = GsonUtil.getGson().toJson(eTmp)
        // The record repeats the timestamp and event name outside the JSON, and the session id
        // comes from the same lazy value as the default screen params.
        return Event2(
            uid
            , getSessionId()
            , serializedEventObj
            , ""
            , sequence
            , 0
            , eTmp.timestamp
            , item.eventName
            , 10
        )
    }
    /**
     * Must be called with a Context before stored ids, the unique and constant uids, or the event
     * counters are available. Concurrent or repeated calls return at once.
     */
    fun initialize(ctx: Context) {
        if (initialized.compareAndSet(false, true)) {
            val appVersion = try {
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } ?: ""

            (appInfoSubject.value ?: ConcurrentHashMap()).let {
                // Writes into the current map in place, so subscribers are not notified, but later
                // buildEvent calls pick the value up. A missing versionName is stored as an empty
                // string.
                it["app_version"] = appVersion
            }

            //  DeviceInfoStore初回データを一度だけ送信する
            var deviceInfo = hashMapOf<String, Any>()

            deviceInfo["appId"] = ctx.packageName
            deviceInfo["platform"] = "ANDROID"
            deviceInfo["country"] = Locale.getDefault().country.uppercase()
            deviceInfo["version"] = try {
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
            // ZONE_OFFSET is the raw offset from UTC in milliseconds, without daylight saving;
            // UTC+9 gives 32400000.
            deviceInfo["tzOffset"] = Calendar.getInstance().get(Calendar.ZONE_OFFSET)
            // 디바이스 타입(폰/태블릿): 화면의 짧은 변이 600dp 이상이면 태블릿
            val point = Point()
            // Fallback size for when no WindowManager or display is available. Since 320 is the
            // short side, this counts as mobile on any density of 0.5 or more.
            point.x = 480
            point.y = 320
            // Relaxes the VM policy only for the display query and then restores the caller's
            // policy, so the app's StrictMode settings are otherwise unchanged.
            val oldPolicy = StrictMode.getVmPolicy()
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
            val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            wm?.defaultDisplay?.getRealSize(point)
            StrictMode.setVmPolicy(oldPolicy)
            // Uses the shorter side so the result does not depend on orientation. For example,
            // 2340x1080 at density 2.75 gives shortPx=1080, against a 600dp threshold of 1650px,
            // so the device counts as mobile.
            val shortPx = if (point.x > point.y) point.y else point.x
            val isTablet = shortPx >= TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                600f,
                ctx.resources.displayMetrics
            ).toInt()
            deviceInfo["deviceType"] = if (isTablet) "tablet" else "mobile"
            // 장치 정보(단말기 브랜드/모델)
            deviceInfo["brand"] = Build.BRAND
            deviceInfo["model"] = Build.MODEL
            // 화면 크기(픽셀)
            deviceInfo["screenH"] = ctx.resources?.displayMetrics?.heightPixels ?: 0
            deviceInfo["screenW"] = ctx.resources?.displayMetrics?.widthPixels ?: 0
            // OS 버전·언어
            deviceInfo["osVersion"] = Build.VERSION.RELEASE
            deviceInfo["language"] = Locale.getDefault().language

            deviceInfo["guruAnalyticsVersion"] = "v1.2.0"
            deviceInfo["guruAnalyticsBuildId"] = "20260703-154506"

            // gurusdkVersion 채우기:
            // - SdkStateHolder.sdkVersion가 비어 있으면 Preferences에서 복원 시도
            if (SdkStateHolder.sdkVersion.isBlank()) {
                // When the holder is blank, a version saved in the preferences is copied back into
                // SdkStateHolder so that later readers see it. If none is saved, an empty string
                // is sent.
                val prefs2 = PreferencesManager.getInstance(ctx)
                val v = prefs2.guruSdkVersion
                if (v != null) {
                    SdkStateHolder.sdkVersion = v
                }
                deviceInfo["gurusdkVersion"] = v ?: ""
            } else {
                deviceInfo["gurusdkVersion"] = SdkStateHolder.sdkVersion
            }

            // serialUpload 플래그를 deviceInfo에 포함
            run {
                val prefs = PreferencesManager.getInstance(ctx)
                // Only an explicit true gives 1; false or null both give 0.
                val serial = if (prefs.serialUpload == true) 1 else 0
                deviceInfo["serialUpload"] = serial
            }
            // SdkStateHolder에 deviceInfo 데이터를 게시한다
            SdkStateHolder.deviceInfoSubject.onNext(deviceInfo)

            // The device info map is tracked as an INIT_DEVICE_INFO event only once per process,
            // because of the initialized guard.
            EventHandler.getInstance().trackEvent(AnalyticsCode.INIT_DEVICE_INFO, deviceInfo)

            Timber.tag("DeviceInfoStore").i("DeviceInfo: $deviceInfo")

            //ids init
            PreferencesManager.getInstance(ctx).run {

                // Each read is wrapped, so a failing preference read counts as an empty value
                // instead of aborting initialize.
                val id_firebaseId       = runCatching { firebaseId }.getOrNull() ?: ""
                val id_uid              = runCatching { userId }.getOrNull() ?: ""
                val id_adId          = runCatching { adId }.getOrNull() ?: ""
                val id_adjustId    = runCatching { adjustId }.getOrNull() ?: ""
                val id_deviceId       = runCatching { deviceId }.getOrNull() ?: ""
                val id_appsflyerId = runCatching { appsflyerId }.getOrNull() ?: ""

                var idLog = "restoreIds: "
                // Each id follows the same rule. A non-empty preference value that differs from
                // the id-params value is overwritten by the id-params value. Otherwise the
                // preference value is saved into the id params. For example, prefs "A" against
                // stored "B" leaves "B" in both and logs A=>B.
                if (id_firebaseId.isNotEmpty()) {
                    val storedValue =EventInfoStore.getStoredId("firebaseId")
                    if (storedValue != null && storedValue != id_firebaseId) {
                        firebaseId = storedValue
                        idLog += " [firebaseId]:${id_firebaseId}=>${storedValue} "
                    }else{
                        EventInfoStore.saveId("firebaseId", id_firebaseId)
                        idLog += " [firebaseId]:${id_firebaseId} "
                    }

                }else{
                    // With no preference value, an id-params value is copied back into the
                    // preferences; if the id params lack the key too, nothing changes.
                    val storedValue =EventInfoStore.getStoredId("firebaseId")
                    if (storedValue != null){
                        firebaseId = storedValue
                    }
                }
                if (id_uid.isNotEmpty()) {
                    val storedValue = EventInfoStore.getStoredId("uid")
                    if (storedValue != null && storedValue != id_uid) {
                        userId = storedValue
                        idLog += " [uid]:${id_uid}=>${storedValue} "
                    }else{
                        EventInfoStore.saveId("uid", id_uid)
                        idLog += " [uid]:${id_uid} "
                    }

                }else{
                    val storedValue =EventInfoStore.getStoredId("uid")
                    if (storedValue != null){
                        userId = storedValue
                    }
                }
                if (id_adjustId.isNotEmpty()) {
                    val storedValue = EventInfoStore.getStoredId("adjustId")
                    if (storedValue != null && storedValue != id_adjustId) {
                        adjustId = storedValue
                        idLog += " [adjustId]:${id_adjustId}=>${storedValue} "
                    }else{
                        EventInfoStore.saveId("adjustId", id_adjustId)
                        idLog += " [adjustId]:${id_adjustId} "
                    }

                }else{
                    val storedValue =EventInfoStore.getStoredId("adjustId")
                    if (storedValue != null){
                        adjustId = storedValue
                    }
                }
                if (id_deviceId.isNotEmpty()) {
                    val storedValue = EventInfoStore.getStoredId("deviceId")
                    if (storedValue != null && storedValue != id_deviceId) {
                        deviceId = storedValue
                        idLog += " [deviceId]:${id_deviceId}=>${storedValue} "
                    }else{
                        EventInfoStore.saveId("deviceId", id_deviceId)
                        idLog += " [deviceId]:${id_deviceId} "
                    }

                }else{
                    val storedValue =EventInfoStore.getStoredId("deviceId")
                    if (storedValue != null){
                        deviceId = storedValue
                    }
                }
                if (id_adId.isNotEmpty()) {
                    val storedValue = EventInfoStore.getStoredId("adId")
                    if (storedValue != null && storedValue != id_adId) {
                        adId = storedValue
                        idLog += " [adId]:${id_adId}=>${storedValue} "
                    }else{
                        EventInfoStore.saveId("adId", id_adId)
                        idLog += " [adId]:${id_adId} "
                    }

                }else{
                    val storedValue =EventInfoStore.getStoredId("adId")
                    if (storedValue != null){
                        adId = storedValue
                    }
                }
                if (id_appsflyerId.isNotEmpty()) {
                    val storedValue = EventInfoStore.getStoredId("appsflyerId")
                    if (storedValue != null && storedValue != id_appsflyerId) {
                        appsflyerId = storedValue
                        idLog += " [appsflyerId]:$id_appsflyerId=>${storedValue} "
                    }else{
                        EventInfoStore.saveId("appsflyerId", id_appsflyerId)
                        idLog += " [appsflyerId]:$id_appsflyerId "
                    }

                }else{
                    val storedValue =EventInfoStore.getStoredId("appsflyerId")
                    if (storedValue != null){
                        appsflyerId = storedValue
                    }
                }
                // Runs after the six ids are reconciled, so the id params already hold any
                // restored values when the uids are checked.
                val uniqQ = getOrCreateUniqueUid(this)
                idLog += " [unique_uid]:$uniqQ "
                val constQ = getOrCreateConstUid(this, ctx)
                idLog += " [const_uid]:$constQ "

                Timber.tag("EventInfoStore").i(idLog)
                Timber.tag("EventInfoStore").i(EventInfoStore.getIdParams().toString())

                // 누적 이벤트 수 초기 로딩 (앱 시작)
                EventCounter.allCount = eventCountAll ?: 0
                // A null stored count starts from 0.
                EventCounter.uploadedCount = eventCountUploaded ?: 0
                EventCounter.deletedCount = eventCountDeleted ?: 0
                // Published last, so a non-null preferencesManager means initialize ran to its
                // end.
                preferencesManager = this
            }
        }
    }
    /**
     * Builds a new map with the key added or replaced and emits it. This is the only path in this
     * object that changes idParamsSubject.
     */
    fun saveId(key:String, value:String) {
        val cur = (getIdParams().toMutableMap() + mapOf(key to value))
        idParamsSubject.onNext(cur)
    }
    /**
     * Constant UID: taken from the id params first, then from the preferences;
     * if both are empty, ANDROID_ID (or a random UUID) is used and saved to the preferences
     */
    @Synchronized
    @SuppressLint("HardwareIds")
    fun getOrCreateConstUid(manager: PreferencesManager, context: Context): String  {
        // Both uid methods are synchronized on this object, so they never run at the same time. An
        // empty string in the id params counts as absent.
        val currentConstUid = EventInfoStore.getStoredId("const_uid")
        // fix preferences const_uid from id_param
        if (currentConstUid != null && currentConstUid.length != 0 ){

            if (manager.constId != currentConstUid) {
                manager.constId = currentConstUid // Ensure preference is updated
            }
            Timber.tag("EventInfoStore").d("getOrCreateConstUid:current=$currentConstUid")
            return currentConstUid
        }else{
            // A failing or null preference read counts as empty and falls through to generating a
            // new value.
            val preferencesUid = runCatching { manager.constId ?: "" }.getOrDefault("")
            //강제로 케스트UID를 null초기화한다면, 디바이스정보로 다시 const-uid를 설정한다
            if (!preferencesUid.isNullOrEmpty()) {
                EventInfoStore.saveId("const_uid", preferencesUid)
                Timber.tag("EventInfoStore").d("getOrCreateConstUid:stored=$preferencesUid")

                return preferencesUid
            }
        }

        var newUid:String = ""
        try {

            // 3순위: ANDROID_ID 시도, 실패 시 랜덤

            var androidId: String?  = null
            // An empty or null ANDROID_ID, or any exception, gives a random UUID instead. The
            // result is written to both the preferences and the id params so that later calls
            // return it from the first branch.
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            newUid = if (androidId.isNullOrEmpty())
                UUID.randomUUID().toString()
            else
                androidId

        } catch (e: Throwable) {
            Timber.tag("EventInfoStore").e(e)
            newUid = UUID.randomUUID().toString()
        }
        // 값 결정 후 저장
        manager.constId = newUid
        EventInfoStore.saveId("const_uid", newUid)

        Timber.tag("EventInfoStore").d("getOrCreateConstUid:generated=$newUid")
        return newUid
    }

    /**
     * Unique UUID <br>
     * Do not reissue unless app data is deleted.
     */
    @Synchronized
    fun getOrCreateUniqueUid(manager: PreferencesManager): String {
        // Lookup order is the id params, then the preferences, then a new random UUID. An existing
        // value is written back to whichever store lacks it, so both stores end up with the same
        // id.
        val currentUniqueUid = EventInfoStore.getStoredId("unique_uid")

        if (currentUniqueUid != null && currentUniqueUid.length != 0 ){
            if (manager.uniqueId != currentUniqueUid) {
                manager.uniqueId = currentUniqueUid // Ensure preference is updated
            }
            Timber.tag("EventInfoStore").d("getOrCreateUniqueUid:current=$currentUniqueUid")
            return currentUniqueUid
        }else{
            val preferencesUid = runCatching { manager.uniqueId ?: "" }.getOrDefault("")
            //강제로 유니크UID를 null초기화한다면, 디바이스정보로 다시 uniqueUid를 설정한다
            if (!preferencesUid.isNullOrEmpty()) {
                EventInfoStore.saveId("unique_uid", preferencesUid)
                Timber.tag("EventInfoStore").d("getOrCreateUniqueUid:stored=$preferencesUid")
                return  preferencesUid
            }
        }

        var newUid:String = ""
        // Unlike the constant uid, no device identifier is tried; the value is always random, so
        // it persists only as long as the preferences hold it.
        newUid = UUID.randomUUID().toString()
        // 값 결정 후 저장
        manager.uniqueId = newUid
        EventInfoStore.saveId("unique_uid", newUid)

        Timber.tag("EventInfoStore").d("getOrCreateUniqueUid:generated=$newUid")
        return newUid

    }
}
