/*
 * One Consumer class serves three unrelated callbacks, chosen by the mode fixed at construction.
 * Each accept casts the stored target, the stored argument and the incoming object to the types
 * that mode expects, then forwards all three to a static method. If the stored objects do not
 * match the mode, the mismatch shows up as ClassCastException only when accept runs.
 */
package com.smaato.sdk.rewarded.model.csm;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;

import java.util.ArrayList;

public final class RewardedCsmDelegateConsumer implements Consumer {
    public final int mode;
    /**
     * This is the first argument to whichever static method runs, and its required type depends on
     * mode.
     */
    public final Object target;
    /**
     * This is the second argument, and its type must also match the mode.
     */
    public final Object argument;

    public RewardedCsmDelegateConsumer(int mode, Object object, Object object2) {
        this.mode = mode;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // Mode 0 goes to RewardedCsmAdLoader.c and mode 1 goes to RichMediaAdContentView.j. Every
        // other value, for example 2 or -1, goes to VastBeaconParser.a.
        if (mode != 0) {
            int secondMode = 1;
            if (mode != secondMode) {
                VastBeaconParser.a((VastBeaconParser)this.target, (ArrayList)this.argument, (Exception)object);
            } else {
                RichMediaAdContentView.j((RichMediaAdContentView)this.target, (RichMediaAdContentView.Callback)this.argument, (Whatever)object);
            }
        } else {
            RewardedCsmAdLoader.c((RewardedCsmAdLoader)this.target, (Network)this.argument, (InterstitialCsmBaseDelegate)object);
        }
    }
}
