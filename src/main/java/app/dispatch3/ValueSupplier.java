/*
 * Serves values on demand behind Kotlin's no-argument function type, with two modes chosen by
 * which constructor was used. A non-null d8 target selects the accessor path. Otherwise invoke
 * falls through to a switch on kind that returns singletons, fresh SDK objects, a decoded string,
 * the host app's version name, a key, or the current time. Checked exceptions thrown by any kind
 * branch leave invoke unwrapped through sneakyThrow.
 */
package app.dispatch3;

import android.app.Activity;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin;
import com.ogury.ad.internal.d8;
import com.ogury.ad.internal.i8;

import flutter.guru.guru_applovin_flutter.AdHelper;

import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Built with a d8 target, type 0 reads through d8.g and every other value through d8.r; both pass
 * target unchanged. Built with a kind alone, it returns a value chosen by kind; cases that
 * construct objects build a new instance on each call.
 */
public final class ValueSupplier implements Function0 {
    public final int type;
    public final d8 target;
    /**
     * Matters only when target is null; the d8 constructor leaves it at 0.
     */
    public final int kind;

    public ValueSupplier(d8 target, int type) {
        this.type = type;
        this.target = target;
        this.kind = 0;
    }

    /**
     * Leaves target null so that invoke uses the kind switch; type is fixed at 0 and ignored.
     */
    public ValueSupplier(int i) {
        this.kind = i;
        this.type = 0;
        this.target = null;
    }

    @Override
    public final Object invoke() {
        // The mode is decided by target alone, so new ValueSupplier(null, 1) takes the kind path
        // with kind 0 and returns i8.a().
        if (target != null) {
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
        try {
            switch (kind) {
                case 0:
                    return i8.a();
                case 1:
                    return serialization.Defaults.INSTANCE;
                case 2:
                    return new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r_2(new render.RenderConfig(2), 6);
                case 3:
                    // The byte array is decoded into a new String on every call.
                    return kotlin.text.StringsKt.decodeToString(new byte[]{82, 83, 65, 47, 69, 67, 66, 47, 79, 65, 69, 80, 87, 105, 116, 104, 83, 72, 65, 45, 50, 53, 54, 65, 110, 100, 77, 71, 70, 49, 80, 97, 100, 100, 105, 110, 103});
                case 4:
                    return MolocoUnityPlugin.c();
                case 5:
                    return new com.moloco.sdk.internal.ilrd.c_2(com.moloco.sdk.internal.android_context.a_2.a(null));
                case 6:
                    return new com.moloco.sdk.internal.services.init.f(com.moloco.sdk.service_locator.e.b(), com.moloco.sdk.service_locator.e.a(), (com.moloco.sdk.internal.services.usertracker.d_2) com.moloco.sdk.service_locator.k.b.getValue(), com.moloco.sdk.service_locator.i.a());
                case 7:
                    return new com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.j(com.moloco.sdk.internal.android_context.a_2.a(null));
                case 8:
                    return Unit.INSTANCE;
                case 9:
                    // When there is no current activity, the version name cannot be looked up and
                    // the empty string is returned.
                    Activity currentActivity = (Activity) AdHelper.currentActivity.get();
                    String versionFallback = "";
                    if (currentActivity != null) {
                        // getPackageInfo declares PackageManager.NameNotFoundException, which
                        // reaches the catch below and is rethrown unchanged.
                        String versionName = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0).versionName;
                        if (versionName != null) {
                            return versionName;
                        }
                    }
                    return versionFallback;
                case 10:
                    return keys.KeyFactory.create("io.ktor.client.plugins.SaveBody");
                // Kind 11 and above, and any negative kind, reach this branch and return the
                // wall-clock time in milliseconds as a Long.
                default:
                    // Touches the date utilities so that they are initialized
                    TimeZone timeZone = io.ktor.util.date.a_2.a;
                    return Long.valueOf(System.currentTimeMillis());
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never runs; it only lets the
            // compiler see that the branch ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T erased, the cast is not checked at run time, so the original Throwable, checked
        // or not, propagates as is.
        throw (T) thrown;
    }
}
