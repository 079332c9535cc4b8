package com.brinetia.brinetia.chatrequests

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.chat.PrivateChatActivity
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A chat request another user sent shows in the chat tab's requests, and accepting it in the private chat starts the conversation. */
class ChatRequestTest : AppTest() {

    @Test
    fun receivedRequestIsListedAndAcceptedIntoAConversation() {
        ChatFeedManager.clearChatFeed() // as logout leaves it: the singleton outlives a test in this JVM
        val uid = StoredUser.complete().uid
        val backend = StartSupport.server.backend()
        val friend = backend.createUser("chatfriend", "secret-pass", null)
        val cid = backend.requestChat(friend, uid)
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity

        // the chat tab loads the feed
        main.selectTab(5)
        StartSupport.settle(3000)
        assertEquals(listOf(friend), ChatFeedManager.chatRequests.map { it.pUid })

        // its requests row opens the requests screen; the request is tapped there
        val requests = Robolectric.buildActivity(ChatRequestActivity::class.java).setup().get()
        StartSupport.settle()
        assertTrue(texts(requests.recycler!!).toString(), texts(requests.recycler!!).contains("chatfriend"))
        requests.recycler!!.getChildAt(0).findViewById<View>(R.id.shrinkable).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val chat = Robolectric.buildActivity(PrivateChatActivity::class.java, opened).setup().get()
        StartSupport.settle()

        chat.findViewById<View>(R.id.accept_button).performClick()
        StartSupport.settle()
        assertEquals(1, backend.chatState(cid))
        assertEquals(View.GONE, chat.findViewById<View>(R.id.buttons_holder).visibility)
        assertEquals(listOf(friend), ChatFeedManager.conversations.map { it.pUid })
        assertTrue(ChatFeedManager.chatRequests.isEmpty())
    }
}
