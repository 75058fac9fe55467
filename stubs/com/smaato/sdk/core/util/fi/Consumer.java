// Stand-in for Smaato's consumer interface (ad SDK, not served).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
