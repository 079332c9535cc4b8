/*
 * Passes scroll events to PaginatedRecycler only while hosted in GameDetails on CHAT_PAGE; every
 * other scroll is ignored, which also skips the base class's handling.
 */
package com.brinetia.brinetia.gamedetails.gamechat

import android.content.Context
import android.util.AttributeSet
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.pagination.PaginatedRecycler

class GameChatRecycler(context: Context, attrs: AttributeSet): PaginatedRecycler(context, attrs) {
    override fun onScrolled(dx: Int, dy: Int) {
        val gd = context as? GameDetails
        if(gd != null) {
            if(gd.page == GameDetails.CHAT_PAGE) {
                super.onScrolled(dx, dy)
            }
        }
    }
}
