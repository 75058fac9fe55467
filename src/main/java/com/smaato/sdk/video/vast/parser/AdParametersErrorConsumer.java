/*
 * Hands each incoming Exception and the shared list to one of two static parser handlers, picked
 * once by the constructor's mode.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class AdParametersErrorConsumer implements Consumer {
    public final int mode;
    public final ArrayList list;

    public AdParametersErrorConsumer(ArrayList arrayList, int mode) {
        this.mode = mode;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // Mode 0 calls AdParametersParser.a. Any other value, such as 1 or 5, calls
        // VerificationParser.c.
        if (mode != 0) {
            VerificationParser.c(this.list, (Exception)object);
        } else {
            AdParametersParser.a(this.list, (Exception)object);
        }
    }
}
