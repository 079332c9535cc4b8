/*
 * Shows Conversation items as chat request rows in a paginated list, with a separate view type for
 * loader rows. addItems sorts each incoming batch newest first and appends it after the existing
 * items, so the order holds only within a batch. clearItems empties the list, and both methods
 * redraw the whole list.
 */
package com.brinetia.brinetia.chatrequests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter

class ChatRequestAdapter() : PaginatedAdapter<Conversation>(R.attr.colorBackground) {

    companion object {
        private const val CHAT_REQUEST_TYPE = 0
        private const val LOADER_TYPE = 1
    }

    fun addItems(messages: List<Conversation>) {
        // For unix values 5, 9, 7 the batch becomes 9, 7, 5; earlier items are not re-sorted.
        val chatRequest = messages.sortedByDescending { it.unix }
        if (chatRequest.isNotEmpty()) {
            mItems.addAll(chatRequest)
        }
        // Runs even for an empty batch.
        notifyDataSetChanged()
    }

    fun clearItems() {
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // A position with no item gives null, which falls through to the chat request type.
            mItems.getOrNull(position)?.isLoader() == true -> LOADER_TYPE
            else -> CHAT_REQUEST_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems.getOrNull(position)

        // A chat request holder with no item at its position is left with its old contents.
        when (holder) {
            is LoaderHolder -> holder.onBind()
            is ChatRequestHolder -> item?.let { holder.onBind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADER_TYPE -> {
                onCreateLoader(parent)
            }
            else -> {
                // Inflated without attaching because RecyclerView attaches the row itself.
                ChatRequestHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_request,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
