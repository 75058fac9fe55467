/*
 * Exposes one of two d8 accessors as a Kotlin no-argument function: code 0 returns d8.a(target),
 * and any other code returns d8.e(target), called anew on each invoke.
 */
package app.dispatch3;

import com.ogury.ad.internal.d8;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int type;
    public final d8 target;

    public StateSupplier(d8 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object holder = d8.a(target);
                return holder;
            }
            default: {
                Object visible = d8.e(target);
                return visible;
            }
        }
    }
}
