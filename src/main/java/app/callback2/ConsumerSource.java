/*
 * Nests a one-method Subscriber type whose subscribe call receives a Sink of T.
 */
package app.callback2;

public interface ConsumerSource<T>  {
    public interface Subscriber<T>  {
        void subscribe(Sink<T>  completionCallback);
    }
}
