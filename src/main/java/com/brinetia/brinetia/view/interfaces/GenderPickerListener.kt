/*
 * Callback for a chosen gender code or a cancelled pick.
 */
package com.brinetia.brinetia.view.interfaces

interface GenderPickerListener {
    fun setGender(gender: Int)
    fun cancelGender()
}
