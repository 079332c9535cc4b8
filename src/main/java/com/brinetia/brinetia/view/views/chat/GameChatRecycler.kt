/*
 * Loads more chat pages only while the context is GameDetails with the chat tab selected;
 * otherwise scrolling never triggers pagination.
 */
package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.util.AttributeSet
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.view.activity.game.GameDetails

class GameChatRecycler(context: Context, attributeSet: AttributeSet) :
    PaginatedRecycler(context, attributeSet) {

    override fun maybeLoadMore(visibleItemCount: Int, totalItemCount: Int) {
        val details = context as? GameDetails ?: return

        if (details.currentTab != GameDetails.CHAT_TAB)
            return

        super.maybeLoadMore(visibleItemCount, totalItemCount)
    }
}
