/*
 * A NonNullConsumer that forwards each ParseResult, with the two lists given at construction, to
 * one of two static helpers selected by mode.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class ParseResultModeConsumer implements NonNullConsumer {
    public final int mode;
    public final List firstList;
    public final List secondList;

    public ParseResultModeConsumer(List list, List list2, int mode) {
        this.mode = mode;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // The cast comes before the branch, so an object of the wrong type fails in every mode.
        ParseResult parseResult = (ParseResult)object;
        // Mode 0 calls InLineParser.j, and every other mode calls VerificationParser.d.
        if (mode != 0) {
            VerificationParser.d(this.firstList, this.secondList, parseResult);
        } else {
            InLineParser.j(this.firstList, this.secondList, parseResult);
        }
    }
}
