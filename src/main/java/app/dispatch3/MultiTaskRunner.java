/*
 * Wraps three unrelated calls behind Kotlin's no-argument function type, picked by the type code.
 * Code 0 forwards an x5_2 and a NetworkRequest to x5_2.e, code 1 passes a list and a Url to Url.g,
 * and all other codes report a status to an initialization listener. The first two return the
 * callee's result; the listener branch returns Unit.
 */
package app.dispatch3;

import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;
import com.ogury.ad.internal.x5_2;
import com.ogury.core.internal.network.NetworkRequest;

import io.ktor.http.Url;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiTaskRunner implements Function0 {
    public final int type;
    public final Object target;
    public final Object argument;

    public MultiTaskRunner(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                x5_2 provider = (x5_2) target;
                NetworkRequest request = (NetworkRequest) argument;
                return x5_2.e(provider, request);
            }
            case 1: {
                // target must be a List here and argument a Url; nothing beyond the casts checks
                // them.
                return Url.g((List) target, (Url) argument);
            }
            default:
                MolocoInitializationListener listener = (MolocoInitializationListener) target;
                // The status is delivered exactly as stored; a null argument passes the cast
                // unchanged.
                listener.onMolocoInitializationStatus((MolocoInitStatus) argument);
                return Unit.INSTANCE;
        }
    }
}
