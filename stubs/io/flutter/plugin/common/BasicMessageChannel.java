// Stand-in for the Flutter embedding's BasicMessageChannel: only its Reply callback type.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
  public interface Reply<T> {
    void reply(T reply);
  }
}
