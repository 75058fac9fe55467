/*
 * Feeds incoming objects into a shared list, or hands errors off to a static parser helper. The
 * mode fixed at construction decides which happens.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ListAccumulatorConsumer implements Consumer {
    public final int mode;
    public final List list;

    public ListAccumulatorConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 expects a List and appends all of its elements, and mode 1 appends the object
        // itself. Mode 2 forwards an Exception to CompanionParser.g, and any other value forwards
        // it to ViewableImpressionParser.a.
        int mode = this.mode;
        if (mode != 0) {
            int secondMode = 1;
            if (mode != secondMode) {
                int thirdMode = 2;
                if (mode != thirdMode) {
                    ViewableImpressionParser.a(this.list, (Exception)object);
                } else {
                    CompanionParser.g(this.list, (Exception)object);
                }
            } else {
                this.list.add(object);
            }
        } else {
            // For example, a list holding [x] that receives [y, z] becomes [x, y, z], while an
            // empty incoming list changes nothing.
            this.list.addAll((List)object);
        }
    }
}
