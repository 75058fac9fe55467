// Stand-in for a third-party library that the merged code names under this package (io.flutter.plugin.common.MessageCodec): a plain class with only the members this project's code calls.
package io.flutter.plugin.common;

public interface MessageCodec <T> {
}
