/*
 * Handles one incoming object per call against a shared list, choosing the route by mode. Mode 0
 * stores a ParseError directly in the list. Every other mode passes the object as an Exception,
 * with the list, to a parser's static method.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class ErrorCollectorConsumer implements Consumer {
    public final int mode;
    public final ArrayList list;

    public ErrorCollectorConsumer(ArrayList arrayList, int mode) {
        this.mode = mode;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object object) {
        // Mode 1 calls CreativeParser.a and mode 2 calls MediaFileParser.c. Any other nonzero
        // value, such as 3 or -1, calls UniversalAdIdParser.a.
        int mode = this.mode;
        if (mode != 0) {
            int secondMode = 1;
            if (mode != secondMode) {
                int thirdMode = 2;
                if (mode != thirdMode) {
                    UniversalAdIdParser.a(this.list, (Exception)object);
                } else {
                    MediaFileParser.c(this.list, (Exception)object);
                }
            } else {
                CreativeParser.a(this.list, (Exception)object);
            }
        } else {
            // The cast runs before add, so an object of the wrong type leaves the list unchanged.
            this.list.add((ParseError)object);
        }
    }
}
