package com.brinetia.common.di.lazy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate made by [mutableLazy]: the first read runs the initializer unless a value was set
 * before; a set replaces the value from then on.
 */
class Delegate<T : Any>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: initializer().also { value = it }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
