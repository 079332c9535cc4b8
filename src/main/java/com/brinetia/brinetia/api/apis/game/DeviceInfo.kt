package com.brinetia.brinetia.api.apis.game

import android.content.Context
import com.brinetia.brinetia.model.models.user.User

/**
 * The device values the game requests carry: the bid and the web view's user agent.
 */
object DeviceInfo {
    fun bid(): String = User.bid

    fun userAgent(context: Context): String = User.getUserAgent(context)
}
