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
            "boolean" -> java.lang.Boolean::class.java
            "char" -> java.lang.Character::class.java
            "byte" -> java.lang.Byte::class.java
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "void" -> java.lang.Void::class.java
            else -> jClass
        } as Class<T>
    }
