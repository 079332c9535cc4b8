/*
 * Builds a container's instance by reflection, passing dependency then args to the first
 * constructor, and stores the result as the instance.
 */
package com.brinetia.common.di.container

inline fun <reified T: Any, P> DependencyInjectionContainer<T>.createInstance(
    dependency: P,
    vararg args: Any?
): T {
    return (T::class.java.constructors.first().newInstance(
        dependency,
        *args
    ) as T).also { instance = it }
}
