/*
 * Interface whose implementers must provide a single forceCancel method.
 */
package com.brinetia.brinetia.component.controller.interfaces

interface Shrinkable {
    fun forceCancel()
}
