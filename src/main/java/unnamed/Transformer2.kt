/*
 * Joins the read and mutable transformer contracts; its Callback is also a three-argument
 * function.
 */
package unnamed

import kotlin.Unit

interface Transformer2<D, E, V> : ReadTransformer2<D, E, V>, MutableTransformer<V> {
    interface Callback<D, E, V> : MutableTransformer.Callback<V>, TriFunction<D, E, V, Unit>
}
