/*
 * Callback contract with one method that takes a single value of type T.
 */
package app.callbacks4;

public interface ResultAcceptor<T> {
	void accept(T t);
}
