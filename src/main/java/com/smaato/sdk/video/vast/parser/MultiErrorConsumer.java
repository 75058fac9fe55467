/*
 * Sends each incoming Exception, along with the list it was built with, to one of three static
 * parser handlers selected by mode.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class MultiErrorConsumer implements Consumer {
    public final int mode;
    public final ArrayList list;

    public MultiErrorConsumer(ArrayList arrayList, int mode) {
        this.mode = mode;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 calls AdvertiserParser.b and mode 1 calls IconClicksParser.c. Any other value,
        // such as 2, calls InLineParser.c.
        int mode = this.mode;
        if (mode != 0) {
            int secondMode = 1;
            if (mode != secondMode) {
                InLineParser.c(this.list, (Exception)object);
            } else {
                IconClicksParser.c(this.list, (Exception)object);
            }
        } else {
            AdvertiserParser.b(this.list, (Exception)object);
        }
    }
}
