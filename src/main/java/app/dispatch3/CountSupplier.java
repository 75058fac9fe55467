/*
 * Exposes one of two d8 accessors as a Kotlin no-argument function: code 0 returns d8.l(target),
 * and every other code returns d8.k(target), calling it again on each invoke.
 */
package app.dispatch3;

import com.ogury.ad.internal.d8;

import kotlin.jvm.functions.Function0;

public final class CountSupplier implements Function0 {
    public final int type;
    public final d8 target;

    public CountSupplier(d8 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object count = d8.l(target);
                return count;
            }
            default: {
                Object count = d8.k(target);
                return count;
            }
        }
    }
}
