package com.brinetia.brinetia.view.activity.chat

import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.views.chat.PrivateChatEditText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** In an open private chat, a message typed and sent reaches the other user through the chat server, which keeps it, and what the other user sends shows in the chat. */
class PrivateChatTest : AppTest() {

    @Test
    fun messagesGoBothWaysThroughTheChatServer() {
        ChatFeedManager.clearChatFeed() // as logout leaves it: the singleton outlives a test in this JVM
        val uid = StoredUser.complete().uid
        val backend = StartSupport.server.backend()
        val friend = backend.createUser("chatpal${StartSupport.nameNumber()}", "secret-pass", null)
        val cid = backend.requestChat(friend, uid)
        backend.approveChat(cid, uid)
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(5)
        StartSupport.settle(3000)
        // opened as a conversation row of the chat tab opens it
        val conversation = ChatFeedManager.conversations.single { it.cid == cid }
        val intent = Intent(main, PrivateChatActivity::class.java).putExtra("conversation", conversation)
        val opened = Robolectric.buildActivity(PrivateChatActivity::class.java, intent).setup()
        val chat = opened.get()
        StartSupport.settle(3000)

        // the other user, connected with the app's own chat client
        val received = mutableListOf<JSONObject>()
        val other = ChatWebSocket("chat/conversation?room=$cid&uid=$friend", cid).apply { onMessage = { received.add(it) } }
        other.connect(main)
        StartSupport.settle(2000)

        val input = chat.findViewById<PrivateChatEditText>(R.id.message_text)
        input.mEditView.setText("see you in the game")
        input.mSend.performClick()
        StartSupport.settle(2000)
        assertEquals(listOf("see you in the game"), backend.messages(cid).map { it.getString("msg") })
        assertEquals(listOf("see you in the game"), received.map { it.getString("msg") })

        other.send("on my way", System.currentTimeMillis(), 0)
        StartSupport.settle(2000)
        other.disconnect()
        val both = listOf("see you in the game", "on my way")
        val shown = texts(chat.findViewById(R.id.scroll_view))
        assertTrue(shown.toString(), shown.containsAll(both))

        // opened again, the chat loads both from the conversation's history
        opened.pause().stop().destroy()
        val reopened = Robolectric.buildActivity(PrivateChatActivity::class.java, intent).setup().get()
        StartSupport.settle(3000)
        val history = texts(reopened.findViewById(R.id.scroll_view))
        assertTrue(history.toString(), history.containsAll(both))
    }
}
