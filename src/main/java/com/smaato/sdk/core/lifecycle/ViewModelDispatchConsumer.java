/*
 * Dispatches one-argument callbacks to fourteen actions, using a selector and target set in the
 * constructor. Kinds 0 to 12 have their own cases. The actions cover lifecycle adapters, view
 * model and web view helpers, MRAID calls, and setters on video model builders. There is no
 * separate fallback helper: every other kind sets a duration on a Linear.Builder.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;

public final class ViewModelDispatchConsumer implements Consumer {
    /**
     * Fixed selector for accept. Values 0 to 12 map to explicit cases, and anything else reaches
     * the default.
     */
    public final int kind;
    /**
     * Object bound at construction. Each accept call reads it and never replaces it.
     */
    public final Object tgt1;
    public ViewModelDispatchConsumer(Object tgt1, int kind) {
        this.kind = kind;
        this.tgt1 = tgt1;
    }
    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object arg) {
        // Example: kind 8 with a StringBuilder target and an argument of Boolean.TRUE passes both
        // to the static helper a, which receives the builder itself.
        switch (kind) {
            case 0:
                ActivityLifecycle.b((ActivityLifecycle) (tgt1), (Lifecycle.Observer) (arg));
                break;
            case 1:
                LifecycleAdapter.b((LifecycleAdapter) (tgt1), (Lifecycle.Observer) (arg));
                break;
            case 2:
                SmaatoSdkViewModel.c((Boolean) (tgt1), (Consumer) (arg));
                break;
            case 3:
                BaseWebViewClient.a((String) (tgt1), (BaseWebViewClient.WebViewClientCallback) (arg));
                break;
            case 4:
                ((EventListener) (tgt1)).onAdTTLExpired((InterstitialAd) (arg));
                break;
            case 5:
                InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) (tgt1), (Throwable) (arg));
                break;
            case 6:
                MraidInteractor.j((MraidOrientationProperties) (tgt1), (MraidInteractor.Callback) (arg));
                break;
            case 7:
                ((MraidInteractor) (tgt1)).handleUrlOpen((String) (arg));
                break;
            case 8:
                RichMediaHtmlUtils.a((StringBuilder) (tgt1), (Boolean) (arg));
                break;
            case 9:
                VideoModuleInterface.j((VideoModuleInterface) (tgt1), (DiRegistry) (arg));
                break;
            case 10:
                ((Ad.Builder) (tgt1)).setConditionalAd((Boolean) (arg));
                break;
            case 11:
                ((Advertiser.Builder) (tgt1)).setId((String) (arg));
                break;
            case 12:
                ((Creative.Builder) (tgt1)).setId((String) (arg));
                break;
            // Catches every kind outside 0 to 12. A wrong selector therefore lands here and throws
            // ClassCastException unless the target is a Linear.Builder.
            default:
                ((Linear.Builder) (tgt1)).setDuration((String) (arg));
                break;
        }
    }
}
