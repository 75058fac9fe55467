// Stand-in for an R8-merged lambda class in the Facebook SDK's package: hands each value to the wrapped function.
package com.facebook.login;

import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class g_2<T> implements OnSuccessListener<T>, Consumer<T>, Function<T, Object> {
    private final Function1<Object, ?> fn;

    public g_2(Function1<Object, ?> fn, int kind) {
        this.fn = fn;
    }

    @Override
    public void onSuccess(T result) {
        fn.invoke(result);
    }

    @Override
    public void accept(T value) {
        fn.invoke(value);
    }

    @Override
    public Object apply(T value) {
        return fn.invoke(value);
    }
}
