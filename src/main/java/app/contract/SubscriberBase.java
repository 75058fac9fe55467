package app.contract;

/**
 * Base of Subscriber.
 */
public interface SubscriberBase {
}
