/*
 * Callback for a chosen date or a cancelled date pick.
 */
package com.brinetia.brinetia.view.interfaces

interface DatePickerListener {
    fun setDate(day: Int, month: Int, year: Int)
    fun cancelDate()
}
