/*
 * Exposes one of two d8 accessors as a Kotlin no-argument function: code 0 yields d8.n(target),
 * and every other code yields d8.q(target), re-read per invoke.
 */
package app.dispatch3;

import com.ogury.ad.internal.d8;

import kotlin.jvm.functions.Function0;

public final class TimeSupplier implements Function0 {
    public final int type;
    public final d8 target;

    public TimeSupplier(d8 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object time = d8.n(target);
                return time;
            }
            default: {
                Object time = d8.q(target);
                return time;
            }
        }
    }
}
