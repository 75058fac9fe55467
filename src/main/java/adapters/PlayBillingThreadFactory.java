/*
 * Wraps the platform's default thread factory so that each thread it creates gets a sequential
 * name, starting at PlayBillingLibrary-1. The counter is atomic, so the numbers stay unique across
 * concurrent callers.
 */
package adapters;

import j$.util.Objects;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCounter;

    public PlayBillingThreadFactory(com.android.billingclient.api.a_2 billingClientBuilder) {
        // The builder argument is only null-checked; it is not stored.
        Objects.requireNonNull(billingClientBuilder);
        this.defaultFactory = Executors.defaultThreadFactory();
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger counter = this.threadCounter;
        Thread thread = this.defaultFactory.newThread(runnable);
        thread.setName("PlayBillingLibrary-" + counter.getAndIncrement());
        return thread;
    }
}
