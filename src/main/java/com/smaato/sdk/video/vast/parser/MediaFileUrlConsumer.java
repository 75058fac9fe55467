/*
 * Stores one parsed attribute into a shared MediaFile.Builder, picking the setter by mode. Mode 0
 * sets the URL from a String, and any nonzero mode sets the aspect-ratio flag from a Boolean.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileUrlConsumer implements Consumer {
    public final int mode;
    public final MediaFile.Builder builder;

    public MediaFileUrlConsumer(MediaFile.Builder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        if (mode != 0) {
            // A value that is not a Boolean throws ClassCastException before the builder is
            // touched.
            this.builder.setMaintainAspectRatio((Boolean)object);
        } else {
            this.builder.setUrl((String)object);
        }
    }
}
