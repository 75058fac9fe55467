/*
 * Joins the fusion queue contract with a Reactive Streams Subscription and adds nothing.
 */
package rx.fusion;

import org.reactivestreams.Subscription;

public interface FusedSubscription<T> extends FusionQueue<T>, Subscription {
}
