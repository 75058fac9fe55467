// Stand-in for a third-party library that the merged code names under this package (app.handler.DispatchingMessageHandler): a plain class with only the members this project's code calls.
package app.handler;

public class DispatchingMessageHandler implements io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Object> {
  public DispatchingMessageHandler(Object api, int kind) {}
  @Override public void onMessage(Object message, io.flutter.plugin.common.BasicMessageChannel.Reply<Object> reply) {}
}
