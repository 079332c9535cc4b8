/*
 * Contract for reporting a picked day, month and year, or a cancelled pick.
 */
package com.brinetia.common.view.interfaces.signUp

interface DatePickerListener {
    fun setDate(day: Int, month: Int, year: Int)
    fun cancelDate()
}
