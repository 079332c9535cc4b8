/*
 * Defines common notification content with empty or zero defaults, so each implementer overrides
 * only what it shows; hasSameImage compares two notifications through those getters.
 */
package com.brinetia.timetracking.notification.interfaces

import java.io.Serializable

/**
 * standardized notification content from whichever feature triggers in game notifications
 */
interface InGameNotification : Serializable
{
    fun getIconUrl() : String
    {
        return ""
    }

    fun getUserName() : String
    {
        return ""
    }

    fun getGameTitle() : String
    {
        return ""
    }

    fun getProgress() : Double
    {
        return 0.0
    }

    fun getIconResourceId() : Int
    {
        return 0
    }

    fun hasFlame() : Boolean
    {
        return false
    }

    // The defaults never match: a null argument or two all-default notifications return false,
    // because an empty URL, a zero id and a missing flame are all skipped.
    fun hasSameImage(noti: InGameNotification?) : Boolean
    {
        return (getIconUrl().isNotEmpty() && getIconUrl().equals(noti?.getIconUrl())) ||
               (getIconResourceId() != 0 && getIconResourceId() == noti?.getIconResourceId()) ||
                (hasFlame() && noti?.hasFlame() == true)
    }
}
