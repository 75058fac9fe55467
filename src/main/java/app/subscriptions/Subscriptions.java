/*
 * Implements the SubscriptionHolder operations on the holder's own list. Adding skips null and
 * c_2.C8, and closing goes through the list in order and then empties it.
 */
package app.subscriptions;

import com.yandex.div.core.c_2;

import java.util.Iterator;

import org.jetbrains.annotations.Nullable;

public final class Subscriptions {
    public static void addSubscription(SubscriptionHolder subscriptionHolder, @Nullable c_2 subscription) {
        if (subscription == null || subscription == c_2.C8) {
            return;
        }
        // A subscription that is added twice stays in the list twice and is closed twice.
        subscriptionHolder.getSubscriptions().add(subscription);
    }

    public static void closeAll(SubscriptionHolder subscriptionHolder) {
        try {
            Iterator<c_2> it = subscriptionHolder.getSubscriptions().iterator();
            while (it.hasNext()) {
                // If a close throws, the later entries stay open, the list is not cleared and the
                // same throwable reaches the caller.
                it.next().close();
            }
            subscriptionHolder.getSubscriptions().clear();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception from close() without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
