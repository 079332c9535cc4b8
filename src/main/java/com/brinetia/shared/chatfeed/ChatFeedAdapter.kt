/*
 * Holds the chat feed list as Conversation items: a header row, an optional chat-requests row,
 * conversation rows and loader rows from the paginated base. addItems builds the first page as
 * header, then requests, then sorted conversations, and replaceItems and replaceConversation
 * update the rows in place. Each item's type and, for conversations, its seen state choose which
 * holder layout it uses. Rows are matched by pUid, so the update methods only touch conversations
 * that are already listed. Most changes notify the whole list, and replaceConversation sends move
 * and change notifications for individual rows.
 */
package com.brinetia.shared.chatfeed

import android.os.Handler
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brinetia.shared.R
import com.brinetia.shared.chatfeed.chatfeedtiles.ChatFeedHolder
import com.brinetia.shared.chatfeed.chatfeedtiles.ChatHeaderHolder
import com.brinetia.shared.chatfeed.chatfeedtiles.ChatRequestsHolder
import com.brinetia.shared.chatfeed.chatfeedtiles.ConversationHolder
import com.brinetia.shared.chatfeed.chatfeedtiles.ConversationNewHolder
import com.brinetia.shared.pagination.LoaderHolder
import com.brinetia.shared.pagination.PaginatedAdapter

class ChatFeedAdapter : PaginatedAdapter<Conversation>(R.color.colorBackground) {
    companion object {
        private const val CHAT_REQUESTS_TYPE = 0
        private const val CONVERSATION_TYPE = 1
        private const val CONVERSATION_NEW_TYPE = 2
        private const val LOADER_TYPE = 3
        private const val CHAT_HEADER_TYPE = 4
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    // replaces chat requests and existing conversations
    fun replaceItems(numRequests: Int, isMore: Boolean, conversations: List<Conversation>) {
        // No separate notify here, because replaceConversations ends with a full
        // notifyDataSetChanged that covers the requests row too.
        replaceChatRequest(numRequests, isMore, false)
        replaceConversations(conversations)
    }

    // replaces matching conversations in the list
    private fun replaceConversations(conversations: List<Conversation>) {
        // replace each conversation with the same user id
        for (conversation in conversations) {
            // Conversations with no matching pUid are skipped, not added.
            val index = items.indexOfFirst { it.pUid == conversation.pUid }
            if (index >= 0) {
                items[index] = conversation
            }
        }
        notifyDataSetChanged()
    }

    fun addConversations(conversations: List<Conversation>) {
        // add new conversations in sorted order
        val newValues = conversations.toMutableList()
        ChatFeedManager.sortConversations(newValues)

        if (newValues.isNotEmpty()) {
            items.addAll(newValues)
        }
        // The items change at once, but the notify is posted to the main thread and runs later, so
        // rows that addItems added just before are announced in the same refresh.
        Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
    }

    // set up initial and multi pagination chat feed
    fun addItems(numRequests: Int, isMore: Boolean, conversations: List<Conversation>) {
        // Nothing at all is added when there are no requests and no conversations, so a lone
        // header never appears; otherwise each call appends a new header.
        if (numRequests == 0 && conversations.isEmpty()) return
        // add chat header
        items.add(Conversation.ChatHeader())
        // add chat requests
        if (numRequests > 0) {
            items.add(Conversation.ChatRequests(numRequests, isMore))
        }
        // add conversations
        addConversations(conversations)
    }


    // replaces conversation in item list
    fun replaceConversation(conversation: Conversation) {
        val oldIndex = items.indexOfFirst { it.pUid == conversation.pUid }
        // The target is the first conversation row whose unix is lower than the updated one;
        // header and requests rows are never targets.
        val newIndex = items.indexOfFirst { it !is Conversation.ChatHeader && it !is Conversation.ChatRequests && it.unix < conversation.unix }

        if (oldIndex >= 0 && newIndex >= 0 && oldIndex != newIndex) {
            // move the conversation to its new position; newIndex counts the row itself, so a
            // move down inserts one position higher once the row is removed
            val targetIndex = if (newIndex > oldIndex) newIndex - 1 else newIndex
            items.removeAt(oldIndex)
            items.add(targetIndex, conversation)

            notifyItemMoved(oldIndex, targetIndex)
            // Both positions are refreshed after the move so the rows rebind with the new content
            // and type.
            notifyItemChanged(oldIndex)
            notifyItemChanged(targetIndex)
        } else if (oldIndex >= 0) {
            items[oldIndex] = conversation
            notifyItemChanged(oldIndex)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)

        return when {
            // Loader is checked first so it wins over the other checks.
            item?.isLoader() == true -> LOADER_TYPE
            item is Conversation.ChatRequests -> CHAT_REQUESTS_TYPE
            item is Conversation.ChatHeader -> CHAT_HEADER_TYPE
            item is Conversation -> {
                // A conversation is plain when seen or when its last message is empty; a null seen
                // flag with text counts as new.
                if (item.lastMessageSeen == true || item.lastMessage == "") {
                    CONVERSATION_TYPE
                } else {
                    CONVERSATION_NEW_TYPE
                }
            }
            else -> CONVERSATION_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)

        when (holder) {
            is LoaderHolder -> holder.onBind()
            is ChatFeedHolder -> item?.let { holder.onBind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                CHAT_REQUESTS_TYPE -> ChatRequestsHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_requests, parent, false))
                CONVERSATION_NEW_TYPE -> ConversationNewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_new, parent, false))
                // Loader rows are built by the paginated base.
                LOADER_TYPE -> onCreateLoader(parent)
                CHAT_HEADER_TYPE -> ChatHeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycler_header, parent, false))
                else -> ConversationHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_conversation, parent, false))
            }

    // create or replace chat requests view model
    fun replaceChatRequest(numRequests: Int, isMore: Boolean, withNotify: Boolean) {
        // create a chat requests view model
        if (numRequests > 0) {
            // replace chat requests view model if exists
            var index = items.indexOfFirst { it is Conversation.ChatRequests }
            if (index >= 0) {
                items[index] = Conversation.ChatRequests(numRequests, isMore)
                if (withNotify) {
                    notifyItemChanged(index)
                }
            } else if (itemCount == 0) { // no items, add the chat header with chat requests
                items.add(Conversation.ChatHeader())
                items.add(Conversation.ChatRequests(numRequests, isMore))

                if (withNotify) {
                    notifyItemRangeInserted(0, 2)
                }
            } else {
                // no chat requests view model, add it after the chat header
                index = items.indexOfFirst { it is Conversation.ChatHeader }
                // The requests row goes right after the header; with header at 0 it lands at 1,
                // and with no header the index is -1 so it lands at 0.
                items.add(index + 1, Conversation.ChatRequests(numRequests, isMore))

                if (withNotify) {
                    notifyItemInserted(index + 1)
                }
            }
        }
    }
}
