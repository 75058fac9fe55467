/*
 * Wraps two callbacks behind Kotlin's no-argument function type: code 0 passes an x5_2 and a
 * NetworkRequest to x5_2.c and returns its result, while every other code runs target and then, if
 * present, argument as functions. The fields are final, so the branch is fixed when the object is
 * built.
 */
package app.dispatch3;

import com.ogury.ad.internal.x5_2;
import com.ogury.core.internal.network.NetworkRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedInvoker implements Function0 {
    public final int type;
    public final Object target;
    public final Object argument;

    public ChainedInvoker(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                x5_2 instance = (x5_2) target;
                NetworkRequest req = (NetworkRequest) argument;
                return x5_2.c(instance, req);
            }
            default: {
                Function0 fn = (Function0) target;
                fn.invoke();
                // The second function is optional; a null argument ends the chain after target,
                // and Unit is still returned.
                Object arg = argument;
                if (arg == null) {
                    return Unit.INSTANCE;
                }
                Function0 next = (Function0) arg;
                next.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
