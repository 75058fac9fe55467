// Stand-in for a renamed library callback (LabelBuilder's counter role): one event.
package events;

public interface EventCallback {
  void onEvent();
}
