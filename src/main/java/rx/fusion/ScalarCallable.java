/*
 * Callable subtype that declares no members of its own, usable as a type marker.
 */
package rx.fusion;

import java.util.concurrent.Callable;

public interface ScalarCallable<T> extends Callable<T> {
}
