/*
 * Drives a chat feed RecyclerView from one flat list, mItems, where a header marker, an optional
 * requests-count marker and conversation rows sit side by side. getItemViewType maps each item to
 * one of five view types, and onCreateViewHolder inflates the matching holder. The header holder
 * it creates is kept so that clearing and game-room updates can reach it directly. addItems builds
 * a feed as header, then requests, then sorted conversations, while the replace methods edit rows
 * in place and send fine-grained notifications. After binding, any holder that implements
 * Listception is handed the outer recycler.
 */
package com.brinetia.brinetia.recycler.adapter.chat

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatFeedHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatHeaderHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatRequestsHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ConversationHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ConversationNewHolder
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception

class ChatFeedAdapter(
    val recyclerView: SmoothPaginatedRecycler?
) : PaginatedAdapter<Conversation>(R.attr.colorBackground) {

    /**
     * Only the most recently created header holder is kept. It is null until a header row is
     * inflated, and while it is null, clearItems and the game-room methods skip it.
     */
    private var chatHeaderHolder: ChatHeaderHolder? = null

    private fun notifyAdapter(adapter: PaginatedAdapter<Conversation>) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Each incoming conversation overwrites the existing row with the same pUid. Conversations not
     * already in the list are ignored, not added, and one full refresh follows.
     */
    private fun updateItems(conversations: List<Conversation>) {
        for (conversation in conversations) {
            val index = mItems.indexOfFirst { it.pUid == conversation.pUid }
            if (index >= 0)
                mItems[index] = conversation
        }
        notifyDataSetChanged()
    }

    fun addConversations(conversations: List<Conversation>) {
        // Sorting a copy leaves the caller's list untouched. The sorted batch is appended after
        // the rows already present, so the ordering covers this batch only.
        val sortedConversations = conversations.toMutableList()
        ChatFeedManager.sortConversations(sortedConversations)
        if (sortedConversations.isNotEmpty()) {
            mItems.addAll(sortedConversations)
        }
        // The list changes at once, but the refresh is queued to run later on the main thread.
        Handler(Looper.getMainLooper()).post {
            notifyAdapter(this)
        }
    }

    fun addItems(numRequests: Int, isMore: Boolean, conversations: List<Conversation>) {
        // With no requests and no conversations, not even a header is added. For example,
        // addItems(2, false, emptyList()) yields a header row and a requests row, while
        // addItems(0, false, emptyList()) yields no rows.
        if (numRequests == 0 && conversations.isEmpty()) return

        mItems.add(Conversation.ChatHeader())

        if (numRequests > 0) {
            mItems.add(Conversation.ChatRequests(numRequests, isMore))
        }

        addConversations(conversations)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        mItems.clear()
        // The cached header holder is cleared but still referenced, so later game-room updates
        // still reach it.
        chatHeaderHolder?.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = mItems.getOrNull(position)

        // Loader rows are checked first. A conversation counts as new only when its last message
        // is unseen and not empty. An out-of-range position gives a null item and falls through to
        // VIEW_TYPE_ITEM.
        return if (item?.isLoader == true) {
            VIEW_TYPE_LOADER
        } else
            when (item) {
                is Conversation.ChatRequests ->
                    VIEW_TYPE_REQUESTS
                is Conversation.ChatHeader ->
                    VIEW_TYPE_HEADER
                else ->
                    if (item?.lastMessageSeen == false && item.lastMessage != "")
                        VIEW_TYPE_ITEM_NEW
                    else
                        VIEW_TYPE_ITEM
            }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val section = mItems.getOrNull(position)

        // A holder that is neither a LoaderHolder nor a ChatFeedHolder gets no onBind call here.
        when (viewHolder) {
            is LoaderHolder ->
                viewHolder.onBind()
            is ChatFeedHolder ->
                section?.let { viewHolder.onBind(it) }
        }

        (recyclerView)?.let {
            (viewHolder as? Listception)?.notifyMainRecycler(it)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM_NEW -> {
                val view =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_conversation_new, viewGroup, false)

                ConversationNewHolder(view)
            }
            VIEW_TYPE_REQUESTS -> {
                val view =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_chat_requests, viewGroup, false)

                ChatRequestsHolder(view)
            }
            VIEW_TYPE_HEADER -> {
                val view =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_chat_feed_header, viewGroup, false)

                // Remembered so that clearItems, updateGameRoom and updateGameRooms can reach the
                // header row.
                ChatHeaderHolder(view).also {
                    chatHeaderHolder = it
                }
            }
            VIEW_TYPE_LOADER -> {
                onCreateLoader(viewGroup)
            }
            else -> {
                val view =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_conversation, viewGroup, false)

                ConversationHolder(view)
            }
        }
    }

    /**
     * The header saves its scroll state before the holder is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ChatHeaderHolder)?.saveScrollState()
    }

    fun replaceChatRequest(numRequests: Int, isMore: Boolean, withNotify: Boolean) {
        // A count of zero or less changes nothing, so an existing requests row stays as it was.
        if (numRequests > 0) {
            val oldIndex = mItems.indexOfFirst { it is Conversation.ChatRequests }
            if (oldIndex >= 0) {
                mItems[oldIndex] = Conversation.ChatRequests(numRequests, isMore)
                if (withNotify) notifyItemChanged(oldIndex)
            } else if (itemCount == 0) {
                mItems.add(Conversation.ChatHeader())
                mItems.add(Conversation.ChatRequests(numRequests, isMore))
                if (withNotify) notifyItemRangeInserted(0, 2)
            } else {
                // If no header exists, headerIndex is -1 and the requests row goes to position 0.
                val headerIndex = mItems.indexOfFirst { it is Conversation.ChatHeader }
                val newIndex = headerIndex + 1
                mItems.add(
                    newIndex,
                    Conversation.ChatRequests(numRequests, isMore)
                )
                if (withNotify) notifyItemInserted(newIndex)
            }
        }
    }

    fun replaceConversation(conversation: Conversation) {
        val oldIndex = mItems.indexOfFirst { it.pUid == conversation.pUid }
        // The target is the first conversation row older than the update, which assumes rows are
        // kept newest first. For example, with header, A(90), B(80), C(70), updating C to 95 gives
        // oldIndex 3 and newIndex 1, so C moves to position 1. Updating C to 75 finds C itself at
        // 3, so the row is replaced in place.
        val newIndex = mItems.indexOfFirst {
            it !is Conversation.ChatHeader && it !is Conversation.ChatRequests &&
                    it.unix < conversation.unix
        }
        // The row is removed before reinsertion, while newIndex counts positions in the list with
        // it; a downward move therefore inserts one position higher.
        if (oldIndex >= 0 && newIndex >= 0 && oldIndex != newIndex) {
            val targetIndex = if (newIndex > oldIndex) newIndex - 1 else newIndex
            mItems.removeAt(oldIndex)
            mItems.add(targetIndex, conversation)
            notifyItemMoved(oldIndex, targetIndex)
            // A move alone does not rebind content, so both positions are also marked changed.
            notifyItemChanged(oldIndex)
            notifyItemChanged(targetIndex)
        } else if (oldIndex >= 0) {
            mItems[oldIndex] = conversation
            notifyItemChanged(oldIndex)
        }
    }

    fun replaceItems(numRequests: Int, isMore: Boolean, conversations: List<Conversation>) {
        // The requests row is changed without notifying, because the full refresh in updateItems
        // covers it.
        replaceChatRequest(numRequests, isMore, false)
        updateItems(conversations)
    }

    fun updateGameRoom(gameRoom: GameRoom) {
        // This does nothing until a header holder has been created.
        chatHeaderHolder?.updateGameRoom(gameRoom)
    }

    fun updateGameRooms() {
        chatHeaderHolder?.updateGameRooms()
    }

    companion object {
        const val VIEW_TYPE_REQUESTS = 0
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_ITEM_NEW = 2
        const val VIEW_TYPE_LOADER = 3
        const val VIEW_TYPE_HEADER = 4
    }
}
