/*
 * Implements the analytics entry points on top of a shared EventEngine, EventSink and
 * EventInfoStore. Events and user properties are checked on the caller's thread and then queued to
 * EventSink.executor. ID setters write through EventInfoStore, and setScreen edits the
 * ScreenMonitor's host stack. initialize must run first, in the main process: it sets up
 * preferences, database, network, engine, connectivity, lifecycle observers and the optional
 * periodic job. Until it has done so, or in any other process, engine stays null, and calls that
 * need it return early or log a warning.
 */
package guru.core.analytics.impl

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import stats.EventCounter
import events.EventOptions
import guru.core.analytics.GuruAnalytics
import guru.core.analytics.data.api.ServiceLocator
import guru.core.analytics.data.api.cronet.CronetHelper
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.model.GuruAnalyticsAuditSnapshot
import guru.core.analytics.data.store.SdkStateHolder as DeviceInfoStore
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.log.PersistentTree
import guru.core.analytics.utils.Connectivity
import guru.core.analytics.utils.ConnectivityCallback
import guru.core.analytics.utils.Connectivity.Companion.transportNames
import guru.core.analytics.impl.AppLifecycleMonitor2 as ActivityScreenTracker
import guru.core.analytics.utils.GsonUtil
import guru.core.analytics.utils.NamePatterns
import guru.core.analytics.utils.SystemProp
import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import stats.ConfigValues

class GuruAnalyticsImpl : GuruAnalytics() {

    /**
     * Null until initialize gets past the process check; getEventStatistics, setEnableUpload,
     * setUseSerialUpload and forceUpload all read it and fall back when it is null.
     */
    var engine: EventEngine? = null
    var debugEnabled: Boolean = false
    /**
     * Only handed to CronetHelper.install through a lambda; event and property work runs on
     * EventSink.executor instead.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        CopyOnWriteArrayList<Any>()
    }

    /**
     * Flipped by the first initialize call. Any later call returns at once, even when the first
     * call stopped early or threw.
     */
    val initStarted = AtomicBoolean(false)
    /**
     * The same instance is given to the engine's lifecycle monitor and to the activity tracker in
     * initialize, and setScreen edits its context manager directly.
     */
    val screenMonitor = ScreenMonitor(DefaultCallbacks(), object {})
    /**
     * Starts true, so calls made before initialize are accepted; initialize sets it false when the
     * process name differs from the package name.
     */
    val mainProcess = AtomicBoolean(true)

    /**
     * Installs a PreferencesManager into EventInfoStore if none is there yet, so the constant UID
     * can be read before initialize.
     */
    override fun getConstUid(context: Context): String {
        var preferencesManager = EventInfoStore.preferencesManager
        if (preferencesManager == null) {
            preferencesManager = PreferencesManager.getInstance(context)
            EventInfoStore.preferencesManager = preferencesManager
        }
        return EventInfoStore.getOrCreateConstUid(preferencesManager, context)
    }

    /**
     * Each counter falls back to 0 when its preference value is null, and all three are 0 when
     * there is no engine.
     */
    override fun getEventStatistics(): ConfigValues {
        return engine?.let {
            ConfigValues(
                it.preferencesManager.eventCountAll ?: 0,
                it.preferencesManager.eventCountDeleted ?: 0,
                it.preferencesManager.eventCountUploaded ?: 0
            )
        } ?: ConfigValues(0, 0, 0)
    }

    /**
     * Uses the same lazy preferences setup as getConstUid, so it also works before initialize.
     */
    override fun getIdParams(context: Context): String {
        var preferencesManager = EventInfoStore.preferencesManager
        if (preferencesManager == null) {
            preferencesManager = PreferencesManager.getInstance(context)
            EventInfoStore.preferencesManager = preferencesManager
        }
        return EventInfoStore.getOrCreateUniqueUid(preferencesManager)
    }


    override fun isDebug(): Boolean {
        return debugEnabled
    }

    override fun logEvent(
        eventName: String,
        date: String?,
        dates: String?,
        number: Number?,
        params: Map<String, Any>?,
        options: EventOptions,
    ) {
        // The name must be 1 to 128 characters, start with an ASCII letter and not match
        // invalidNamePattern. For example, "9lives" fails on its first character and a
        // 129-character name fails on length; require throws IllegalArgumentException either way.
        require(
            eventName.isNotBlank() && eventName.length <= 128 &&
                (eventName[0] in 'a'..'z' || eventName[0] in 'A'..'Z') &&
                !NamePatterns.invalidNamePattern.matches(eventName)
        ) {
            "name$eventName must contain 1 to 128 alphanumeric characters."
        }
        // Checked after the format rule, so "test" passes the format check but is still rejected
        // here.
        if (eventName in reservedEventNames) {
            throw IllegalArgumentException("Event name($eventName) is reserved and cannot be used")
        }
        val event = EventItem(eventName, date, dates, number, params)
        // Outside the main process the event is dropped with only a warning and no exception, so
        // callers cannot tell it was lost.
        if (mainProcess.get()) {
            Timber.tag("GuruAnalytics").d("deliverEvent ${event.eventName}!")
            EventSink.executor.execute { EventSink.processEvent(event, options) }
        } else {
            Timber.w("deliverEvent(${event.eventName}) error! not in main process")
        }
    }

    /**
     * An empty ID is ignored apart from the log line. A non-empty one is always saved to the
     * store, but the preference is written only when it differs from the previously stored value,
     * and a missing value counts as "".
     */
    override fun setAdId(adId: String) {
        if (adId.isNotEmpty()) {
            val previous = EventInfoStore.getStoredId("adId") ?: ""
            EventInfoStore.saveId("adId", adId)
            if (previous != adId) {
                EventInfoStore.preferencesManager?.adId = adId
            }
        }
        Timber.d("setAdId:$adId")
    }

    /**
     * Same store-then-compare pattern as setAdId, keyed "adjustId"; the preference write is
     * skipped if EventInfoStore has no PreferencesManager yet.
     */
    override fun setAdjustId(adjustId: String) {
        if (adjustId.isNotEmpty()) {
            val previous = EventInfoStore.getStoredId("adjustId") ?: ""
            EventInfoStore.saveId("adjustId", adjustId)
            if (previous != adjustId) {
                EventInfoStore.preferencesManager?.adjustId = adjustId
            }
        }
        Timber.d("setAdjustId:$adjustId")
    }

    /**
     * Same pattern as setAdId, keyed "appsflyerId".
     */
    override fun setAppsflyerId(appsflyerId: String) {
        if (appsflyerId.isNotEmpty()) {
            val previous = EventInfoStore.getStoredId("appsflyerId") ?: ""
            EventInfoStore.saveId("appsflyerId", appsflyerId)
            if (previous != appsflyerId) {
                EventInfoStore.preferencesManager?.appsflyerId = appsflyerId
            }
        }
        Timber.d("setAppsflyerId:$appsflyerId")
    }

    /**
     * Same pattern as setAdId, keyed "deviceId".
     */
    override fun setDeviceId(deviceId: String) {
        if (deviceId.isNotEmpty()) {
            val previous = EventInfoStore.getStoredId("deviceId") ?: ""
            EventInfoStore.saveId("deviceId", deviceId)
            if (previous != deviceId) {
                EventInfoStore.preferencesManager?.deviceId = deviceId
            }
        }
        Timber.d("setDeviceId:$deviceId")
    }

    /**
     * When engine is null nothing happens, and the ENABLE_UPLOAD event is not reported either.
     */
    override fun setEnableUpload(enable: Boolean) {
        if (!mainProcess.get()) {
            Timber.w("setEnableUpload($enable) error! not in main process")
            return
        }
        engine?.let {
            it.enableUpload = enable
            EventHandler.getInstance().trackEvent(AnalyticsCode.ENABLE_UPLOAD, mapOf("enable" to enable))
        }
    }

    /**
     * Same pattern as setAdId, keyed "firebaseId".
     */
    override fun setFirebaseId(firebaseId: String) {
        if (firebaseId.isNotEmpty()) {
            val previous = EventInfoStore.getStoredId("firebaseId") ?: ""
            EventInfoStore.saveId("firebaseId", firebaseId)
            if (previous != firebaseId) {
                EventInfoStore.preferencesManager?.firebaseId = firebaseId
            }
        }
        Timber.d("setFirebaseId:$firebaseId")
    }

    /**
     * Attaches an externally supplied screen name to the host at the top of the context manager's
     * stack, then lets the monitor recompute its context.
     */
    override fun setScreen(screenName: String) {
        Timber.tag("ScreenMonitor").d("setScreen screen=%s", screenName)
        val contextManager = screenMonitor.contextManager
        val hosts = contextManager.hostStates
        val topHostKey = contextManager.stack.lastOrNull()
        var current: ScreenContextManager.HostDescriptor? = null
        if (topHostKey != null) {
            val topEntry = hosts[topHostKey]
            if (topEntry != null) {
                current = ScreenContextManager.HostDescriptor(topHostKey, topEntry.instanceId, topEntry.nativeScreen)
            }
        }
        // The "__main__" host is used when the stack is empty or its top key has no state in
        // hostStates.
        if (current == null) {
            current = ScreenContextManager.HostDescriptor("__main__", "__main__", "unknown")
        }
        val hostKey = current.hostKey
        val instanceId = current.instanceId
        val nativeScreen = current.nativeScreen
        Timber.tag("ScreenMonitor").d(
            "external.set hostKey=%s instanceId=%s nativeScreen=%s screen=%s",
            hostKey, instanceId, nativeScreen, screenName
        )
        val stack = contextManager.stack
        val entry: ScreenContextManager.ScreenHostState
        // The named host must end on top of the stack. It can only differ from the top in the
        // "__main__" fallback case. For example, with stack ["__main__", "B"] and no state for B,
        // "__main__" is removed from index 0 and pushed, giving ["B", "__main__"].
        if (stack.lastOrNull() != hostKey) {
            val index = stack.lastIndexOf(hostKey)
            if (index >= 0) {
                // move the host to the top of the stack
                stack.removeAt(index)
                stack.add(hostKey)
                // getOrPut creates the state on first use; the fields are then overwritten anyway,
                // so an existing entry picks up the descriptor's values.
                entry = hosts.getOrPut(hostKey) { ScreenContextManager.ScreenHostState(instanceId, nativeScreen) }
                entry.instanceId = instanceId
                entry.nativeScreen = nativeScreen
            } else {
                entry = hosts.getOrPut(hostKey) { ScreenContextManager.ScreenHostState(instanceId, nativeScreen) }
                entry.instanceId = instanceId
                entry.nativeScreen = nativeScreen
                stack.add(hostKey)
            }
        } else {
            entry = hosts.getOrPut(hostKey) { ScreenContextManager.ScreenHostState(instanceId, nativeScreen) }
            entry.instanceId = instanceId
            entry.nativeScreen = nativeScreen
        }
        // The previous external name is kept only for the log line below.
        val previousExternal = entry.externalScreen
        entry.externalScreen = screenName
        Timber.tag("ScreenMonitor").d(
            "external.apply hostKey=%s instanceId=%s nativeScreen=%s previousExternal=%s screen=%s stack=%s",
            hostKey, instanceId, nativeScreen, previousExternal, screenName, contextManager.describeStack()
        )
        // The host state is fully updated before the transition is reported and the monitor syncs,
        // so both see the new external name.
        contextManager.onTransition(hostKey, nativeScreen, screenName)
        screenMonitor.syncContext()
    }

    /**
     * Same pattern as setAdId, but the value is stored in the preferences field userId.
     */
    override fun setUid(uid: String) {
        if (uid.isNotEmpty()) {
            val previous = EventInfoStore.getStoredId("uid") ?: ""
            EventInfoStore.saveId("uid", uid)
            if (previous != uid) {
                EventInfoStore.preferencesManager?.userId = uid
            }
        }
        Timber.d("setUid:$uid")
    }

    /**
     * Only changes the running engine. initialize writes the serialUpload preference, and this
     * call does not.
     */
    override fun setUseSerialUpload(useSerialUpload: Boolean) {
        if (!mainProcess.get()) {
            Timber.w("setUseSerialUpload($useSerialUpload) error! not in main process")
            return
        }
        engine?.useSerialUpload = useSerialUpload
    }

    /**
     * The same rules as event names, but the limit is 24 characters; for example, a 25-character
     * key throws.
     */
    override fun setUserProperty(key: String, value: String) {
        require(
            key.isNotBlank() && key.length <= 24 &&
                (key[0] in 'a'..'z' || key[0] in 'A'..'Z') &&
                !NamePatterns.invalidNamePattern.matches(key)
        ) {
            "name$key must contain 1 to 24 alphanumeric characters."
        }
        if (mainProcess.get()) {
            Timber.tag("GuruAnalytics").d("deliverProperty $key = $value")
            EventSink.executor.execute { EventSink.processProperty(key, value) }
        } else {
            Timber.w("deliverProperty($key=$value) error! not in main process")
        }
    }

    /**
     * The key is wrapped in a one-element set because EventSink removes properties in sets.
     */
    override fun removeUserProperty(key: String) {
        if (mainProcess.get()) {
            val set = setOf(key)
            if (mainProcess.get()) {
                Timber.tag("GuruAnalytics").d("removeProperties $set")
                EventSink.executor.execute { EventSink.processRemoveProperties(set) }
            } else {
                Timber.w("removeProperties($set) error! not in main process")
            }
        } else {
            Timber.w("removeUserProperty($key) error! not in main process")
        }
    }

    /**
     * Copies the current EventCounter values into one snapshot object and serializes it to JSON
     * with Gson.
     */
    override fun getAuditSnapshot(): String {
        val state = GuruAnalyticsAuditSnapshot(
            EventCounter.initCompleted,
            EventCounter.sessionStarted,
            EventCounter.debugMode,
            EventCounter.cronetOn,
            EventCounter.serialOn,
            EventCounter.connected,
            EventCounter.eventsAll,
            EventCounter.eventsUploaded,
            EventCounter.eventsDeleted,
            EventCounter.retries,
            EventCounter.batchCount,
            EventCounter.dayCount,
            EventCounter.enabled,
            EventCounter.dnsMode,
            EventCounter.sdkVersion
        )
        return GsonUtil.get().toJson(state)
    }

    /**
     * Any Throwable, including one from creating the tree, gives null instead of a file.
     */
    override fun getLogFile(context: Context): File? {
        return try {
            val tree = PersistentTree(context, false)
            tree.zipLogs()
        } catch (_: Throwable) {
            null
        }
    }

    @RequiresPermission(
        allOf = [
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
        ]
    )
    override fun initialize(
        context: Context,
        batchLimit: Int?,
        uploadPeriodInSecond: Long?,
        startUploadDelayInSecond: Long?,
        eventExpiredInDays: Int?,
        debugMode: Boolean,
        forceDebug: Boolean,
        callback: Function2<*, *, *>?,
        scheduleWorker: Boolean,
        customUrl: String?,
        appId: String?,
        deviceInfo: String?,
        enableCronet: Boolean?,
        uploadIpAddresses: List<String>?,
        dnsMode: Int?,
        serialUpload: Boolean?,
        guruSdkVersion: String
    ) {
        // compareAndSet lets exactly one caller pass, even with concurrent calls.
        if (!initStarted.compareAndSet(false, true)) return
        val appPackageName = context.packageName
        // The persistent log tree is planted when this system property names the app's package or
        // forceDebug is set. The companion flag plants it at most once per process, and
        // runCatching swallows failures.
        val debugAppPackageName = SystemProp.get("debug.guru.analytics.app")
        if (debugAppPackageName.equals(appPackageName) || forceDebug) {
            runCatching {
                if (initialized.compareAndSet(false, true)) {
                    Timber.plant(PersistentTree(context, debugMode))
                }
            }
        }
        // In a secondary process nothing else is set up, so engine stays null and the mainProcess
        // checks elsewhere turn calls into warnings.
        val currentProcessName = context.getCurrentProcessName()
        if (currentProcessName != context.packageName) {
            mainProcess.set(false)
            Timber.d("initialize $currentProcessName is not main process!")
            return
        }

        AnchorAt.mark("SDK_INIT")

        mainProcess.set(true)

        DeviceInfoStore.sdkVersion = guruSdkVersion
        try {
            PreferencesManager.getInstance(context).guruSdkVersion = guruSdkVersion
        } catch (e: Exception) {
            Timber.tag("DeviceInfoStore").e(e)
        }
        // A null serialUpload is stored as false.
        PreferencesManager.getInstance(context).serialUpload = serialUpload ?: false

        EventInfoStore.initialize(context)

        // The callback is registered as an EventHandler listener taking an Int and a nullable
        // String.
        if (callback != null) {
            EventHandler.getInstance().listeners.add(callback as (Int, String?) -> Unit)
        }

        val debugUrl = SystemProp.get("debug.guru.analytics.url")
        // forceDebug only controls the log tree above and does not set debugEnabled.
        debugEnabled = debugAppPackageName.equals(appPackageName) || debugMode
        Timber.d("[$sdkVersion] $currentProcessName initialize batchLimit:$batchLimit uploadPeriodInSecond:$uploadPeriodInSecond startUploadDelayInSecond:$startUploadDelayInSecond eventExpiredInDays:$eventExpiredInDays debug:$debugEnabled debugUrl:$debugUrl uploadIpAddress:$uploadIpAddresses dnsMode:$dnsMode guruSdkVersion:$guruSdkVersion")

        GuruAnalyticsDatabase.initialize(context.applicationContext)


        // The elvis belongs to the else branch. The debug URL wins only when the debug package
        // matches and the debug URL is non-empty; otherwise customUrl is used, and the built-in
        // default when customUrl is null.
        val baseUrl =
            if (debugAppPackageName.equals(appPackageName) && debugUrl.isNotEmpty()) debugUrl else customUrl
                ?: "https://collect.analytics.example/"


        if (!appId.isNullOrBlank()) {

            ServiceLocator.extraHeaders["X-APP-ID"] = appId
        }
        if (!deviceInfo.isNullOrBlank()) {
            ServiceLocator.extraHeaders["X-DEVICE-INFO"] = deviceInfo
        }

        ServiceLocator.setCustomDnsHosts(uploadIpAddresses)
        val resolvedDnsMode = dnsMode ?: 0
        ServiceLocator.dnsMode = resolvedDnsMode
        EventCounter.dnsMode = resolvedDnsMode
        // A null enableCronet counts as off.
        if (enableCronet == true) {
            ServiceLocator.cronetEnabled = true
            CronetHelper.install(context) { executor }
        }

        // A blank baseUrl leaves baseUri null and host "". A parse failure or a scheme not
        // starting with "http" throws; since initStarted is already set, a later initialize call
        // will not retry.
        var baseUri: Uri? = null
        var host: String? = ""
        if (baseUrl.isNotBlank()) {
            val parsedUri = runCatching { Uri.parse(baseUrl) }.getOrNull()
            val scheme = parsedUri?.scheme
            if (parsedUri == null || scheme == null || !scheme.startsWith("http")) {
                throw IllegalArgumentException("initialize updateEventBaseUrl:$baseUrl incorrect format")
            }
            baseUri = parsedUri
            host = parsedUri.host
        }

        ServiceLocator.preloadDns(host)

        // EventSink gets its preferences and connectivity before its restoreState task is queued
        // and before network changes are subscribed to.
        EventSink.preferencesManager = PreferencesManager.getInstance(context)
        EventSink.connectivity = Connectivity.getInstance(context)
        EventSink.executor.execute { EventSink.restoreState() }
        EventSink.connectivity.availabilitySubject.subscribe { networkTypes ->
            EventSink.onNetworkChanged(networkTypes)
        }

        val preferencesManager = PreferencesManager.getInstance(context)
        // Defaults are a batch of 25, a 45-second period and a 7-day expiry, and expiry is at
        // least 7 days: null or 3 gives 7, while 30 stays 30.
        val engine = EventEngine(
            context,
            batchLimit ?: 25,
            uploadPeriodInSecond ?: 45L,
            (eventExpiredInDays ?: 7).coerceAtLeast(7),
            ServiceLocator.getJsonUploader(context, baseUri)
        )
        engine.useSerialUpload = serialUpload == true
        // Session setup runs only on the engine's first start.
        if (engine.started.compareAndSet(false, true)) {
            AnchorAt.mark("SESSION_START")
            val prepareDisposable = engine.prepareEvents().subscribe({ }, { })
            engine.disposables.add(prepareDisposable)

            val connectivity = engine.connectivity
            // The network listener is registered once: a default network callback on API 24 and
            // above, and a connectivity broadcast receiver below that. The current transports are
            // then pushed to the subject, where the EventSink subscription made above is already
            // listening.
            if (!connectivity.registered.compareAndSet(false, true)) {
                Timber.d("Connectivity Already bind!")
            } else {
                if (Build.VERSION.SDK_INT >= 24) {
                    connectivity.connectivityManager.registerDefaultNetworkCallback(ConnectivityCallback(connectivity))
                } else {
                    connectivity.context.registerReceiver(
                        connectivity,
                        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                    )
                }
                val connectivityManager = connectivity.connectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val networkTypes = connectivityManager.getNetworkCapabilities(activeNetwork).transportNames()
                connectivity.availabilitySubject.onNext(networkTypes)
            }

            // The screen monitor is taken from the GuruAnalytics singleton. If that is not a
            // GuruAnalyticsImpl, the lifecycle monitor gets null.
            val analytics = GuruAnalytics.instance as? GuruAnalyticsImpl
            val appLifecycleMonitor = engine.appLifecycleMonitor
            appLifecycleMonitor.screenMonitor = analytics?.screenMonitor
            ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleMonitor.lifecycleObserver)
            appLifecycleMonitor.fgHelper.reset()

            try {
                val connectivityManager = engine.connectivity.connectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val networkTypes = connectivityManager.getNetworkCapabilities(activeNetwork).transportNames()
                // Only wifi, mobile or ethernet count as connected; connected starts the session
                // now, anything else dispatches the active worker. Any exception here is only
                // logged.
                val connected = networkTypes.contains("wifi") ||
                    networkTypes.contains("mobile") ||
                    networkTypes.contains("ethernet")
                if (connected) {
                    engine.startSession()
                    EventEngine.log("[1] session started!")
                } else {
                    engine.dispatchActiveWorker()
                    EventEngine.log("dispatchActiveWorker!")
                }
            } catch (e: Throwable) {
                EventEngine.log("session started error!")
            }
            // Uploading starts after startUploadDelayInSecond seconds, or at once when it is null;
            // the same nullable value is also passed on to startUploading.
            EventEngine.scheduler.scheduleDirect(
                { engine.startUploading(startUploadDelayInSecond) },
                startUploadDelayInSecond ?: 0L,
                TimeUnit.SECONDS
            )
            EventCounter.sessionStarted = true
        }

        // Assigned only once the engine has been built and its session scheduled, so the engine
        // checks elsewhere do not see it any earlier.
        this.engine = engine

        if (scheduleWorker) {
            try {
                initAnalyticsPeriodic(context)
            } catch (e: Throwable) {
                Timber.d("init worker error!")
            }
        }
        // Reports the parameters exactly as passed, with nulls rather than the defaults applied
        // above.
        EventHandler.getInstance().trackEvent(
            AnalyticsCode.STATE_INITIALIZED,
            mapOf(
                ("version_code" to sdkVersion),
                ("batchLimit" to batchLimit),
                ("uploadPeriodInSecond" to uploadPeriodInSecond),
                ("startUploadDelayInSecond" to startUploadDelayInSecond),
                ("eventExpiredInDays" to eventExpiredInDays),
                ("uploadEventBaseUri" to baseUri.toString()),
                ("enabledCronet" to (enableCronet ?: false)),
                ("unloadIpAddress" to (uploadIpAddresses?.joinToString("|") ?: "")),
                ("debug" to debugMode),
            )
        )

        // Persists the resolved baseUrl, which is the debug URL when that override applied, but
        // only when a customUrl was supplied.
        if (!customUrl.isNullOrEmpty()) {
            preferencesManager.uploadEventBaseUrl = baseUrl
        }
        preferencesManager.dnsMode = dnsMode ?: 0
        // The list is stored joined with "|"; for example, ["a", "b"] is stored as "a|b", and a
        // null list leaves the stored value unchanged.
        uploadIpAddresses?.let { preferencesManager.uploadIpAddressList = it.joinToString("|") }

        EventCounter.initCompleted = true
        AnchorAt.mark("SDK_INIT_COMPLETED")

        val application = context.applicationContext as? Application
        if (application != null) {
            // The activity tracker is a process-wide singleton, created under a lock with a second
            // null check so concurrent callers share one instance.
            val appMonitor = ActivityScreenTracker.instance ?: synchronized(ActivityScreenTracker) {
                ActivityScreenTracker.instance ?: ActivityScreenTracker().also { ActivityScreenTracker.instance = it }
            }
            appMonitor.screenHost = screenMonitor
            val activity = context as? Activity
            // getAndSet means the activity lifecycle callbacks are registered only once. When
            // context is an Activity it is reported as resumed right away, without waiting for a
            // callback.
            val alreadyStarted = appMonitor.initialized.getAndSet(true)
            if (!alreadyStarted) {
                application.registerActivityLifecycleCallbacks(appMonitor.lifecycleCallbacks)
                if (activity != null) {
                    appMonitor.onHostResumed(activity, false)
                }
                Timber.tag("ScreenMonitor").d("observer.start")
            }
        }
    }

    /**
     * Returns false outside the main process, before initialize, or while the engine is not
     * started. true only means a request was pushed onto forceUploadSubject, not that an upload
     * finished.
     */
    override fun forceUpload(): Boolean {
        if (!mainProcess.get()) {
            Timber.w("forceUpload(AnalyticsWorker) error! not in main process")
            return false
        }
        val eng = engine ?: return false
        if (!eng.started.get()) return false
        EventSink.forceUploadSubject.onNext("AnalyticsWorker")
        return true
    }

    /**
     * The process name: Application.getProcessName() from Android 9, else read from
     * /proc/self/cmdline, falling back to ActivityManager and finally to the application's
     * process name.
     */
    private fun Context.getCurrentProcessName(): String {
        // Android 9 names the process itself (on a JVM host /proc/self/cmdline is java's command).
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName()
        // cmdline holds the process name padded with NUL bytes. trim with it <= ' ' removes those
        // as well as spaces, so "com.app" followed by NULs becomes "com.app".
        val file = File("/proc/self/cmdline")
        if (file.exists() && !file.isDirectory) {
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(FileInputStream(file)))
                val line = reader.readLine()
                if (!TextUtils.isEmpty(line)) {
                    return line!!.trim { it <= ' ' }
                }
            } catch (e: Exception) {
                // fall back to ActivityManager below
            } finally {
                try {
                    reader?.close()
                } catch (e: Exception) {
                }
            }
        }
        // Used when /proc gives nothing: the running process whose pid matches this one supplies
        // the name.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        activityManager?.runningAppProcesses?.let { processes ->
            for (info in processes) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName.trim { it <= ' ' }
                }
            }
        }
        // The last fallback is the process name declared for the application.
        return applicationInfo.processName
    }

    class DefaultCallbacks

    companion object {
        /**
         * Names rejected by logEvent even when they pass the format check.
         */
        val reservedEventNames: Set<String> = setOf("test")
        const val sdkVersion: String = "0.2.1.0"
        /**
         * Set once the persistent log tree has been planted, so it is planted at most once per
         * process.
         */
        val initialized = AtomicBoolean(false)

        /**
         * Schedules AnalyticsWorker every 40 minutes with a 15-minute flex window, only on
         * unmetered networks, with a linear 10-minute backoff. KEEP under a unique name means
         * repeated calls leave an existing schedule in place.
         */
        fun initAnalyticsPeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .build()
            val request = PeriodicWorkRequest.Builder(
                AnalyticsWorker::class.java,
                40L,
                TimeUnit.MINUTES,
                15L,
                TimeUnit.MINUTES
            )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.MINUTES)
                .addTag("AnalyticsUploader")
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("AnalyticsUploader", ExistingPeriodicWorkPolicy.KEEP, request)
            // These labels describe the interval and flex values set above and are sent only with
            // the PERIODIC_WORK_ENQUEUE event.
            val params = mapOf("repeatInterval" to "40m", "flexTimeInterval" to "15m")
            Timber.d("initAnalyticsPeriodic completed")
            EventHandler.getInstance().trackEvent(AnalyticsCode.PERIODIC_WORK_ENQUEUE, params)
        }
    }
}
