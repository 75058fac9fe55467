/*
 * Exposes one of two d8 accessors as a Kotlin no-argument function: code 0 returns d8.c(target),
 * and any other code returns d8.p(target), called again on each invoke.
 */
package app.dispatch3;

import com.ogury.ad.internal.d8;

import kotlin.jvm.functions.Function0;

public final class TokenSupplier implements Function0 {
    public final int type;
    public final d8 target;

    public TokenSupplier(d8 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object token = d8.c(target);
                return token;
            }
            default: {
                Object token = d8.p(target);
                return token;
            }
        }
    }
}
