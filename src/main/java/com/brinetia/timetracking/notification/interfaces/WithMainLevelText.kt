/*
 * Supplies a main level text, which stays empty unless an implementer overrides it.
 */
package com.brinetia.timetracking.notification.interfaces

import android.content.Context

interface WithMainLevelText
{
    fun getMainLevelText(context: Context) : String
    {
        return ""
    }
}
