/*
 * Forwards each incoming Exception, along with the list it was built with, to a static handler.
 * The handler is chosen by the mode set at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class ArrayListErrorConsumer implements Consumer {
    public final int mode;
    public final ArrayList list;

    public ArrayListErrorConsumer(ArrayList arrayList, int mode) {
        this.mode = mode;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // Mode 0 calls StaticResourceParser.a, and every nonzero mode calls VideoClicksParser.a.
        if (mode != 0) {
            VideoClicksParser.a(this.list, (Exception)object);
        } else {
            StaticResourceParser.a(this.list, (Exception)object);
        }
    }
}
