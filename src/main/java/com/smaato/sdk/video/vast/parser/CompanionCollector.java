/*
 * Depending on the mode fixed at construction, either collects Companion objects into a shared
 * list or forwards the input and that list to a static parser helper.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionCollector implements Consumer {
    public final int mode;
    public final List list;

    public CompanionCollector(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 adds the object as a Companion and mode 1 passes it as an Exception to
        // LinearParser.h. Any other mode passes it as a String to VastTreeParser.d, with the
        // string first and the list second.
        int mode = this.mode;
        if (mode != 0) {
            int secondMode = 1;
            if (mode != secondMode) {
                String string = (String)object;
                VastTreeParser.d(string, this.list);
            } else {
                LinearParser.h(this.list, (Exception)object);
            }
        } else {
            // A non-Companion object throws ClassCastException before anything is added.
            this.list.add((Companion)object);
        }
    }
}
