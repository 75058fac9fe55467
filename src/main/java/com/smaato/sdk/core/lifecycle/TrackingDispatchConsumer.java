/*
 * Routes each accept call to one of sixteen actions, using a selector and a target fixed in the
 * constructor. Kinds 0 to 14 have explicit cases, and any other kind runs the default. The actions
 * include static helpers on lifecycle, repository, activity, delegate and view model classes, a
 * listener callback, and setters on video model builders. Which value is the target and which is
 * the argument changes from case to case. Callers must build each instance with the exact types
 * its kind expects.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.TextView;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;

public final class TrackingDispatchConsumer implements Consumer {
    /**
     * Chooses the branch. It is never checked against a range, so out-of-range values silently
     * take the default path.
     */
    public final int kind;
    /**
     * Target value kept for the instance's lifetime. It may be a plain value such as a Long or
     * Boolean rather than an object to act on.
     */
    public final Object tgt1;
    public TrackingDispatchConsumer(Object tgt1, int kind) {
        this.kind = kind;
        this.tgt1 = tgt1;
    }
    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object arg) {
        // Example: kind 4 with an InterstitialAdActivity target and an argument of 5000L passes
        // both to the static helper j. Kind 3 takes the Long as its target and a TextView as the
        // argument instead.
        switch (kind) {
            case 0:
                AndroidXLifecycle.e((AndroidXLifecycle) (tgt1), (Lifecycle.Observer) (arg));
                break;
            case 1:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) (tgt1), (Handler) (arg));
                break;
            case 2:
                // The target is itself a Consumer here, passed together with the Throwable that
                // accept receives.
                SmaatoSdkRepository.k((Consumer) (tgt1), (Throwable) (arg));
                break;
            case 3:
                InterstitialAdActivity.b((Long) (tgt1), (TextView) (arg));
                break;
            case 4:
                InterstitialAdActivity.j((InterstitialAdActivity) (tgt1), (Long) (arg));
                break;
            case 5:
                InterstitialAdBaseDelegate.m((InterstitialAdBaseDelegate) (tgt1), (ImageButton) (arg));
                break;
            case 6:
                NativeAdViewModel.h((NativeAdViewModel) (tgt1), (AdResponse) (arg));
                break;
            case 7:
                ((EventListener) (tgt1)).onAdLoaded((RewardedInterstitialAd) (arg));
                break;
            case 8:
                // In these two cases the target is the value (a Boolean or a Rect), and the
                // argument is the callback it goes to.
                MraidInteractor.k((Boolean) (tgt1), (MraidInteractor.Callback) (arg));
                break;
            case 9:
                MraidInteractor.F((Rect) (tgt1), (MraidInteractor.Callback) (arg));
                break;
            case 10:
                ((Companion.Builder) (tgt1)).setRenderingMode((String) (arg));
                break;
            case 11:
                ((MediaFile.Builder) (tgt1)).setApiFramework((String) (arg));
                break;
            case 12:
                ((StaticResource.Builder) (tgt1)).setUri((String) (arg));
                break;
            case 13:
                ((Verification.Builder) (tgt1)).setVendor((String) (arg));
                break;
            case 14:
                ((Wrapper.Builder) (tgt1)).setFollowAdditionalWrappers((Boolean) (arg));
                break;
            // Reached by any kind other than 0 to 14. It needs a Tracking target and a LinkedList
            // argument.
            default:
                VastEventTrackerCreator.c((Tracking) (tgt1), (LinkedList) (arg));
                break;
        }
    }
}
