// Stand-in for Appodeal protobuf (com.explorestack.protobuf.GeneratedMessageV3): a plain class with only the members this project's code calls.
package com.explorestack.protobuf;

public class GeneratedMessageV3 {
  public static void writeString(CodedOutputStream out, int number, Object value) {}
}
