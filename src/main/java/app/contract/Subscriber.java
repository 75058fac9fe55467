/*
 * Subscriber extends SubscriberBase and declares nothing further.
 */
package app.contract;

public interface Subscriber extends SubscriberBase {
}
