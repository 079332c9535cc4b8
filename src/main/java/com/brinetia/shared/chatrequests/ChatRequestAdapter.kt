/*
 * Holds Conversation items in the inherited items list and turns each into a view. Entries whose
 * isLoader is true get the base class's loader view, and all other entries get a ChatRequestHolder
 * inflated from item_chat_request. addItems sorts only the incoming batch and appends it, so the
 * list is ordered within each batch but not across batches.
 */
package com.brinetia.shared.chatrequests

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brinetia.shared.R
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.pagination.LoaderHolder
import com.brinetia.shared.pagination.PaginatedAdapter

class ChatRequestAdapter : PaginatedAdapter<Conversation>(R.color.colorBackground) {

    companion object {
        private const val CHAT_REQUEST_TYPE = 0
        private const val LOADER_TYPE = 1
    }

    /**
     * A position past the end of items gives null, which falls to the chat request type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when (item?.isLoader) {
            true -> LOADER_TYPE
            else -> CHAT_REQUEST_TYPE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADER_TYPE -> onCreateLoader(viewGroup)
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_request, viewGroup, false)
                ChatRequestHolder(view)
            }
        }
    }

    /**
     * A LoaderHolder is bound without data. A ChatRequestHolder is bound only when an item exists
     * at that position, so with a null item it keeps its earlier contents.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        val item = items.getOrNull(pos)

        if (viewHolder is LoaderHolder) {
            viewHolder.onBind()
        } else if (viewHolder is ChatRequestHolder && item != null) {
            viewHolder.onBind(item)
        }
    }

    fun addItems(messages: List<Conversation>) {
        // Example: existing rows [12, 10] plus a batch with unix [5, 9, 7] gives [12, 10, 9, 7,
        // 5]. A later batch [15] would be placed after 5.
        val sorted = messages.sortedByDescending { it.unix }
        if (sorted.isNotEmpty()) items.addAll(sorted)
        // The adapter is notified even when the batch is empty and nothing was added.
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

}
