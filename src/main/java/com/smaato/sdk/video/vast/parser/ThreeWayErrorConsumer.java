/*
 * Routes each incoming Exception, together with the list given at construction, to one of three
 * static parser handlers selected by mode.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class ThreeWayErrorConsumer implements Consumer {
    public final int mode;
    public final ArrayList list;

    public ThreeWayErrorConsumer(ArrayList arrayList, int mode) {
        this.mode = mode;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 calls CompanionParser.d and mode 1 calls IconParser.c. Any other value, for
        // example 2 or -1, calls WrapperParser.c.
        int mode = this.mode;
        if (mode != 0) {
            int secondMode = 1;
            if (mode != secondMode) {
                WrapperParser.c(this.list, (Exception)object);
            } else {
                IconParser.c(this.list, (Exception)object);
            }
        } else {
            CompanionParser.d(this.list, (Exception)object);
        }
    }
}
