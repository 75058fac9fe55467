/*
 * Keeps a stack of activity host keys, and screen state for each host, inside the screen monitor's
 * context manager, updating both as activities resume and are destroyed. On resume it does one of
 * four things: refreshes the top host, revives an entry already on the stack, hands the "__main__"
 * placeholder to a host without native exposure, or pushes a new host. On destroy it pops a
 * finishing host and passes the screen of the host now on top back to the manager. Host keys are
 * activity class names, so instances of one class share a key and are told apart by instanceId.
 * State changes only when screenHost is set, and every such path ends with syncContext.
 */
package guru.core.analytics.impl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class AppLifecycleMonitor2 {

    /**
     * While this is null the callbacks only log and leave all stack state alone.
     */
    var screenHost: ScreenMonitor? = null
    val initialized = AtomicBoolean(false)
    /**
     * Only the resume and destroy callbacks act; all the others are empty.
     */
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            val tag = Timber.tag("ScreenMonitor")
            tag.d(
                "activity.destroyed hostKey=%s instanceId=%s screen=%s removeHost=%s",
                getHostKey(activity), getInstanceId(activity), getScreenName(activity),
                activity.isFinishing
            )
            // The log line above runs even without a host, but the state changes below need one.
            val s = screenHost ?: return
            val hostKey = getHostKey(activity)
            val instanceId = getInstanceId(activity)
            // isFinishing is false when the activity is destroyed for a configuration change, so
            // only a real close removes its entry.
            val removeHost = activity.isFinishing
            Timber.tag("ScreenMonitor").d(
                "host.destroyed hostKey=%s instanceId=%s removeHost=%s",
                hostKey, instanceId, removeHost
            )
            val ctxMgr = s.contextManager
            // lastIndexOf picks the newest entry for this class, so when one class appears more
            // than once the topmost entry is the one acted on.
            val index = ctxMgr.stack.lastIndexOf(hostKey)
            when {
                index < 0 -> {
                    Timber.tag("ScreenMonitor").d(
                        "host.destroy.ignoreMissing hostKey=%s instanceId=%s removeHost=%s stack=%s",
                        hostKey, instanceId, removeHost, ctxMgr.describeStack()
                    )
                }

                // This guards against a late destroy from an old instance: if Main#111 is
                // destroyed after Main#222 has resumed, the stored instanceId is Main#222 and the
                // live entry is kept.
                ctxMgr.hostStates[hostKey] != null && ctxMgr.hostStates[hostKey]?.instanceId != instanceId -> {
                    Timber.tag("ScreenMonitor").d(
                        "host.destroy.ignoreStale hostKey=%s instanceId=%s activeInstanceId=%s removeHost=%s stack=%s",
                        hostKey, instanceId, ctxMgr.hostStates[hostKey]?.instanceId, removeHost,
                        ctxMgr.describeStack()
                    )
                }

                // The entry and its state stay so that the recreated instance finds them on resume
                // and takes the reuse path.
                !removeHost -> {
                    Timber.tag("ScreenMonitor").d(
                        "host.destroy.preserve hostKey=%s instanceId=%s nativeScreen=%s stack=%s",
                        hostKey, instanceId, ctxMgr.hostStates[hostKey]?.nativeScreen,
                        ctxMgr.describeStack()
                    )
                }

                else -> {
                    // The entry is removed at its own index, which need not be the top of the
                    // stack.
                    ctxMgr.stack.removeAt(index)
                    val removedState = ctxMgr.hostStates.remove(hostKey)
                    // The screen to restore comes from whatever host is now on top. An empty
                    // stack, or a top with no state, gives a null screen.
                    val previousHostKey = ctxMgr.stack.lastOrNull()
                    val returnedState = previousHostKey?.let { ctxMgr.hostStates[it] }
                    val returnedScreen = returnedState?.effectiveScreen()
                    Timber.tag("ScreenMonitor").d(
                        "host.pop hostKey=%s instanceId=%s nativeScreen=%s restoredScreen=%s stack=%s",
                        hostKey, instanceId, removedState?.nativeScreen, returnedScreen,
                        ctxMgr.describeStack()
                    )
                    // With full state for the returned host, the return is reported through
                    // onTransition from its native screen to its effective screen. Otherwise only
                    // setScreen is called, possibly with null.
                    if (previousHostKey != null && returnedState != null && returnedScreen != null) {
                        ctxMgr.onTransition(
                            previousHostKey,
                            returnedState.nativeScreen,
                            returnedScreen
                        )
                    } else {
                        ctxMgr.setScreen(returnedScreen)
                    }
                }
            }
            // This runs on every branch, including the ignored and preserved cases.
            s.syncContext()
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            // Launcher activities resume without native exposure, which lets them take over the
            // "__main__" placeholder entry.
            onHostResumed(activity, !AppLifecycleMonitor2.isLauncher(activity))
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    /**
     * Updates the stack for a resumed activity. When emitNativeExposure is false, the host may
     * adopt the placeholder, and it emits a transition only if nothing has been emitted and no
     * screen is current yet.
     */
    fun onHostResumed(activity: Activity, emitNativeExposure: Boolean) {
        val screen = getScreenName(activity)
        Timber.tag("ScreenMonitor").d(
            "activity.resumed hostKey=%s instanceId=%s screen=%s emitNativeExposure=%s launcher=%s",
            getHostKey(activity), getInstanceId(activity), screen, emitNativeExposure,
            AppLifecycleMonitor2.isLauncher(activity)
        )
        val s = screenHost ?: return
        val hostKey = getHostKey(activity)
        val instanceId = getInstanceId(activity)
        Timber.tag("ScreenMonitor").d(
            "host.resumed hostKey=%s instanceId=%s nativeScreen=%s emitNativeExposure=%s",
            hostKey, instanceId, screen, emitNativeExposure
        )
        val ctxMgr = s.contextManager

        val existing = ctxMgr.hostStates[hostKey]
        // Fast path: the host is already on top and has state, for example after a rotation
        // recreates it, so only its instance and native screen are refreshed.
        if (ctxMgr.stack.lastOrNull() == hostKey && existing != null) {
            existing.instanceId = instanceId
            existing.nativeScreen = screen
            Timber.tag("ScreenMonitor").d(
                "host.reuseTop hostKey=%s instanceId=%s nativeScreen=%s effectiveScreen=%s emitNativeExposure=%s stack=%s",
                hostKey, instanceId, screen, existing.effectiveScreen(), emitNativeExposure,
                ctxMgr.describeStack()
            )
            ctxMgr.setScreen(existing.effectiveScreen())
        } else {
            // This is also reached when the host is on top but has no state, and getOrPut below
            // then creates that state.
            val existingIndex = ctxMgr.stack.lastIndexOf(hostKey)
            when {
                existingIndex >= 0 -> {
                    val existingState =
                        ctxMgr.hostStates.getOrPut(hostKey) {
                            ScreenContextManager.ScreenHostState(
                                instanceId,
                                screen
                            )
                        }
                    existingState.instanceId = instanceId
                    existingState.nativeScreen = screen
                    ctxMgr.migrateStandalone(hostKey, existingState, emitNativeExposure)
                    // Removing and re-adding the last element leaves the order unchanged. An entry
                    // buried lower down is not moved up, and its screen context waits.
                    if (existingIndex == ctxMgr.stack.lastIndex) {
                        ctxMgr.stack.removeAt(existingIndex)
                        ctxMgr.stack.add(hostKey)
                        Timber.tag("ScreenMonitor").d(
                            "host.restore hostKey=%s instanceId=%s nativeScreen=%s effectiveScreen=%s stack=%s",
                            hostKey, instanceId, screen, existingState.effectiveScreen(),
                            ctxMgr.describeStack()
                        )
                        ctxMgr.setScreen(existingState.effectiveScreen())
                    } else {
                        Timber.tag("ScreenMonitor").d(
                            "host.restore.deferContext hostKey=%s instanceId=%s currentTop=%s stack=%s",
                            hostKey, instanceId, ctxMgr.stack.lastOrNull(), ctxMgr.describeStack()
                        )
                    }
                }

                else -> {
                    // A host without native exposure takes over the "__main__" placeholder entry if present.
                    val recycledMainState = if (!emitNativeExposure) {
                        val mainIndex = ctxMgr.stack.lastIndexOf("__main__")
                        if (mainIndex >= 0) {
                            // If "__main__" is on the stack but has no state, remove gives null,
                            // and the host falls through to a normal push below.
                            ctxMgr.hostStates.remove("__main__")?.also {
                                it.instanceId = instanceId
                                it.nativeScreen = screen
                                // The placeholder slot is renamed in place, so it keeps both its
                                // stack position and its state object.
                                ctxMgr.stack[mainIndex] = hostKey
                                ctxMgr.hostStates[hostKey] = it
                                Timber.tag("ScreenMonitor").d(
                                    "host.adoptStandalone hostKey=%s instanceId=%s nativeScreen=%s effectiveScreen=%s stack=%s",
                                    hostKey, instanceId, screen, it.effectiveScreen(),
                                    ctxMgr.describeStack()
                                )
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                    if (recycledMainState != null) {
                        // The adopted slot is not on top if other hosts were pushed after
                        // "__main__".
                        if (ctxMgr.stack.lastOrNull() == hostKey) {
                            ctxMgr.setScreen(recycledMainState.effectiveScreen())
                        } else {
                            Timber.tag("ScreenMonitor").d(
                                "host.adoptStandalone.deferContext hostKey=%s instanceId=%s currentTop=%s stack=%s",
                                hostKey, instanceId, ctxMgr.stack.lastOrNull(), ctxMgr.describeStack()
                            )
                        }
                    } else {
                        // getOrPut keeps any state left over for this key without a stack entry,
                        // such as one from an earlier ignored destroy.
                        val newState =
                            ctxMgr.hostStates.getOrPut(hostKey) {
                                ScreenContextManager.ScreenHostState(
                                    instanceId,
                                    screen
                                )
                            }
                        newState.instanceId = instanceId
                        newState.nativeScreen = screen
                        ctxMgr.stack.add(hostKey)
                        // migrateStandalone runs after the push, so the new host is already on top
                        // when it is called.
                        ctxMgr.migrateStandalone(hostKey, newState, emitNativeExposure)
                        Timber.tag("ScreenMonitor").d(
                            "host.push hostKey=%s instanceId=%s nativeScreen=%s emitNativeExposure=%s stack=%s",
                            hostKey, instanceId, screen, emitNativeExposure, ctxMgr.describeStack()
                        )
                        // Hosts with native exposure always report a transition. The others report
                        // one only when nothing has been emitted and no screen is current, so a
                        // later launcher resume just sets the screen.
                        if (emitNativeExposure) {
                            ctxMgr.onTransition(hostKey, screen, newState.effectiveScreen())
                        } else if (ctxMgr.stack.lastOrNull() == hostKey) {
                            if (ctxMgr.emitted || ctxMgr.currentScreen != null) {
                                ctxMgr.setScreen(newState.effectiveScreen())
                            } else {
                                ctxMgr.onTransition(hostKey, screen, newState.effectiveScreen())
                            }
                        } else {
                            Timber.tag("ScreenMonitor").d(
                                "host.resume.deferContext hostKey=%s instanceId=%s currentTop=%s stack=%s",
                                hostKey, instanceId, ctxMgr.stack.lastOrNull(), ctxMgr.describeStack()
                            )
                        }
                    }
                }
            }
        }
        // The final sync covers every resume path, including the deferred ones.
        s.syncContext()
    }

    companion object {
        @Volatile
        var instance: AppLifecycleMonitor2? = null

        /**
         * This uses the class name only, so every instance of an activity class maps to the same
         * key.
         */
        fun getHostKey(activity: Activity): String {
            return activity.componentName.className
        }

        /**
         * The result looks like "com.app.MainActivity#12345", where the identity hash separates a
         * recreated instance from the one it replaces.
         */
        fun getInstanceId(activity: Activity): String {
            return "${activity.componentName.className}#${System.identityHashCode(activity)}"
        }

        /**
         * simpleName is empty for anonymous classes, so "com.x.Foo$1" falls back to the text after
         * the last dot, giving "Foo$1".
         */
        fun getScreenName(activity: Activity): String {
            return activity.javaClass.simpleName?.takeIf { it.isNotBlank() }
                ?: activity.javaClass.name.substringAfterLast('.')
        }

        /**
         * This queries the package manager for the package's MAIN/LAUNCHER activities on every
         * call, which means on every resume, and matches them by class name.
         */
        fun isLauncher(activity: Activity): Boolean {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setPackage(activity.packageName)
            }
            val resolveInfo: List<ResolveInfo> =
                activity.packageManager.queryIntentActivities(intent, 0)

            return resolveInfo.any { it.activityInfo.name == activity.componentName.className }
        }
    }
}
