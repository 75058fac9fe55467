// Stand-in for an obfuscated Guava function interface that a merged dispatcher implements.
package com.google.common.base;

import androidx.annotation.Nullable;

public interface e {
  @Nullable
  Object apply(@Nullable Object input);
}
