/*
 * Single-method source through which a type exposes a Flowable.
 */
package rx.fusion;

import io.reactivex.Flowable;

public interface FlowableProvider<T> {

    Flowable<T> flowable();

}
