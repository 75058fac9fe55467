// Stand-in for the Flutter embedding's BasicMessageChannel: its Reply and MessageHandler callback
// types, and a channel that keeps the handler set on it (no Dart side sends basic messages here).
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
  private MessageHandler<T> handler;

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
  }

  public void setMessageHandler(MessageHandler<T> handler) {
    this.handler = handler;
  }

  public interface Reply<T> {
    void reply(T reply);
  }

  public interface MessageHandler<T> {
    void onMessage(T message, Reply<T> reply);
  }
}
