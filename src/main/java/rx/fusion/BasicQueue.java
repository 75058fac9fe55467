/*
 * Queue type that adds no members to the SimpleQueue contract.
 */
package rx.fusion;

public interface BasicQueue<T> extends SimpleQueue<T> {
}
