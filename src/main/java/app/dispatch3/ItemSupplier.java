package app.dispatch3;

import com.ogury.ad.internal.d8;

import kotlin.jvm.functions.Function0;

/**
 * Exposes one of two d8 accessors as a Kotlin no-argument function: code 0 yields d8.i(target),
 * and every other code yields d8.m(target), called again per invoke.
 */
public final class ItemSupplier implements Function0 {
    public final int type;
    public final d8 target;

    public ItemSupplier(d8 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object item = d8.i(target);
                return item;
            }
            default: {
                Object item = d8.m(target);
                return item;
            }
        }
    }
}
