/*
 * Declares a component that renders a state of type T and reports the integer id of its container.
 */
package com.brinetia.brinetia.redux

interface UIComponent<T> {
    fun render(state: T)
    fun getContainerId(): Int
}
