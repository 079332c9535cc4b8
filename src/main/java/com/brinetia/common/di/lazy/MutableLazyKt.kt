package com.brinetia.common.di.lazy

/**
 * Allows to create a mutable lazy variable
 */
fun <T: Any> mutableLazy(initializer: () -> T): Delegate<T> = Delegate(initializer)
