/*
 * Stores one parsed attribute into a shared MediaFile.Builder, choosing the setter by mode. Mode 0
 * sets the media type from a String, and any nonzero mode sets the bitrate from an Integer.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileBitrateConsumer implements Consumer {
    public final int mode;
    public final MediaFile.Builder builder;

    public MediaFileBitrateConsumer(MediaFile.Builder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        if (mode != 0) {
            // A value that is not an Integer throws ClassCastException before the builder is
            // touched.
            this.builder.setBitrate((Integer)object);
        } else {
            this.builder.setMediaType((String)object);
        }
    }
}
