// Stand-in for ExoPlayer's listener set (renamed `eventing` here, not served): the event type that
// the first commit's player callbacks implement.
package eventing;

public final class ListenerRegistry {
  public interface Event {
    void invoke(Object listener);
  }
}
