// Stand-in for Appodeal protobuf (com.explorestack.protobuf.LazyStringList): a plain class with only the members this project's code calls.
package com.explorestack.protobuf;

public interface LazyStringList {
  Object getRaw(int index);
}
