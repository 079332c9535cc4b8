/*
 * A Lazy whose cached value can be discarded: invalidate swaps in a fresh holder, so the next read
 * of value runs the initializer again. The holder field is volatile so other threads see the swap.
 */
package com.brinetia.common.di.lazy

class InvalidatableLazy<T>(private val initializer: () -> T): Lazy<T> {
    private inner class LazyHolder {
        val lazy = lazy(initializer)
    }

    @Volatile
    private var holder = LazyHolder()

    fun invalidate() {
        holder = LazyHolder()
    }

    override val value: T
        get() = holder.lazy.value

    override fun isInitialized(): Boolean = holder.lazy.isInitialized()

    override fun toString(): String = holder.lazy.toString()
}
