/*
 * Wraps two callbacks behind Kotlin's no-argument function type. Code 0 forwards an x5_2 and a
 * NetworkRequest to x5_2.a and returns its result. Any other code reads a StateFlow and runs the
 * stored function only when the flow currently holds TRUE, returning Unit either way.
 */
package app.dispatch3;

import com.ogury.ad.internal.x5_2;
import com.ogury.core.internal.network.NetworkRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final class ConditionalInvoker implements Function0 {
    public final int type;
    public final Object target;
    public final Object argument;

    public ConditionalInvoker(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // argument and target are copied into locals up front, and each branch reinterprets them
        // with its own casts.
        Object registrar = argument;
        Object holder = target;
        switch (type) {
            case 0: {
                x5_2 tracker = (x5_2) holder;
                NetworkRequest request = (NetworkRequest) registrar;
                return x5_2.a(tracker, request);
            }
            default: {
                // Reading the constant forces class initialization
                float webViewValue = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.o_2.a;
                StateFlow flag = (StateFlow) holder;
                Boolean visible = (Boolean) flag.getValue();
                // A null or FALSE value leaves the function uncalled; the flow is sampled once,
                // not observed.
                if (Boolean.TRUE.equals(visible)) {
                    Function0 fn = (Function0) registrar;
                    fn.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
