package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.brinetia.R
import unnamed.ListItem

/**
 * List item that renders coming-soon rows with GameItemHolder on the item_coming_soon layout.
 */
class ComingSoonItem : ListItem() {

    override fun getViewCreator(): Function1<View, GameItemHolder> {
        return GameListHolderFactory
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_coming_soon
    }
}
