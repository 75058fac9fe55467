/*
 * Stores one parsed attribute into a shared MediaFile.Builder, choosing the setter by mode. Mode 0
 * sets the delivery from a Delivery value, and any other mode sets the maximum bitrate from an
 * Integer.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileDeliveryConsumer implements Consumer {
    public final int mode;
    public final MediaFile.Builder builder;

    public MediaFileDeliveryConsumer(MediaFile.Builder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        if (mode != 0) {
            this.builder.setMaxBitrate((Integer)object);
        } else {
            // A value that is not a Delivery throws ClassCastException before the builder is
            // touched.
            this.builder.setDelivery((Delivery)object);
        }
    }
}
