/*
 * One adapter object serves three callback interfaces. Whichever callback fires, it passes the
 * stored caller and flag on to a static method, first casting caller to the type that callback
 * needs. The caller's runtime type must therefore match the callback actually used, or that cast
 * throws ClassCastException when the callback fires.
 */
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.cache.POBCacheManager;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import net.pubnative.lite.sdk.UserDataManager;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

public final class SdkCallbackAdapter implements POBCacheManager.UserAgentListener, LazyValue, HyBidAdvertisingId.Listener {

    public final boolean isControlPanelCall;
    public final Object caller;

    public SdkCallbackAdapter(Object caller, boolean isControlPanelCall) {
        this.isControlPanelCall = isControlPanelCall;
        this.caller = caller;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        return BidMachine.j((String) caller, isControlPanelCall);
    }

    @Override
    public void onHyBidAdvertisingIdFinish(String gaid, Boolean isLat) {
        UserDataManager.a((UserDataManager) caller, isControlPanelCall, gaid, isLat);
    }

    @Override
    public void onUserAgentReceived(String userAgent) {
        OpenWrapSDKInitializerImpl.b(isControlPanelCall, (OpenWrapSDKInitializer.Listener) caller, userAgent);
    }

    /**
     * Fills the same two fields as the first constructor, with a typed manager, so the cast in
     * onHyBidAdvertisingIdFinish holds.
     */
    public SdkCallbackAdapter(UserDataManager manager, boolean isLat) {
        this.caller = manager;
        this.isControlPanelCall = isLat;
    }
}
