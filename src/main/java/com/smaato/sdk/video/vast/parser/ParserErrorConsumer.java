/*
 * Routes each incoming Exception, with the List given at construction, to one of two static parser
 * handlers chosen by mode. Unlike the similar consumers, it accepts any List rather than only an
 * ArrayList.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ParserErrorConsumer implements Consumer {
    public final int mode;
    public final List list;

    public ParserErrorConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // Mode 0 calls IconParser.d, and any nonzero value calls InLineParser.i.
        if (mode != 0) {
            InLineParser.i(this.list, (Exception)object);
        } else {
            IconParser.d(this.list, (Exception)object);
        }
    }
}
