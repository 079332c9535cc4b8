/*
 * Stateless factory that wraps a given view in a new SimpleGameViewHolder on each call.
 */
package com.brinetia.brinetia.recycler.adapter.gameList

import android.view.View
import com.brinetia.brinetia.recycler.viewHolder.gameList.SimpleGameViewHolder

internal object RecentlyPlayedViewHolderCreator : Function1<View, SimpleGameViewHolder> {

    override operator fun invoke(view: View) = SimpleGameViewHolder(view)

}
