// Stand-in for media3's ListenerSet: merged dispatchers implement its Event.
package androidx.media3.common.util;

public class ListenerSet<T> {
  public interface Event<T> {
    void invoke(T listener);
  }
}
