/*
 * Feeds the shared Connectivity subject from system network callbacks. It turns capabilities into
 * transport names when a network becomes available or its capabilities change, and clears the list
 * when a network is lost.
 */
package guru.core.analytics.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import guru.core.analytics.utils.Connectivity.Companion.transportNames
import timber.log.Timber

class ConnectivityCallback(val connectivity: Connectivity) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val networkCapabilities = connectivity.connectivityManager.getNetworkCapabilities(network)
        val names = networkCapabilities.transportNames().also { connectivity.availabilitySubject.onNext(it) }
        Timber.tag("Connectivity").d("onAvailable:$names")
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val names = networkCapabilities.transportNames().also { connectivity.availabilitySubject.onNext(it) }
        Timber.tag("Connectivity").d("onCapabilitiesChanged:$names")
    }

    override fun onLost(network: Network) {
        // The empty list is posted 500 ms later on the main looper. Later callbacks do not cancel
        // it, so it replaces anything emitted during that window.
        connectivity.mainHandler.postDelayed({
            connectivity.availabilitySubject.onNext(listOf())
        }, 500L)
        Timber.tag("Connectivity").d("onLost")
    }

}
