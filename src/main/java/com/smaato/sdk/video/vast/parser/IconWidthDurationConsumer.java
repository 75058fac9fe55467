/*
 * Writes one parsed value into a shared Icon.Builder, with the setter picked by mode. Mode 0 sets
 * the width from a Float, and any nonzero mode sets the duration from a String.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconWidthDurationConsumer implements Consumer {
    public final int mode;
    public final Icon.Builder builder;

    public IconWidthDurationConsumer(Icon.Builder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        if (mode != 0) {
            // The duration is passed on as a String, unconverted.
            this.builder.setDuration((String)object);
        } else {
            this.builder.setWidth((Float)object);
        }
    }
}
