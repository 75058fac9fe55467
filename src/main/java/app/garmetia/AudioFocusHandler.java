package app.garmetia;

/**
 * Receives what AudioFocusListener hears: a permanent focus loss and every focus change.
 */
public interface AudioFocusHandler {
  void handleFocusLoss();

  void notifyEvent(String event, int focusChange);
}
