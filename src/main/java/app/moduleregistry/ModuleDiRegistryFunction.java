/*
 * Casts its argument to BaseModuleInterface and returns its moduleDiRegistry(); an argument of any
 * other type throws ClassCastException.
 */
package app.moduleregistry;

import com.smaato.sdk.core.framework.BaseModuleInterface;
import com.smaato.sdk.core.util.fi.NullableFunction;

public final class ModuleDiRegistryFunction implements NullableFunction {
    @Override
    public final Object apply(Object obj) {
        return ((BaseModuleInterface) obj).moduleDiRegistry();
    }
}
