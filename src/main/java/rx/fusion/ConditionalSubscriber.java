/*
 * Flowable subscriber that can also take a value through tryOnNext, which returns a boolean.
 */
package rx.fusion;

import io.reactivex.FlowableSubscriber;

public interface ConditionalSubscriber<T> extends FlowableSubscriber<T> {

    boolean tryOnNext(T value);

}
