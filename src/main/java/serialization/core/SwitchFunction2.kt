/*
 * Two-argument function whose kind picks between resolving a serializer for a class with type
 * arguments and testing whether a character is a space. The arguments are cast to the types each
 * branch expects.
 */
package serialization.core

import app.callbacks2.IndexedFactory
import kotlin.reflect.KClass
import kotlin.reflect.KType

public class SwitchFunction2(public val kind: Int) : Function2<Any?, Any?, Any?>
{
    public override fun invoke(first: Any?, second: Any?): Any?
    {
        return when (kind)
        {
            0 ->
            {
                val kClass = first as KClass<Any>
                val types = second as List<KType>
                // The `!!` throws when serializers for the type arguments cannot be produced.
                val serializers = ScreenMonitor.serializersForParameters(kotlinx.serialization.modules.d_2.a, types, true)!!
                ScreenMonitor.parametrizedSerializerOrNull(kClass, serializers, IndexedFactory(types, 1))
            }
            else ->
            {
                val charValue = first as Char
                // The index is cast and then discarded, so only the character decides: 'a' gives
                // false and ' ' gives true.
                second as Int
                charValue == ' '
            }
        }
    }
}
