// Stand-in for an R8-merged lambda class in the Facebook SDK's package: hands each value to the wrapped function.
package com.facebook.login;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class g_2 implements OnSuccessListener<Object> {
    private final Function1<Object, ?> fn;

    public g_2(Function1<Object, ?> fn, int kind) {
        this.fn = fn;
    }

    @Override
    public void onSuccess(Object result) {
        fn.invoke(result);
    }
}
