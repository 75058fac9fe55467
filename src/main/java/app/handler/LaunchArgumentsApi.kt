/*
 * Registers handlers on four named BasicMessageChannels, one for each ArgumentsService getter
 * (string, bool, int, double), and all four share the codec below. Passing a non-null api wraps
 * that implementation in a handler for each channel. Passing null detaches the handler from every
 * one of the four channels, so a second call with null undoes an earlier registration on the same
 * messenger.
 */
package app.handler

import dispatch.TypedMessageHandler
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Platform side of the ArgumentsService channels that Flutter calls to read launch arguments. */
interface LaunchArgumentsApi {
  companion object {
    /** The codec used by LaunchArgumentsApi. */
    val codec: MessageCodec<Any?> by lazy {
      LaunchArgumentsCodec()
    }

    /** Routes the ArgumentsService channels to [api], or clears their handlers when [api] is null. */
    fun setUp(binaryMessenger: BinaryMessenger, api: LaunchArgumentsApiImpl?)
{
      val messageChannelSuffix = ""
      // The suffix gets a leading dot only when it is non-empty, so a channel name never ends in a
      // bare dot.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      val channel = BasicMessageChannel<Any?>(
          binaryMessenger, "dev.flutter.pigeon.flutter_launch_arguments.ArgumentsService.getString$separatedMessageChannelSuffix", codec)
      if (api != null) {
        channel.setMessageHandler(DispatchingMessageHandler(api, 0))
      } else {
        channel.setMessageHandler(null)
      }
      val channel1 = BasicMessageChannel<Any?>(
          binaryMessenger, "dev.flutter.pigeon.flutter_launch_arguments.ArgumentsService.getBool$separatedMessageChannelSuffix", codec)
      if (api != null) {
        channel1.setMessageHandler(TypedMessageHandler(api, 1))
      } else {
        channel1.setMessageHandler(null)
      }
      val channel2 = BasicMessageChannel<Any?>(
          binaryMessenger, "dev.flutter.pigeon.flutter_launch_arguments.ArgumentsService.getInt$separatedMessageChannelSuffix", codec)
      if (api != null) {
        channel2.setMessageHandler(IndexedMessageHandler(api, 0))
      } else {
        channel2.setMessageHandler(null)
      }
      val channel3 = BasicMessageChannel<Any?>(
          binaryMessenger, "dev.flutter.pigeon.flutter_launch_arguments.ArgumentsService.getDouble$separatedMessageChannelSuffix", codec)
      if (api != null) {
        // The getDouble channel uses MultiCallbackHandler with type 0, whose onMessage reads a
        // double from the launch bundle.
        channel3.setMessageHandler(MultiCallbackHandler(api, 0))
      } else {
        channel3.setMessageHandler(null)
      }
    }
  }
}
