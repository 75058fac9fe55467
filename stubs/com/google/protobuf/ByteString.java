// Stand-in for a third-party library that the merged code names under this package (com.google.protobuf.ByteString): a plain class with only the members this project's code calls.
package com.google.protobuf;

public class ByteString {
}
