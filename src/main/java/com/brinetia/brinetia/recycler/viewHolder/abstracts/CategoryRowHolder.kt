/*
 * Sets up a row that shows one category of games: a title, an optional emoji image and a nested
 * list of games. The nested list gets a horizontal layout manager when the row is built. `bind`
 * fills the title and emoji, restores a saved scroll position, then notifies the callback.
 * `attach` makes the title and the nested list forward their touches to the outer list.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.ChildSmoothPaginatedRecycler
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.util.image.ImageLoader
import unnamed.BaseItemHolder
import unnamed.GameListModel
import androidx.annotation.Keep
import unnamed.RecyclerAware
import unnamed.ParentTouchForwarder
import unnamed.GameRowCallback

@Keep
abstract class CategoryRowHolder(val root: View) : BaseItemHolder<GameListModel>(root), RecyclerAware
{
    abstract fun getCallback(): GameRowCallback?

    companion object
    {
        const val DEFAULT_MODE = 0
    }

    val titleView: TextView = root.findViewById(R.id.list_title)
    val emojiView: ImageView = root.findViewById(R.id.list_emoji)
    val recyclerView: ChildSmoothPaginatedRecycler = root.findViewById(R.id.recycler)

    init
    {
        recyclerView.apply {
            val context = root.context
            // `DEFAULT_MODE` is 0, the value of `LinearLayoutManager.HORIZONTAL`, so the nested
            // list scrolls sideways and is not reversed.
            layoutManager = LinearLayoutManager(context, DEFAULT_MODE, false)
        }
    }

    override fun bind(item: GameListModel)
    {
        this.item = item
        titleView.text = item.title
        // A null or empty emoji hides the image with `GONE`, so it takes no space. Otherwise the
        // image is shown and loaded.
        when(item.emoji.isNullOrEmpty())
        {
            true -> emojiView.visibility = View.GONE
            false ->
            {
                emojiView.visibility = View.VISIBLE
                ImageLoader.load(
                    emojiView,
                    item.emoji,
                    { LabelTextSupplier(this).invoke() }
                )
            }
        }
        // A saved scroll state is applied once and then cleared on the model, so a later bind of
        // the same item does not jump back to that old position.
        item.scrollState?.let()
        {
            recyclerView.layoutManager?.onRestoreInstanceState(it)
            item.scrollState = null
        }
        // With no callback, both calls are skipped. Otherwise the callback gets the adapter
        // position first and then the title.
        getCallback()?.onBind(bindingAdapterPosition)
        getCallback()?.onTitle(item.title)
    }

    final override fun attach(recyclerView: SmoothPaginatedRecycler)
    {
        // Each forwarder gets the outer list plus a different integer: 0 for the title and 1 for
        // the nested list.
        titleView.setOnTouchListener(ParentTouchForwarder(recyclerView, 0))
        this.recyclerView.setOnTouchListener(ParentTouchForwarder(recyclerView, 1))
    }
}
