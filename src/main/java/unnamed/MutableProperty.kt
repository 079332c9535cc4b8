package unnamed

/**
 * Combines ViewModelProperty and ClickHandler, exposing a setter accessor that combines the same
 * two roles plus an untyped getter.
 */
interface MutableProperty<T, V>: ViewModelProperty<V>, ClickHandler<T, V> {

    interface PropertyAccessor<T, V> : ViewModelProperty.Accessor<V>, ClickHandler<T, V>
    fun getSetter(): PropertyAccessor<T, V>
    fun get(obj: Any?): Any?
}
