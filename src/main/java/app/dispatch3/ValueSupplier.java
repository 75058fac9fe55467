package app.dispatch3;

import com.ogury.ad.internal.d8;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 reads through d8.g and every other value through d8.r. Both pass target unchanged.
 */
public final class ValueSupplier implements Function0 {
    public final int type;
    public final d8 target;

    public ValueSupplier(d8 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object value = d8.g(target);
                return value;
            }
            default: {
                Object value = d8.r(target);
                return value;
            }
        }
    }
}
