/*
 * Bundles several Play Services task callbacks and one scheduler callback into one class, and its
 * constructor slots instance, arg1 and arg2 mean different things for each entry point; only
 * then() reads kind. execute() finishes the storage step that TaskRunner kind 0 hands to the event
 * store, and onComplete() turns an auth token task and an App Check task into values for a gRPC
 * listener. onFailure() reports a failed game load back over a Flutter channel, and then() either
 * opens a Remote Config stream connection or copies a task's outcome into a TaskCompletionSource.
 * Each entry point casts its slots without checks, so the caller must build the instance with
 * matching types.
 */
package app.work

import android.util.Log
import app.errors.ErrorCodes
import app.installations.InstallationToken
import app.sync.SyncGuard
import app.transport.LogEvent
import app.transport.TransportContext
import com.abedalkareem.games_services.u_2
import com.abedalkareem.games_services.util.PluginError
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.firestore.remote.l
import com.google.firebase.firestore.util.Logger
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import io.flutter.plugin.common.MethodChannel
import io.grpc.I_2
import io.grpc.Status
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

class CallbackHandler(val instance: Any?, val kind: Int, val arg1: Any?, val arg2: Any?) : SyncGuard.TokenCallback,
    Continuation<Any?, Any?>, OnFailureListener, OnCompleteListener<Any?> {
    /**
     * The event store's runCritical calls this as set up in TaskRunner kind 0, with instance as
     * the ExecutorSender, arg1 as the TransportContext and arg2 as the decorated LogEvent; the
     * event is persisted first, and only then is the guard released for that context with 1.
     */
    override fun execute(): Any? {
        val scheduler = instance as ExecutorSender
        val context = arg1 as TransportContext
        scheduler.clock.persist(context, arg2 as LogEvent)
        scheduler.guard.release(context, 1)

        return null
    }

    /**
     * Reads instance as the access token task and arg2 as the App Check task, and reports to the
     * listener in arg1 either through b with a failure status or through a with the collected
     * values, never both.
     */
    override fun onComplete(task: Task<Any?>) {
        val headers = I_2()
        val accessTokenTask = instance as Task<Any?>
        if (accessTokenTask.isSuccessful) {
            val token = accessTokenTask.result as String?
            Logger.a("FirestoreCallCredentials", "Successfully fetched auth token.")
            // A successful task with a null token still goes on to the App Check step, just
            // without the bearer entry.
            if (token != null) {
                val bearerToken = "Bearer $token"
                headers.f(l.c, bearerToken)
            }
        } else {
            val e = accessTokenTask.exception
            // A missing Auth API or a signed-out user is not treated as an error, and the call
            // continues with no bearer entry.
            if (e is FirebaseApiNotAvailableException) {
                Logger.a("FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.")
            } else if (e is FirebaseNoSignedInUserException) {
                Logger.a("FirestoreCallCredentials", "No user signed in, not using authentication.")
            } else {
                Logger.d("FirestoreCallCredentials", "Failed to get auth token: %s.", e)
                (arg1 as io.grpc.b_2.a_2).b(Status.j.f(e))
                return
            }
        }

        val appCheckTask = arg2 as Task<Any?>
        if (appCheckTask.isSuccessful) {
            val appCheckToken = appCheckTask.result as String?
            if (appCheckToken != null && !appCheckToken.isEmpty()) {
                Logger.a("FirestoreCallCredentials", "Successfully fetched AppCheck token.")
                headers.f(l.d, appCheckToken)
            }
        } else {
            val e = appCheckTask.exception
            // Only a missing App Check API is tolerated here; unlike the auth step, there is no
            // signed-out case that is let through.
            if (e is FirebaseApiNotAvailableException) {
                Logger.a("FirestoreCallCredentials", "Firebase AppCheck API not available.")
            } else {
                Logger.d("FirestoreCallCredentials", "Failed to get AppCheck token: %s.", e)
                (arg1 as io.grpc.b_2.a_2).b(Status.j.f(e))
                return
            }
        }

        (arg1 as io.grpc.b_2.a_2).a(headers)
    }

    /**
     * arg1 is the game name used in the log and arg2 is the Flutter result that receives the
     * error; a null localized message becomes an empty string, so error() always gets a non-null
     * message.
     */
    override fun onFailure(it: Exception) {
        (instance as u_2)
        Log.d(
            "SaveGame",
            "[LoadGame] Failed to open a game with name " + arg1 as String + ", error " + it.localizedMessage
        )
        with(it.localizedMessage) {
            (arg2 as MethodChannel.Result).error(
                ErrorCodes.codeOf(PluginError.FailedToLoadGame), this ?: "", null
            )
        }
    }

    /**
     * Kind 1 builds a Remote Config stream connection from the two Installations tasks; every
     * other kind forwards the task's outcome to the TaskCompletionSource in instance, and then the
     * returned task succeeds with null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                val client = instance as com.google.firebase.remoteconfig.internal.c_2
                val installationTokenTask = arg1 as Task<Any?>
                val installationIdTask = arg2 as Task<Any?>
                // The token task is checked before the ID task, so when both have failed only the
                // token failure is reported.
                if (!installationTokenTask.isSuccessful) {
                    return Tasks.forException<Any?>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            installationTokenTask.exception
                        )
                    )
                } else if (!installationIdTask.isSuccessful) {
                    return Tasks.forException<Any?>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            installationIdTask.exception
                        )
                    )
                } else {
                    try {
                        // A malformed URL is logged and becomes null instead of an exception.
                        val httpUrl: URL? = try {
                            URL(client.c(client.n))
                        } catch (e1: MalformedURLException) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed")
                            null
                        }

                        val httpURLConnection = httpUrl!!.openConnection() as HttpURLConnection
                        val installationToken = (installationTokenTask.result as InstallationToken).token()
                        // client.l receives the open connection together with the installation ID
                        // and the token string, and the connection becomes the task's result only
                        // after this call returns.
                        client.l(
                            httpURLConnection,
                            installationIdTask.result as String,
                            installationToken
                        )
                        return Tasks.forResult(httpURLConnection)
                    } catch (e: IOException) {
                        return Tasks.forException<Any?>(
                            FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e)
                        )
                    }
                }
            }
            else -> {
                // trySetResult and trySetException do nothing once the source is complete, so the
                // first outcome forwarded wins. A task with neither success nor an exception
                // cancels the CancellationTokenSource in arg2 only if the AtomicBoolean in arg1
                // was already true, because getAndSet returns the old value and leaves it true.
                if (task.isSuccessful) {
                    (instance as TaskCompletionSource<Any?>).trySetResult(task.result)
                } else if (task.exception != null) {
                    (instance as TaskCompletionSource<Any?>).trySetException(task.exception!!)
                } else if ((arg1 as AtomicBoolean).getAndSet(true)) {
                    (arg2 as CancellationTokenSource).cancel()
                }
                // The returned task carries null whatever happened to the forwarded task.
                return Tasks.forResult(null)
            }
        }
    }
}
