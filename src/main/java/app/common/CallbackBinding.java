/*
 * Adapts two unrelated callback interfaces onto one object that holds four untyped references.
 * Each callback forwards those references to a static helper, cast to the types that helper
 * expects.
 */
package app.common;

import com.applovin.impl.g0_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.t_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.json.JSONObject;

public final class CallbackBinding implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d_2.a_2 {
    /**
     * The casts happen only when a callback fires. An instance built for the ad-load path throws
     * ClassCastException if it is used as the consent-form listener, and the reverse is also true.
     */
    public final Object owner;
    public final Object listener;
    public final Object payload;
    public final Object context;

    public CallbackBinding(Object owner, Object listener, Object payload, Object context) {
        this.owner = owner;
        this.listener = listener;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 ad) {
        // The loaded ad is passed after the four stored values.
        AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) owner, (AppLovinAdLoadListener) listener,
                (JSONObject) payload, (t_2) context, ad);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The loaded form is appended after the four stored values.
        com.applovin.impl.privacy.cmp.a_2.e((com.applovin.impl.privacy.cmp.a_2) owner,
                (com.applovin.impl.privacy.cmp.a_2.a_3) listener,
                (FormError) payload, (g0_2) context, consentForm);
    }
}
