package app.contract;

/**
 * Common base of Observer and its callback.
 */
public interface ObserverBase {
}
