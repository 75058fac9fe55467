/*
 * Single-method source of an RxJava Single, the counterpart of FlowableProvider.
 */
package rx.fusion;

import io.reactivex.Single;

public interface SingleProvider<T> {

    Single<T> single();

}
