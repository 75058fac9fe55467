/*
 * Passes an incoming Exception, together with the list given at construction, to one of two static
 * handlers. The mode fixed when the object is built picks the handler.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class AdErrorConsumer implements Consumer {
    public final int mode;
    public final ArrayList list;

    public AdErrorConsumer(ArrayList arrayList, int mode) {
        this.mode = mode;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // Zero selects AdParser.d. Any nonzero mode, not just 1, selects CompanionAdsParser.a.
        if (mode != 0) {
            CompanionAdsParser.a(this.list, (Exception)object);
        } else {
            AdParser.d(this.list, (Exception)object);
        }
    }
}
