package com.brinetia.common.di.lazy

/**
 * The name callers use for an [InvalidatableLazy].
 */
typealias LazyValue<T> = InvalidatableLazy<T>
