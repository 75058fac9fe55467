/*
 * Holds a property value that subclasses can watch or veto. setValue asks beforeChange first and,
 * only when that returns true, stores the new value and then calls afterChange with the old and
 * new values.
 */
package app.delegate

import kotlin.reflect.KProperty

abstract class ObservableValue<V>(private var value: V) : ReadOnlyProp<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    open fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (beforeChange(property, oldValue, value)) {
            this.value = value
            afterChange(property, oldValue, value)
        }
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    override fun toString(): String = "ObservableProperty(value=$value)"
}
