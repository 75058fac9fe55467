/*
 * Turns an attribute string into a value, choosing the conversion by mode. Mode 0 parses a Float,
 * and any other mode delegates to TrackingParser.a.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class StringToValueFunction implements CheckedFunction {
    public final int mode;

    public StringToValueFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object object) {
        int mode = this.mode;
        String string = (String)object;
        if (mode != 0) {
            return TrackingParser.a(string);
        }
        // For example, "12.5" yields 12.5f, boxed to Float. Non-numeric text throws
        // NumberFormatException, and null throws NullPointerException.
        return Float.parseFloat(string);
    }
}
