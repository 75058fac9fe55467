package app.dispatch3;

import com.ogury.ad.internal.d8;

import kotlin.jvm.functions.Function0;

/**
 * Exposes one of two d8 accessors as a Kotlin no-argument function: code 0 yields d8.j(target),
 * and any other code yields d8.f(target), re-read on each invoke.
 */
public final class FlagSupplier implements Function0 {
    public final int type;
    public final d8 target;

    public FlagSupplier(d8 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object flag = d8.j(target);
                return flag;
            }
            default: {
                Object flag = d8.f(target);
                return flag;
            }
        }
    }
}
