// Stand-in for BidMachine's error-logging runnable (ad SDK, not served); only its type is used.
package io.bidmachine.internal.utils;

public interface LogSafeRunnable extends Runnable {
}
