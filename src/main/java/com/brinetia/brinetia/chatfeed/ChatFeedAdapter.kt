/*
 * Backs a chat feed list with a flat list of Conversation rows: an optional header row, an
 * optional chat-requests row, then conversations kept newest first by unix, plus loader rows from
 * the paginated base. addItems builds the initial list, addConversations appends later pages, and
 * the replace methods patch existing rows in place or move them to keep that order.
 * getItemViewType picks a layout from each row's class and seen state. onCreateViewHolder keeps
 * the most recent header holder so that game-room updates and clearItems can reach it.
 */
package com.brinetia.brinetia.chatfeed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.chatfeed.chatfeedtiles.ChatFeedHolder
import com.brinetia.brinetia.chatfeed.chatfeedtiles.ChatHeaderHolder
import com.brinetia.brinetia.chatfeed.chatfeedtiles.ChatRequestsHolder
import com.brinetia.brinetia.chatfeed.chatfeedtiles.ConversationHolder
import com.brinetia.brinetia.chatfeed.chatfeedtiles.ConversationNewHolder
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.mixlist.gamelists.Listception
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

class ChatFeedAdapter(val recyclerView: SmoothPaginatedRecycler? = null): PaginatedAdapter<Conversation>(R.attr.colorBackground) {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they must stay
     * distinct, and any id not matched falls through to the plain conversation layout.
     */
    companion object {
        private const val CHAT_REQUESTS_TYPE = 0
        private const val CONVERSATION_TYPE = 1
        private const val CONVERSATION_NEW_TYPE = 2
        private const val LOADER_TYPE = 3

        private const val CHAT_HEADER_TYPE = 4
    }

    /**
     * Set each time a header holder is created and null until then, so updateGameRoom,
     * updateGameRooms and clearItems do nothing to the header before it is first created.
     */
    private var mChatHeader: ChatHeaderHolder? = null

    /**
     * Overwrites rows whose pUid matches and leaves their positions unchanged; conversations with
     * no matching row are dropped rather than added.
     */
    private fun replaceConversations(replaceItems: List<Conversation>) {
        for(conv in replaceItems) {
            val index = mItems.indexOfFirst {
                it.pUid == conv.pUid
            }

            if(index >= 0) {
                mItems[index] = conv
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The incoming page is sorted on a copy before being appended, so the caller's list is not
     * reordered; the refresh is posted to the main looper so it runs on the UI thread wherever
     * this is called from.
     */
    fun addConversations(conversations: List<Conversation>) {
        val convs = conversations.toMutableList()
        ChatFeedManager.sortConversations(convs)
        if(convs.isNotEmpty()) {
            mItems.addAll(convs)
        }
        Handler(Looper.getMainLooper()).post {
            notifyDataSetChanged()
        }
    }

    /**
     * The header row is only created when there is something to show, and a requests row follows
     * it only for a positive count, so the conversations start at index 1 or 2.
     */
    fun addItems(numRequests: Int, isMore: Boolean, conversations: List<Conversation>) {
        if(numRequests != 0 || conversations.isNotEmpty()) {
            mItems.add(Conversation.ChatHeader())
            if (numRequests > 0) {
                mItems.add(Conversation.ChatRequests(numRequests, isMore))
            }
            addConversations(conversations)
        }
    }

    fun clearItems() {
        mItems.clear()
        mChatHeader?.clear()
        notifyDataSetChanged()
    }

    /**
     * Order matters: loader is checked first, then the two marker rows; a conversation gets the
     * "new" layout only when it is unseen and has a non-empty last message, so an unseen
     * conversation with no message still uses the plain layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mItems.getOrNull(position)
        return if(item != null && item.isLoader()) {
            LOADER_TYPE
        } else if(item is Conversation.ChatRequests) {
            CHAT_REQUESTS_TYPE
        } else if(item is Conversation.ChatHeader) {
            CHAT_HEADER_TYPE
        } else if(item != null && !item.lastMessageSeen && item.lastMessage != "") {
            CONVERSATION_NEW_TYPE
        } else {
            CONVERSATION_TYPE
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems.getOrNull(position)
        if(viewHolder is LoaderHolder) {
            viewHolder.onBind()
        } else if(viewHolder is ChatFeedHolder && item != null) {
            viewHolder.onBind(item)
        }

        // Holders that implement Listception are handed the outer recycler when one was supplied
        // to the adapter.
        if (recyclerView != null) {
            (viewHolder as? Listception)?.notifyMainRecycler(recyclerView)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHAT_REQUESTS_TYPE -> {
                ChatRequestsHolder(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_requests, viewGroup, false)
                )
            }
            CONVERSATION_NEW_TYPE -> {
                ConversationNewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_conversation_new, viewGroup, false)
                )
            }
            CHAT_HEADER_TYPE -> {
                ChatHeaderHolder(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_feed_header, viewGroup, false)
                ).also {
                    mChatHeader = it
                }
            }
            LOADER_TYPE -> {
                onCreateLoader(viewGroup)
            }
            else -> {
                ConversationHolder(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_conversation, viewGroup, false)
                )
            }
        }
    }

    /**
     * The header's scroll state is saved before the holder is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if(holder is ChatHeaderHolder) {
            holder.saveScrollState()
        }
    }

    /**
     * A count of zero or less changes nothing. An existing requests row is overwritten; on an
     * empty list a header and a requests row are both inserted; otherwise the requests row goes
     * directly after the header. Passing withNotify false lets replaceItems leave the redraw to
     * the full refresh in replaceConversations.
     */
    fun replaceChatRequest(numRequests: Int, isMore: Boolean, withNotify: Boolean) {
        if(numRequests > 0) {
            val index = mItems.indexOfFirst {
                it is Conversation.ChatRequests
            }

            if(index >= 0) {
                mItems[index] = Conversation.ChatRequests(numRequests, isMore)
                if(withNotify) {
                    notifyItemChanged(index)
                }
            } else if(itemCount == 0) {
                mItems.add(Conversation.ChatHeader())
                mItems.add(Conversation.ChatRequests(numRequests, isMore))
                if(withNotify) {
                    notifyItemRangeInserted(0, 2)
                }
            } else {
                val idx = mItems.indexOfFirst {
                    it is Conversation.ChatHeader
                }
                mItems.add(idx+1, Conversation.ChatRequests(numRequests, isMore))
                if(withNotify) {
                    notifyItemInserted(idx+1)
                }
            }
        }
    }

    fun replaceConversation(conversation: Conversation) {
        // Check moving
        // If pUid exists in list, move it to the first index with an older unix

        var index = mItems.indexOfFirst {
            it.pUid == conversation.pUid
        }

        // First real conversation older than the update, which is the slot the updated row belongs
        // in, since rows are kept newest first. Example: with [Header, Requests, A 50, B 40, C 30]
        // and C updated to 60, index is 4 and orderId is 2, so C moves to position 2.
        var orderId = mItems.indexOfFirst {
            it !is Conversation.ChatHeader &&
            it !is Conversation.ChatRequests &&
            it.unix < conversation.unix
        }

        // Moving down, A at index 2 updated to 35 finds C at 4, which becomes 3 and gives [Header,
        // Requests, B, A, C]. When nothing is older, or the row already sits in its slot, it is
        // updated in place; a pUid not in the list changes nothing.
        if(index >= 0 && orderId >= 0 && index != orderId) {
            // orderId counts the item itself, so a move down lands one slot higher once it is
            // removed
            if (orderId > index) orderId--
            mItems.removeAt(index)
            mItems.add(orderId, conversation)
            notifyItemMoved(index, orderId)
            notifyItemChanged(index)
            notifyItemChanged(orderId)
        } else if(index >= 0) {
            mItems[index] = conversation
            notifyItemChanged(index)
        }
    }

    /**
     * Updates the requests row without notifying, then relies on the notifyDataSetChanged in
     * replaceConversations to redraw everything.
     */
    fun replaceItems(numRequests: Int, isMore: Boolean, conversations: List<Conversation>) {
        replaceChatRequest(numRequests, isMore, false)
        replaceConversations(conversations)
    }

    fun updateGameRoom(gameRoom: GameRoom) {
        mChatHeader?.updateGameRoom(gameRoom)
    }

    fun updateGameRooms() {
        mChatHeader?.updateGameRooms()
    }
}
