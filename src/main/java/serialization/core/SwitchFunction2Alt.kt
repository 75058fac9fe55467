/*
 * Two-argument function selected by kind. Kind 0 resolves a nullable serializer for a class with
 * type arguments, kind 1 tests for a space, and any other kind combines a flag with a coroutine
 * context element.
 */
package serialization.core

import serialization.builtins.BuiltinSerializers
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.A_2
import kotlinx.serialization.KSerializer

public class SwitchFunction2Alt(public val kind: Int) : Function2<Any?, Any?, Any?>
{
    public override fun invoke(first: Any?, second: Any?): Any?
    {
        return when (kind)
        {
            0 ->
            {
                val kClass = first as KClass<Any>
                val types = second as List<KType>
                val serializers = ScreenMonitor.serializersForParameters(kotlinx.serialization.modules.d_2.a, types, true)!!
                // The supplier returns the classifier of the first type argument.
                val serializer: KSerializer<*>? = ScreenMonitor.parametrizedSerializerOrNull(kClass, serializers, SwitchSupplier(types, 0))
                if (serializer != null)
                {
                    // Only a found serializer is wrapped; a miss stays null rather than becoming a
                    // nullable wrapper.
                    BuiltinSerializers.nullable(serializer)
                }
                else
                {
                    null
                }
            }
            1 ->
            {
                val charValue = first as Char
                second as Int
                charValue == ' '
            }
            else ->
            {
                val flag = first as Boolean
                val element = second as CoroutineContext.Element
                // Once the flag is true the result stays true, so carrying the result across
                // several elements reports whether any of them is an A_2.
                flag || element is A_2
            }
        }
    }
}
