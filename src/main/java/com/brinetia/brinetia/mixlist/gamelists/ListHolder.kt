/*
 * Binds one titled, horizontal list of games that sits inside an outer scrolling list. The init
 * block gives the inner recycler a horizontal layout. onBind fills the title and emoji, restores
 * any saved inner scroll position and passes the row's position to the subclass's adapter. The
 * outer recycler's scroll type only follows touches here after notifyMainRecycler is called.
 * saveScrollState writes the current position back into the bound item for the next onBind.
 */
package com.brinetia.brinetia.mixlist.gamelists

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.views.recyclerviews.ChildSmoothPaginatedRecycler
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

abstract class ListHolder(val view: View): SimpleViewHolder<GameList>(view), Listception {
    private val title: TextView = view.findViewById(R.id.list_title)
    protected val emoji: ImageView = view.findViewById(R.id.list_emoji)
    protected val recycler: ChildSmoothPaginatedRecycler = view.findViewById(R.id.recycler)

    init {
        recycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    }

    protected abstract val adapter: NestableAdapter?

    /**
     * Sets the main recycler's scroll type when the title or this list's
     * recycler is touched
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        title.setOnTouchListener { _, _ ->
            recyclerView.setScrollType(1)
            // Returning false leaves the touch unconsumed, so the touched view still handles it
            // normally.
            return@setOnTouchListener false
        }

        recycler.setOnTouchListener { _, _ ->
            val itemCount = recycler.adapter?.itemCount ?: 0
            // Scroll type 0 only when there is more than one item, otherwise 1
            recyclerView.setScrollType(if (itemCount > 1) 0 else 1)
            return@setOnTouchListener false
        }
    }

    override fun onBind(item: GameList) {
        super.onBind(item)
        title.text = item.title
        if (item.emoji.isEmpty()) {
            emoji.visibility = View.GONE
        } else {
            emoji.visibility = View.VISIBLE
            // The lambda reads mItem when it is invoked, so it gives the emoji of whichever item
            // is bound at that moment, not the one captured here.
            ImageLoader.loadRecyclerImage(emoji, item.emoji) { mItem?.emoji ?: "" }
        }

        item.scrollState?.let {
            recycler.layoutManager?.onRestoreInstanceState(it)
            // Cleared after one restore, so a later rebind without a fresh save does not jump back
            // to the old position.
            item.scrollState = null
        }

        adapter?.nestedPosition = adapterPosition
    }

    fun saveScrollState() {
        mItem?.scrollState = recycler.layoutManager?.onSaveInstanceState()
    }
}
