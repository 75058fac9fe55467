/*
 * Depending on the mode fixed at construction, either appends incoming strings to a shared list or
 * forwards an Exception, with that list, to a static parser helper.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class StringCollectorConsumer implements Consumer {
    public final int mode;
    public final List list;

    public StringCollectorConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 adds the object as a String and mode 1 passes it to CompanionParser.i. Any other
        // value, such as 2, passes it to WrapperParser.h.
        int mode = this.mode;
        if (mode != 0) {
            int secondMode = 1;
            if (mode != secondMode) {
                WrapperParser.h(this.list, (Exception)object);
            } else {
                CompanionParser.i(this.list, (Exception)object);
            }
        } else {
            this.list.add((String)object);
        }
    }
}
