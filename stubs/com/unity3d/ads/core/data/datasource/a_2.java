// Stand-in for an R8-merged lambda class in the Unity Ads SDK's package: tests each value with the wrapped function.
package com.unity3d.ads.core.data.datasource;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Predicate<Object> {
    private final Function1<Object, ?> fn;

    public a_2(Function1<Object, ?> fn, int kind) {
        this.fn = fn;
    }

    @Override
    public boolean test(Object value) {
        return (Boolean) fn.invoke(value);
    }
}
