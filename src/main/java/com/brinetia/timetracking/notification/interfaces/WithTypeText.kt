/*
 * Supplies a type text, which stays empty unless an implementer overrides it.
 */
package com.brinetia.timetracking.notification.interfaces

import android.content.Context

interface WithTypeText
{
    fun getTypeText(context: Context) : String
    {
        return ""
    }
}
