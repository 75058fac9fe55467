/*
 * Tracks which network transports currently carry internet access and publishes them as lists of
 * names through a BehaviorSubject that starts empty. Updates come from onReceive, which reads the
 * active network, and from ConnectivityCallback, which pushes into the same subject and uses
 * mainHandler for delayed posts. A single process-wide instance comes from getInstance, and
 * consumers can watch networkAvailableFlowable for usable connectivity.
 */
package guru.core.analytics.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET as INTERNET
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH as BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR as CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET as ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN as VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI as WIFI
import android.net.NetworkCapabilities.TRANSPORT_WIFI_AWARE as WIFI_AWARE
import android.os.Handler
import android.os.Looper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class Connectivity(val context: Context) : BroadcastReceiver() {

    val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    val availabilitySubject: BehaviorSubject<List<String>> = BehaviorSubject.createDefault<List<String>>(listOf())

    val registered = AtomicBoolean(false)

    /**
     * Lists holding only vpn, bluetooth, other or none, and the initial empty list, are filtered
     * out. throttleLast then emits at most the latest remaining list in each one-second window.
     */
    fun networkAvailableFlowable(): Flowable<List<String>> =
        availabilitySubject
            .toFlowable(BackpressureStrategy.DROP)
            .filter { it.contains("wifi") || it.contains("mobile") || it.contains("ethernet") }
            .throttleLast(1, TimeUnit.SECONDS)

    override fun onReceive(context: Context?, intent: Intent?) {
        connectivityManager.run {
            val network = this.activeNetwork
            val names = getNetworkCapabilities(network).transportNames()
            availabilitySubject.onNext(names)
        }
    }

    companion object {

        @Volatile
        private var instance: Connectivity? = null

        fun getInstance(context: Context): Connectivity =
            instance ?: synchronized(this) {
                // Only the application context is stored, so the singleton never holds an Activity
                // passed in by the caller.
                instance ?: Connectivity(context.applicationContext)
                    .also { instance = it }
            }

        /**
         * Example: INTERNET over Wi-Fi and VPN gives [wifi, vpn], and INTERNET with none of the
         * listed transports gives [other]. Null capabilities, or capabilities without INTERNET,
         * give [none].
         */
        fun NetworkCapabilities?.transportNames(): ArrayList<String> {
            val transportList = ArrayList<String>()

            if (this?.hasCapability(INTERNET) == true) {
                if (hasTransport(WIFI) || hasTransport(WIFI_AWARE)) transportList.add("wifi")
                if (hasTransport(ETHERNET)) transportList.add("ethernet")
                if (hasTransport(VPN)) transportList.add("vpn")
                if (hasTransport(CELLULAR)) transportList.add("mobile")
                if (hasTransport(BLUETOOTH)) transportList.add("bluetooth")
                if (transportList.isEmpty() && this.hasCapability(INTERNET)) transportList.add("other")
                if (transportList.isEmpty()) transportList.add("none")

                return transportList
            }

            transportList.add("none")

            return transportList
        }
    }
}
