/*
 * Wraps one of three callbacks behind Kotlin's no-argument function type, picked by the type code
 * and the two objects passed at construction. invoke() casts target and argument to what the
 * chosen branch needs: code 0 hands a function and a v8 event to v8.a and returns its result, code
 * 1 runs two functions in sequence, and any other code runs a function only while a StateFlow
 * holds TRUE. All three fields are final, so an instance always takes the same branch.
 */
package app.dispatch3;

import com.ogury.ad.internal.v8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class ActionRunner implements Function0 {
    public final int type;
    public final Object target;
    public final Object argument;

    public ActionRunner(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Function1 fn = (Function1) target;
                v8 adEvent = (v8) argument;
                return v8.a(fn, adEvent);
            }
            case 1: {
                Function0 fn = (Function0) target;
                fn.invoke();
                // argument is optional here: when it is null only target runs, and both paths
                // return Unit.
                Object arg = argument;
                if (arg == null) {
                    return Unit.INSTANCE;
                }
                Function0 over = (Function0) arg;
                over.invoke();
                return Unit.INSTANCE;
            }
            default: {
                StateFlow state = (StateFlow) target;
                // The state is read once per call; null or FALSE skips the function without error,
                // since Boolean.TRUE.equals handles both.
                Boolean show = (Boolean) state.getValue();
                if (Boolean.TRUE.equals(show)) {
                    Function0 fn = (Function0) argument;
                    fn.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
