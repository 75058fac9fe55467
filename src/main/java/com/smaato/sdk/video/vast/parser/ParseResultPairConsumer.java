/*
 * A NonNullConsumer that hands each ParseResult and its two stored lists, first then second, to
 * one of two static helpers chosen by mode.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class ParseResultPairConsumer implements NonNullConsumer {
    public final int mode;
    public final List firstList;
    public final List secondList;

    public ParseResultPairConsumer(List list, List list2, int mode) {
        this.mode = mode;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // The cast comes before the branch, so an object of the wrong type fails whichever mode is
        // set.
        ParseResult parseResult = (ParseResult)object;
        // Mode 0 calls CompanionAdsParser.b, and any nonzero mode calls InLineParser.m.
        if (mode != 0) {
            InLineParser.m(this.firstList, this.secondList, parseResult);
        } else {
            CompanionAdsParser.b(this.firstList, this.secondList, parseResult);
        }
    }
}
