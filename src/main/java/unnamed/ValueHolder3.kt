package unnamed

import kotlin.jvm.functions.Function0

/**
 * Property whose value can be read without a receiver.
 */
public interface ValueHolder3<V> : ViewModelProperty<V>, Function0<V> {
    /**
     * Returns the accessor of this property.
     */
    public fun asRef(): ValueRef<V>

    /**
     * @return current value.
     */
    public fun get(): V

    /**
     * The type that asRef returns. It can also be invoked with no arguments.
     */
    public interface ValueRef<V> : ViewModelProperty.Accessor<V>, Function0<V>
}
