/*
 * Routes each incoming Exception, with the list given at construction, to one of three static
 * parser handlers chosen by mode.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class ErrorRoutingConsumer implements Consumer {
    public final int mode;
    public final ArrayList list;

    public ErrorRoutingConsumer(ArrayList arrayList, int mode) {
        this.mode = mode;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 calls AdSystemParser.a and mode 1 calls CategoryParser.a. Any other value, for
        // example 2 or 7, calls JavaScriptResourceParser.a.
        int mode = this.mode;
        if (mode != 0) {
            int secondMode = 1;
            if (mode != secondMode) {
                JavaScriptResourceParser.a(this.list, (Exception)object);
            } else {
                CategoryParser.a(this.list, (Exception)object);
            }
        } else {
            AdSystemParser.a(this.list, (Exception)object);
        }
    }
}
