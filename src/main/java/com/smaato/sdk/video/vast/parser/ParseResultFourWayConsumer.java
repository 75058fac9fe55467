/*
 * A NonNullConsumer that hands each ParseResult, with the two lists supplied at construction, to
 * one of four static helpers chosen by mode. The lists are always passed in constructor order,
 * first then second. The class itself never reads or changes them.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class ParseResultFourWayConsumer implements NonNullConsumer {
    public final int mode;
    /**
     * Passed as the first list argument to whichever helper runs.
     */
    public final List firstList;
    /**
     * Passed as the second list argument, directly after firstList.
     */
    public final List secondList;

    public ParseResultFourWayConsumer(List list, List list2, int mode) {
        this.mode = mode;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 calls ArrayXmlClassParser.c, mode 1 calls IconClicksParser.d and mode 2 calls
        // InLineParser.b. Any other value, for example 3 or -1, calls InLineParser.e, so two
        // different InLineParser helpers share this class.
        int mode = this.mode;
        if (mode != 0) {
            int secondMode = 1;
            if (mode != secondMode) {
                int thirdMode = 2;
                if (mode != thirdMode) {
                    ParseResult parseResult = (ParseResult)object;
                    InLineParser.e(this.firstList, this.secondList, parseResult);
                } else {
                    ParseResult parseResult = (ParseResult)object;
                    InLineParser.b(this.firstList, this.secondList, parseResult);
                }
            } else {
                ParseResult parseResult = (ParseResult)object;
                IconClicksParser.d(this.firstList, this.secondList, parseResult);
            }
        } else {
            ParseResult parseResult = (ParseResult)object;
            ArrayXmlClassParser.c(this.firstList, this.secondList, parseResult);
        }
    }
}
