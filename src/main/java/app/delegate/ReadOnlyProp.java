/*
 * Interface whose getValue returns a value for a receiver and its property.
 */
package app.delegate;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface ReadOnlyProp<T, V> {
    V getValue(T t, 	@NotNull KProperty<?> property);
}
