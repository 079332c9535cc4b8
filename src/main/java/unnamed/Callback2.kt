/*
 * Joins the mutable and settable property contracts; its nested callback is also a two-argument
 * function returning Unit.
 */
package unnamed

interface Callback2<T, V> : MutableProperty<T, V>, SettableProperty<V> {

    interface Callback<T, V> : SettableProperty.Setter<V>, Function2<T, V, Unit> {

    }

}
