/*
 * Shows chat requests as Conversation rows, each added batch ordered newest first, alongside
 * loader rows flagged by isLoader. Only two view types exist: loader and request.
 */
package com.brinetia.brinetia.recycler.adapter.chat

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatRequestHolder

class ChatRequestAdapter : PaginatedAdapter<Conversation>(R.attr.colorBackground) {

    fun addItems(messages: List<Conversation>) {
        // The batch is sorted by unix, newest first, and appended after existing rows, so the
        // order holds within a batch only.
        val sortedAnnouncements = messages.sortedByDescending { it.unix }
        if (sortedAnnouncements.isNotEmpty()) {
            mItems.addAll(sortedAnnouncements)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Every row that is not a loader, including an out-of-range position, becomes a request
        // row.
        return if (mItems.getOrNull(position)?.isLoader == true)
            VIEW_TYPE_LOADER
        else
            VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val conversation = mItems.getOrNull(position)

        when (viewHolder) {
            is LoaderHolder ->
                viewHolder.onBind()
            is ChatRequestHolder ->
                conversation?.let { viewHolder.onBind(it) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOADER) {
            // Loader holders come from the paginated base class.
            onCreateLoader(viewGroup)
        } else {
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_chat_request, viewGroup, false)

            ChatRequestHolder(view)
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADER = 1
    }
}
