// Stand-in for Smaato's SDK module interface (ad SDK, not served); only the member called.
package com.smaato.sdk.core.framework;

public interface BaseModuleInterface {
    Object moduleDiRegistry();
}
