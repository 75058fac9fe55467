/*
 * Exposes one of two d8 accessors as a Kotlin no-argument function: code 0 returns d8.h(target),
 * and any other code returns d8.b(target), called anew on every invoke.
 */
package app.dispatch3;

import com.ogury.ad.internal.d8;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    public final int type;
    public final d8 target;

    public ConfigSupplier(d8 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object config = d8.h(target);
                return config;
            }
            default: {
                Object config = d8.b(target);
                return config;
            }
        }
    }
}
