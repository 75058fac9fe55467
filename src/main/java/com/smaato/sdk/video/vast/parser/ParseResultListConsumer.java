/*
 * A NonNullConsumer that passes each ParseResult and the two stored lists, in constructor order,
 * to one of two static helpers chosen by mode.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class ParseResultListConsumer implements NonNullConsumer {
    public final int mode;
    public final List firstList;
    public final List secondList;

    public ParseResultListConsumer(List list, List list2, int mode) {
        this.mode = mode;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // The cast comes before the branch, so a non-ParseResult throws ClassCastException in
        // either mode.
        ParseResult parseResult = (ParseResult)object;
        // Mode 0 calls VastTreeParser.b, and any nonzero value calls VideoClicksParser.c.
        if (mode != 0) {
            VideoClicksParser.c(this.firstList, this.secondList, parseResult);
        } else {
            VastTreeParser.b(this.firstList, this.secondList, parseResult);
        }
    }
}
