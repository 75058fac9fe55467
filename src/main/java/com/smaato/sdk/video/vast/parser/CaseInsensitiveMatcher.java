/*
 * Holds one string and serves two roles. As a predicate it matches that string ignoring case, and
 * as a lazy value its get hands the string to VisibilityTrackerImpl.j and returns the result.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

public final class CaseInsensitiveMatcher implements Predicate,
LazyValue {
    public final String value;

    public CaseInsensitiveMatcher(String string) {
        this.value = string;
    }

    @Override
    public Object get() {
        return VisibilityTrackerImpl.j(this.value);
    }

    @Override
    public boolean test(Object object) {
        // Given a stored "abc", the inputs "ABC" and "aBc" pass and a null input returns false. A
        // non-String input throws ClassCastException.
        return this.value.equalsIgnoreCase((String)object);
    }
}
