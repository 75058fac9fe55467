/*
 * Observer and its nested ObserverCallback both extend ObserverBase and add no members.
 */
package app.contract;

public interface Observer extends ObserverBase {
    interface ObserverCallback extends ObserverBase {
    }
}
