/*
 * Handles the Amazon interstitial bid result: on success or failure it marks the handler held in
 * target ready, attaches the Amazon response or error to the interstitial under a local extra
 * parameter key, and starts the load. The same target field is also read by buildComponent as a
 * Context, which it uses to wire a set of providers into a new k. So target must hold a Context
 * when buildComponent is called and an InterstitialAdHandler when the callbacks fire.
 */
package flutter.guru.guru_applovin_flutter

import E0.m_2
import E0.p
import F0.A_2
import F0.r_2
import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import java.util.concurrent.Executor
import javax.inject.Provider
import y0.k
import y0.o_2
import y0.w_2

class AmazonInterstitialCallback : DTBAdCallback {
    var target: Any? = null
    /**
     * adHandler is delegated to target, so both names read and write the one field.
     */
    var adHandler by this::target

    fun buildComponent(): k {
        // A null target throws IllegalStateException; a non-null target that is not a Context
        // fails the cast with ClassCastException instead.
        val context = target as Context?
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = k()
        component.b = A0.a_2.a(o_2.a_2.a)
        val contextFactory = A0.c_2(context, 0)
        component.c = contextFactory
        val wrappedContextFactory = A0.c_2(contextFactory, 1)
        component.d = A0.a_2.a(z0.i(contextFactory, wrappedContextFactory))
        val sharedContextFactory = component.c
        component.e = A_2(sharedContextFactory)
        val nameProvider: Provider<*> = A0.a_2.a(F0.f(sharedContextFactory))
        component.f = nameProvider
        val storeFactory = component.e
        // This one storeProvider object is passed into every later factory below, several times to
        // some of them.
        val storeProvider: Provider<*> = A0.a_2.a(r_2(storeFactory, nameProvider))
        component.g = storeProvider
        val config = D0.f()
        val schedulerContextFactory = component.c
        val workScheduler = D0.g_2(schedulerContextFactory, storeProvider, config)
        val executorProvider: Provider<Executor> = component.b
        val registryProvider: Provider<*> = component.d
        val schedulerFactory = D0.d_2(executorProvider, registryProvider, workScheduler, storeProvider, storeProvider)
        val uploadFactory = m_2(
            schedulerContextFactory, registryProvider, storeProvider, workScheduler,
            executorProvider, storeProvider, storeProvider
        )
        val initializerFactory = p(executorProvider, storeProvider, workScheduler, storeProvider)
        // Fields b through g must already be set here, because the factories built above read b,
        // c, d and e back from the component.
        component.h = A0.a_2.a(w_2(schedulerFactory, uploadFactory, initializerFactory))
        return component
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        val c = target as InterstitialAdHandler

        c.logDebug("Amazon InterstitialAd load success")
        // ready is set to true on failure as well, so the handler goes on with the load either
        // way.
        c.ready = true
        // The response is attached before loadAd so it is already in place when the load starts; a
        // null interstitialAd skips both steps without error.
        c.interstitialAd?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
        c.interstitialAd?.loadAd()
    }

    override fun onFailure(adError: AdError) {
        val msg = "Amazon:Oops interstitial ad load has failed: " + adError.message
        val c = target as InterstitialAdHandler

        c.logInfo(msg)
        c.ready = true
        c.interstitialAd?.setLocalExtraParameter("amazon_ad_error", adError)
        c.interstitialAd?.loadAd()
    }
}
