/*
 * Holds four serializer caches: two keyed by class alone and two keyed by class plus a list of
 * type arguments. CacheSettings.usePrimaryCache is read once during initialization and picks the
 * primary or the fallback implementation for all four together, so changing it later does not
 * affect this object.
 */
package serialization.core

import app.callbacks3.IndexedFunction
import serialization.internal.CacheSettings
import serialization.internal.FallbackParametrizedCache
import serialization.internal.FallbackSerializerCache
import serialization.internal.ParametrizedSerializerCache
import serialization.internal.PrimaryParametrizedCache
import serialization.internal.PrimarySerializerCache
import serialization.internal.SerializerCache

object SerializerRegistry
{
    val anyKSerializer: SerializerCache<out Any>
    val objectKSerializer: SerializerCache<Any?>
    val anyWSerializer: ParametrizedSerializerCache<out Any>
    val objectWSerializer: ParametrizedSerializerCache<Any?>

    init
    {
        // Returns the class's own serializer, a PolymorphicSerializer when the class is
        // polymorphic, or null.
        val classFactory = SwitchFunction1(0)
        val usePrimaryCache = CacheSettings.usePrimaryCache
        anyKSerializer = if (usePrimaryCache) PrimarySerializerCache(classFactory) else FallbackSerializerCache(classFactory)
        val nullableFactory = IndexedFunction(2)
        objectKSerializer = if (usePrimaryCache) PrimarySerializerCache(nullableFactory) else FallbackSerializerCache(nullableFactory)
        val parametrizedFactory = SwitchFunction2(0)
        anyWSerializer = if (usePrimaryCache) PrimaryParametrizedCache(parametrizedFactory) else FallbackParametrizedCache(parametrizedFactory)
        // Resolves the same way as the factory above but wraps a found serializer as nullable.
        val nullableParametrizedFactory = SwitchFunction2Alt(0)
        objectWSerializer = if (usePrimaryCache) PrimaryParametrizedCache(nullableParametrizedFactory) else FallbackParametrizedCache(nullableParametrizedFactory)
    }
}
