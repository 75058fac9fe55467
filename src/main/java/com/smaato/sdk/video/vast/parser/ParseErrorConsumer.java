/*
 * Passes each incoming ParseError to one of two static handlers, chosen by the mode set at
 * construction. No list is involved.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ParseErrorConsumer implements Consumer {
    public final int mode;

    public ParseErrorConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // The cast happens before the mode check, so a non-ParseError throws ClassCastException
        // whatever the mode.
        ParseError parseError = (ParseError)object;
        // Mode 0 calls AdvertiserParser.a, and any nonzero mode calls MediaFileParser.a.
        if (mode != 0) {
            MediaFileParser.a(parseError);
        } else {
            AdvertiserParser.a(parseError);
        }
    }
}
