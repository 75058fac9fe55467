package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Obtains a wrapper of [Class] object associated with this Kotlin class.
 * If the static type of the receiver is not known beforehand, use [javaObjectType] instead.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.javaClass: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Obtains a wrapper of [Class] object, through which the Java reflection API of
 * _boxed primitive_ or _reference_ type associated with this Kotlin class can be used.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        // This cast assumes every KClass reaching here is backed by
        // ClassBasedDeclarationContainer; any other implementation throws ClassCastException.
        val jClass = (this as ClassBasedDeclarationContainer).jClass as Class<T>
        // Reference classes are returned unchanged. Only the nine primitive classes, including
        // void, are mapped to their boxed wrappers below.
        if (!jClass.isPrimitive) return jClass
        @Suppress("UNCHECKED_CAST")
        return when (jClass.name) {
            "boolean" -> Class.forName("java.lang.Boolean")
            "char" -> Class.forName("java.lang.Character")
            "byte" -> Class.forName("java.lang.Byte")
            "short" -> Class.forName("java.lang.Short")
            "int" -> Class.forName("java.lang.Integer")
            "float" -> Class.forName("java.lang.Float")
            "long" -> Class.forName("java.lang.Long")
            "double" -> Class.forName("java.lang.Double")
            "void" -> Class.forName("java.lang.Void")
            else -> jClass
        } as Class<T>
    }
