// Stand-in for Smaato's function interface (ad SDK, not served).
package com.smaato.sdk.core.util.fi;

public interface NullableFunction<T, R> {
    R apply(T t);
}
