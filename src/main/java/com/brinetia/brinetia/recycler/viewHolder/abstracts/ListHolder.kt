/*
 * A holder for one titled game list that shows the list's items in a nested horizontal recycler.
 * onBind fills in the title and optional emoji, restores any saved horizontal scroll state, and
 * passes its own position and title to the nested adapter so child cells can report impressions.
 * saveScrollState writes the nested layout state back into the bound list for a later bind.
 * notifyMainRecycler adds touch listeners that set the outer recycler's scrollType.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.ChildSmoothPaginatedRecycler
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.recycler.adapter.interfaces.NestableAdapter
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

abstract class ListHolder(val view: View) : SimpleViewHolder<GameList>(view), Listception {

    private val title: TextView = view.findViewById(R.id.list_title)
    protected val emoji: ImageView = view.findViewById(R.id.list_emoji)
    protected val recycler: ChildSmoothPaginatedRecycler = view.findViewById(R.id.recycler)

    init {
        recycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    }

    protected abstract val adapter: NestableAdapter?

    @SuppressLint("ClickableViewAccessibility")
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        title.setOnTouchListener { _, _ ->
            recyclerView.scrollType = 1
            // Returning false leaves the touch unconsumed, so the views still handle it normally.
            return@setOnTouchListener false
        }
        recycler.setOnTouchListener { _, _ ->
            if (recyclerView.adapter?.itemCount ?: 0 > 1) {
                recyclerView.scrollType = 0
            } else {
                recyclerView.scrollType = 1
            }
            return@setOnTouchListener false
        }
    }

    fun saveScrollState() {
        mItem?.apply {
            scrollState = recycler.layoutManager?.onSaveInstanceState()
        }
    }


    override fun onBind(item: GameList) {
        super.onBind(item)
        title.text = item.title
        if (item.emoji.isNotEmpty()) {
            emoji.visibility = View.VISIBLE
            ImageLoader.loadImageInto(
                imageView = emoji,
                url = item.emoji,
                keyProvider = { mItem?.emoji ?: "" }
            )
        } else {
            emoji.visibility = View.GONE
        }

        item.scrollState?.let {
            recycler.layoutManager?.onRestoreInstanceState(it)
            // Clearing the state means it is applied on one bind only, until saveScrollState
            // stores it again.
            item.scrollState = null
        }

        //notifying adapter that ListHolder is binding, needed to be able to pass the correct nestedPosition
        //and title (of the ListHolder) to its rows, to be able to track impressions.
        adapter?.nestedPosition = adapterPosition
        adapter?.rowTitle = item.title
    }
}
