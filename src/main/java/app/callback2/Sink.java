package app.callback2;

/**
 * Hands a value to whoever subscribed through ConsumerSource.Subscriber.
 */
public interface Sink<T> {
    T get();
}
