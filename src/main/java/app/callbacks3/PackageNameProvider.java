package app.callbacks3;

import android.content.Context;

/**
 * Provides the package name of the Context in the injected holder. It throws NullPointerException
 * rather than returning null, and the cast fails if the holder's instance is not a Context.
 */
public final class PackageNameProvider implements inject.ValueProvider {
    public final inject.InstanceHolder contextProvider;

    public PackageNameProvider(inject.InstanceHolder contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // inject.ValueProvider
    public Object get() {
        String packageName = ((Context) this.contextProvider.instance).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
