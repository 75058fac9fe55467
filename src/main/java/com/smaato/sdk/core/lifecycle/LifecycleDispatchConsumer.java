/*
 * One Consumer class stands in for many one-argument callbacks. The constructor fixes a target
 * object and a selector. Each accept call pairs the incoming argument with that target and runs
 * one of fifteen actions chosen by the selector. The actions are static helpers on lifecycle,
 * view, module and MRAID classes, listener notifications, and setters on video model builders.
 * Both values are cast only inside accept. A wrong type for either one fails there with
 * ClassCastException, not at construction.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;

public final class LifecycleDispatchConsumer implements Consumer {
    /**
     * Picks the branch in accept. Values 0 to 13 select explicit cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Bound once and reused on every accept call. Depending on kind it is the receiver of the call
     * or the first argument of a static helper.
     */
    public final Object tgt1;
    public LifecycleDispatchConsumer(Object tgt1, int kind) {
        this.kind = kind;
        this.tgt1 = tgt1;
    }
    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object arg) {
        // Example: with kind 11, a MediaFile.Builder target and an argument of 320f, the call is
        // setWidth(320f) on that builder. The builder is changed in place and nothing is returned.
        switch (kind) {
            case 0:
                ActivityLifecycle.e((ActivityLifecycle) (tgt1), (Lifecycle.Observer) (arg));
                break;
            case 1:
                AndroidXLifecycle.f((AndroidXLifecycle) (tgt1), (Lifecycle.Observer) (arg));
                break;
            case 2:
                ((EventListener) (tgt1)).onAdClicked((InterstitialAd) (arg));
                break;
            case 3:
                NativeModuleInterface.b((NativeModuleInterface) (tgt1), (DiRegistry) (arg));
                break;
            case 4:
                ((com.smaato.sdk.rewarded.EventListener) (tgt1)).onCompanionAdImpressed((RewardedInterstitialAd) (arg));
                break;
            case 5:
                // Here the target is a String rather than an object to act on, and the incoming
                // BiConsumer is handed over with it.
                MraidJsMethods.l((String) (tgt1), (BiConsumer) (arg));
                break;
            case 6:
                MraidJsProperties.c((MraidException) (tgt1), (ErrorListener) (arg));
                break;
            case 7:
                MraidInteractor.n((MraidLocationProperties) (tgt1), (MraidInteractor.Callback) (arg));
                break;
            case 8:
                RichMediaAdContentView.g((RichMediaAdContentView) (tgt1), (Whatever) (arg));
                break;
            case 9:
                ((JavaScriptResource.Builder) (tgt1)).setApiFramework((String) (arg));
                break;
            case 10:
                ((Linear.Builder) (tgt1)).setSkipOffset((String) (arg));
                break;
            case 11:
                ((MediaFile.Builder) (tgt1)).setWidth((Float) (arg));
                break;
            case 12:
                ((VastBeacon.Builder) (tgt1)).setUri((String) (arg));
                break;
            case 13:
                ((Wrapper.Builder) (tgt1)).setFallbackOnNoAd((Boolean) (arg));
                break;
            // The final branch is reached by every kind outside 0 to 13. An unexpected selector
            // therefore still runs this call and fails on its casts, rather than doing nothing.
            default:
                VastEventTrackerCreator.a((Tracking) (tgt1), (LinkedList) (arg));
                break;
        }
    }
}
