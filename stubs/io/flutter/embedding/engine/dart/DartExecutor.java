// Stand-in for the Flutter embedding's DartExecutor, the engine's messenger. No Dart code runs:
// this class plays the Dart side's part. send() hands a method call to the channel's handler, as
// a Dart invokeMethod would, and returns its reply; listen() subscribes to an event channel; every
// call and event that native code sends towards Dart is kept, in order, in getSent().
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
  private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
  private final List<Sent> sent = new ArrayList<>();

  /** A call or event that native code sent towards Dart. */
  public static final class Sent {
    public final String channel;
    public final String method;
    public final Object arguments;

    Sent(String channel, String method, Object arguments) {
      this.channel = channel;
      this.method = method;
      this.arguments = arguments;
    }
  }

  /** What a handler answered to a call from the Dart side; done stays false until it answers. */
  public static final class Reply implements MethodChannel.Result {
    public volatile boolean done;
    public volatile String kind;
    public volatile Object value;
    public volatile String code;
    public volatile String message;

    @Override
    public void success(Object result) {
      answer("success", result, null, null);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      answer("error", errorDetails, errorCode, errorMessage);
    }

    @Override
    public void notImplemented() {
      answer("notImplemented", null, null, null);
    }

    private synchronized void answer(String kind, Object value, String code, String message) {
      if (done) {
        throw new IllegalStateException("Reply already submitted");
      }
      this.kind = kind;
      this.value = value;
      this.code = code;
      this.message = message;
      done = true;
    }
  }

  @Override
  public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
    if (handler == null) {
      methodHandlers.remove(channel);
    } else {
      methodHandlers.put(channel, handler);
    }
  }

  @Override
  public synchronized void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
    if (handler == null) {
      streamHandlers.remove(channel);
    } else {
      streamHandlers.put(channel, handler);
    }
  }

  @Override
  public synchronized void sendToDart(String channel, String method, Object arguments,
      MethodChannel.Result callback) {
    sent.add(new Sent(channel, method, arguments));
  }

  public synchronized List<Sent> getSent() {
    return new ArrayList<>(sent);
  }


  /**
   * Sends a method call from the Dart side. A channel with no handler answers notImplemented, and
   * a handler that throws answers an error, as the real messenger does.
   */
  public Reply send(String channel, String method, Object arguments) {
    MethodChannel.MethodCallHandler handler;
    synchronized (this) {
      handler = methodHandlers.get(channel);
    }
    Reply reply = new Reply();
    if (handler == null) {
      reply.notImplemented();
      return reply;
    }
    try {
      handler.onMethodCall(new MethodCall(method, arguments), reply);
    } catch (RuntimeException e) {
      if (!reply.done) {
        reply.error("error", e.getMessage(), null);
      }
    }
    return reply;
  }

  /** Listens on an event channel from the Dart side; its events are kept in getSent(). */
  public void listen(String channel, Object arguments) {
    EventChannel.StreamHandler handler;
    synchronized (this) {
      handler = streamHandlers.get(channel);
    }
    handler.onListen(arguments, new EventChannel.EventSink() {
      @Override
      public void success(Object event) {
        sendToDart(channel, "event", event, null);
      }

      @Override
      public void error(String errorCode, String errorMessage, Object errorDetails) {
        sendToDart(channel, "error", errorCode + ": " + errorMessage, null);
      }

      @Override
      public void endOfStream() {
        sendToDart(channel, "endOfStream", null, null);
      }
    });
  }

  /** Cancels the Dart side's subscription to an event channel. */
  public void cancel(String channel, Object arguments) {
    EventChannel.StreamHandler handler;
    synchronized (this) {
      handler = streamHandlers.get(channel);
    }
    handler.onCancel(arguments);
  }
}
