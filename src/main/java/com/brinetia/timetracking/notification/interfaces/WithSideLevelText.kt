/*
 * Supplies a side level text, which stays empty unless an implementer overrides it.
 */
package com.brinetia.timetracking.notification.interfaces

import android.content.Context

interface WithSideLevelText
{
    fun getSideLevelText(context: Context) : String
    {
        return ""
    }
}
