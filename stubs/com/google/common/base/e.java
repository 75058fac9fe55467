// Stand-in for an obfuscated Guava function interface that a merged dispatcher implements.
package com.google.common.base;

public interface e {
  Object apply(Object input);
}
