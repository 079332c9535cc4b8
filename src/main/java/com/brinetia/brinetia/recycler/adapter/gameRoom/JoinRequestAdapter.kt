/*
 * Shows the join requests for one room in a paginated list, copying them from the
 * JoinRequestManager into the inherited mItems list. Requests arrive either as a full replacement
 * through addRequests or as an appended page through addPaginatedRequests. Processed requests
 * leave through notifyRequestProcessed, which then fires onProcess. Loader rows get view type 3
 * and a holder from onCreateLoader; every other row gets a JoinRequestHolder, which is given this
 * adapter.
 */
package com.brinetia.brinetia.recycler.adapter.gameRoom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.RequesterRoomUser
import com.brinetia.brinetia.model.singleton.chat.JoinRequestManager
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.JoinRequestHolder

class JoinRequestAdapter(
    val roomId: String,
    val requestManager: JoinRequestManager
) : PaginatedAdapter<RequesterRoomUser>(R.attr.colorBackgroundDark) {

    companion object

    /**
     * Fired after notifyRequestProcessed has removed a row, and not when the uid was not found.
     */
    var onProcess: (() -> Unit)? = null

    /**
     * Appends only requests whose uid is not yet listed. For example, with 3 rows listed and 5
     * fetched, of which 2 are new, 2 rows are inserted at position 3.
     */
    fun addPaginatedRequests() {
        val currentSize = mItems.size
        val requests = requestManager.getRequests()
        val requestsToAdd = requests.filter { request ->
            mItems.find { it.uid == request.uid } == null
        }
        // With no new uids nothing is added and no notification is sent.
        if (requestsToAdd.isNotEmpty()) {
            requestsToAdd.forEach {
                mItems.add(it)
            }
            notifyItemRangeInserted(currentSize, mItems.size - currentSize)
        }
    }

    fun addRequests() {
        // Replaces every row, so any loader row in mItems is dropped too.
        mItems.clear()
        mItems.addAll(requestManager.getRequests())

        notifyDataSetChanged()
    }

    fun clear() {
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = mItems.getOrNull(position)
        return when {
            item != null && item.isLoader -> 3
            else -> 0
        }
    }

    fun notifyRequestProcessed(puid: String) {
        // Only the first row with that uid is removed.
        val index = mItems.indexOfFirst { it.uid == puid }
        if (index >= 0) {
            mItems.removeAt(index)
            notifyItemRemoved(index)

            onProcess?.invoke()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val request = mItems[position]
        when (holder) {
            is LoaderHolder -> {
                holder.onBind()
            }
            is JoinRequestHolder -> {
                holder.onBind(request)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> onCreateLoader(viewGroup)
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_join_request, viewGroup, false
                )
                JoinRequestHolder(view, this)
            }
        }
    }
}
