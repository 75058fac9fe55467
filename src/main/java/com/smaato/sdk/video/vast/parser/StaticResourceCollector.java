/*
 * Depending on mode, either collects StaticResource objects into a shared list or forwards an
 * Exception, with that list, to a static handler.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.List;

public final class StaticResourceCollector implements Consumer {
    public final int mode;
    public final List list;

    public StaticResourceCollector(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // Mode 0 adds the object as a StaticResource, and any other mode passes it to
        // VerificationParser.a.
        if (mode != 0) {
            VerificationParser.a(this.list, (Exception)object);
        } else {
            // A non-StaticResource throws ClassCastException before anything is added.
            this.list.add((StaticResource)object);
        }
    }
}
