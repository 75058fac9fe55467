// Stand-in for a third-party library that the merged code names under this package (dispatch.TypedMessageHandler): a plain class with only the members this project's code calls.
package dispatch;

public class TypedMessageHandler implements io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Object> {
  public TypedMessageHandler(Object api, int kind) {}
  @Override public void onMessage(Object message, io.flutter.plugin.common.BasicMessageChannel.Reply<Object> reply) {}
}
