/*
 * Maps each accept call to one of nineteen actions, using a target and selector fixed at
 * construction. Selectors 0 to 17 have their own cases, and every other value runs the default
 * branch. The actions cover static helpers on lifecycle, notification and MRAID classes, listener
 * callbacks, and setters on video model builders. The target's type depends on the selector: an
 * object, a String, a List, or an enum-like value. The argument is cast to whatever that branch
 * needs.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ListenerDispatchConsumer implements Consumer {
    /**
     * Selector for accept. It is final, so one instance always performs the same action, however
     * often it is invoked.
     */
    public final int kind;
    /**
     * Captured when the instance is built and shared by every accept call. The instance holds no
     * other state.
     */
    public final Object tgt1;
    public ListenerDispatchConsumer(Object tgt1, int kind) {
        this.kind = kind;
        this.tgt1 = tgt1;
    }
    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object arg) {
        // Example: with kind 17 and a Tracking.Builder target, passing a VastEvent sets that event
        // on the builder. Passing a String instead throws ClassCastException.
        switch (kind) {
            case 0:
                ActivityLifecycle.h((ActivityLifecycle) (tgt1), (Lifecycle.Observer) (arg));
                break;
            case 1:
                LifecycleAdapter.f((LifecycleAdapter) (tgt1), (Lifecycle.Observer) (arg));
                break;
            case 2:
                // Unlike cases 0 and 1, the target here is a ViewLifecycle. A mismatched kind
                // fails on this cast.
                ViewLifecycle.a((ViewLifecycle) (tgt1), (Lifecycle.Observer) (arg));
                break;
            case 3:
                // From this case on, the incoming argument is itself a listener, and the target
                // holds the notifications helper it is handed to.
                EventListenerNotifications.p((EventListenerNotifications) (tgt1), (EventListener) (arg));
                break;
            case 4:
                ((EventListener) (tgt1)).onAdLoaded((InterstitialAd) (arg));
                break;
            case 5:
                RewardedAdEventListenerNotifications.j((RewardedAdEventListenerNotifications) (tgt1), (com.smaato.sdk.rewarded.EventListener) (arg));
                break;
            case 6:
                // Here the target is a String, paired with the BiConsumer passed to accept.
                MraidJsMethods.k((String) (tgt1), (BiConsumer) (arg));
                break;
            case 7:
                MraidJsProperties.b((MraidException) (tgt1), (ErrorListener) (arg));
                break;
            case 8:
                MraidInteractor.x((PlacementType) (tgt1), (MraidInteractor.Callback) (arg));
                break;
            case 9:
                MraidInteractor.u((MraidAudioVolumeLevel) (tgt1), (MraidInteractor.Callback) (arg));
                break;
            case 10:
                ((RichMediaAdContentView.Callback) (tgt1)).onUseCustomClose((Boolean) (arg));
                break;
            case 11:
                ((AdSystem.Builder) (tgt1)).setVersion((String) (arg));
                break;
            case 12:
                ((Category.Builder) (tgt1)).setAuthority((String) (arg));
                break;
            case 13:
                ((Companion.Builder) (tgt1)).setAssetWidth((Float) (arg));
                break;
            case 14:
                ((Icon.Builder) (tgt1)).setApiFramework((String) (arg));
                break;
            case 15:
                ((JavaScriptResource.Builder) (tgt1)).setBrowserOptional((String) (arg));
                break;
            case 16:
                ((MediaFile.Builder) (tgt1)).setHeight((Float) (arg));
                break;
            case 17:
                ((Tracking.Builder) (tgt1)).setVastEvent((VastEvent) (arg));
                break;
            // Every kind outside 0 to 17 lands here. The target must then be a List and the
            // argument an Exception, the reverse of the builder cases, where the target is the
            // object being changed.
            default:
                ViewableImpressionParser.e((List) (tgt1), (Exception) (arg));
                break;
        }
    }
}
