/*
 * Binds join requesters to rows, giving loader placeholders appended during pagination their own
 * view type. mItems is filled from the manager either by full replacement or by appending only
 * users whose uid is not already present. notifyRequestProcessed removes a row by uid and then
 * fires onProcess, which the activity uses to re-check whether the list is empty.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomrequests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamedetails.gamerooms.userroommodels.RequesterRoomUser
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter

class JoinRequestAdapter(
        val roomId: String,
        val requestManager: JoinRequestManager
) : PaginatedAdapter<RequesterRoomUser>(R.attr.colorBackgroundDark) {
    companion object {
        private const val JOIN_REQUEST = 0
        private const val LOADER_TYPE = 3
    }

    var onProcess: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // check if the current item is a loader
        return if (mItems.getOrNull(position)?.isLoader() == true) LOADER_TYPE else JOIN_REQUEST
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOADER_TYPE) {
            onCreateLoader(viewGroup)
        } else {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.item_join_request, viewGroup, false)
            JoinRequestHolder(view, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read before the holder check, and loader holders bind without it.
        val user = mItems[position]
        if (holder is LoaderHolder) {
            holder.onBind()
        } else if (holder is JoinRequestHolder) {
            holder.onBind(user)
        }
    }

    /**
     * Example: mItems holds uids a and b, and the manager holds a, b, c and d, so c and d are
     * appended and insertion is notified at index 2 for 2 items; nothing is notified when no new
     * uid appears.
     */
    fun addPaginatedRequests() {
        val ogIndex = mItems.size
        val paginate = requestManager.requests.filter {
            mItems.find { item -> item.uid == it.uid } == null
        }

        if (paginate.isNotEmpty()) {
            mItems.addAll(paginate)
            notifyItemRangeInserted(ogIndex, mItems.size - ogIndex)
        }
    }

    fun addRequests() {
        // Full replacement also drops any loader row still in the list.
        mItems.clear()
        mItems.addAll(requestManager.requests)
        notifyDataSetChanged()
    }

    fun clear() {
        mItems.clear()
        notifyDataSetChanged()
    }

    fun notifyRequestProcessed(puid: String) {
        val i = mItems.indexOfFirst { it.uid == puid }
        // An unknown uid changes nothing, and onProcess is then not called.
        if (i >= 0) {
            mItems.removeAt(i)
            notifyItemRemoved(i)
            onProcess?.also { it() }
        }
    }
}
