/*
 * Component that renders state T into the view with containerId.
 */
package com.brinetia.brinetia.view.uiComponent.redux

interface UIComponent<T> {
    val containerId: Int
    fun render(state: T)
}
