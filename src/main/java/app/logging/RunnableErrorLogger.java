/*
 * Logs a failed runnable's error as a warning, ignoring the runnable itself.
 */
package app.logging;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.bidmachine.core.Logger;
import io.bidmachine.internal.utils.LogSafeRunnable;

public final class RunnableErrorLogger {
    @CallSuper
    public static void logError(LogSafeRunnable runnable, @NonNull Throwable error) throws Throwable {
        Logger.w(error);
    }
}
