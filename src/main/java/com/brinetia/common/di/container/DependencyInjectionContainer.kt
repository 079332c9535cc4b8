/*
 * Holds one nullable instance that callers set and read directly.
 */
package com.brinetia.common.di.container

abstract class DependencyInjectionContainer<T: Any> {
    var instance: T? = null
}
