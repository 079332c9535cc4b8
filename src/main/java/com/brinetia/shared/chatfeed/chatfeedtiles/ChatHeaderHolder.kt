/*
 * Holder for the header row; onBind ignores the Conversation, so the row shows its inflated layout
 * unchanged.
 */
package com.brinetia.shared.chatfeed.chatfeedtiles

import android.support.v7.widget.RecyclerView
import android.view.View
import com.brinetia.shared.chatfeed.Conversation

class ChatHeaderHolder(val view : View) : RecyclerView.ViewHolder(view), ChatFeedHolder {

    override fun onBind(conversation: Conversation) {

    }
}
