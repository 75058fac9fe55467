// Stand-in for Appodeal protobuf (com.explorestack.protobuf.CodedOutputStream): a plain class with only the members this project's code calls.
package com.explorestack.protobuf;

public class CodedOutputStream {
}
