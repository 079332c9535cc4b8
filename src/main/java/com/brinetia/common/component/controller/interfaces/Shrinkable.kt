/*
 * Contract requiring a single forceCancel operation with no arguments or result.
 */
package com.brinetia.common.component.controller.interfaces

interface Shrinkable {
    fun forceCancel()
}
