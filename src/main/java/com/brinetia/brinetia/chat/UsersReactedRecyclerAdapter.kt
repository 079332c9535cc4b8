/*
 * Backs the list of users who reacted by appending pages of items to the inherited item list, and
 * shows a loader row for any entry flagged as a loader.
 */
package com.brinetia.brinetia.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder

class UsersReactedRecyclerAdapter(context: Context) :
    PaginatedAdapter<UsersReactedItem>(R.attr.dialogBackground) {

    fun addUsersReactedItems(items: List<UsersReactedItem>) {
        val oldLength = this.mItems.size
        this.mItems.addAll(items)

        // Only the appended range is reported: for example, 10 existing items plus 5 new ones
        // notify positions 10 to 14.
        val insertedItems = this.mItems.size - oldLength
        notifyItemRangeInserted(oldLength, insertedItems)
    }

    fun clearItems() {
        this.mItems.clear()
        // A whole-list notify is used because every position has been removed.
        notifyDataSetChanged()
    }

    /**
     * Type 1 marks loader rows, and a position out of range yields type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mItems.getOrNull(position)?.isLoader == true) 1 else 0
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is LoaderHolder -> {
                viewHolder.onBind()
            }
            is UsersReactedHolder -> {
                val item = mItems[position]
                viewHolder.onBind(item)
            }
        }
    }

    /**
     * Must match getItemViewType: type 1 builds the inherited loader holder, and any other type
     * inflates a user row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> {
            onCreateLoader(viewGroup)
        }
        else -> {
            val viewH = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_users_reacted, viewGroup, false)
            UsersReactedHolder(viewH)
        }
    }

    companion object
}
