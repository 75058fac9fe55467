/*
 * Minimal queue contract in which poll may throw a checked Exception.
 */
package rx.fusion;

public interface SimpleQueue<T> {

    boolean offer(T value);

    T poll() throws Exception;

    void clear();

    boolean isEmpty();

}
