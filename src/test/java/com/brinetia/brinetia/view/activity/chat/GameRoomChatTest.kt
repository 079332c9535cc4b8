package com.brinetia.brinetia.view.activity.chat

import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.singleton.chat.GameRoomManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.views.chat.GameRoomEditText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** In a joined game room's open chat, a message typed and sent reaches another member through the chat server, and what that member sends shows in the chat; a non-member's connection to the room is refused. */
class GameRoomChatTest : AppTest() {

    @Test
    fun membersChatAndANonMemberIsRefused() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val pid = GameListManager.getAllNoninstalledPaidGames().first().packageNumber
        val backend = StartSupport.server.backend()
        val host = backend.createUser("roomhost${StartSupport.nameNumber()}", "secret-pass", null)
        val cid = backend.createRoom(host, pid, "Speed runs", 0)

        // joined from the game's room list, then opened as the list's row opens a member's room
        val rooms = GameRoomManager(pid)
        rooms.fetchItems(main, true)
        StartSupport.settle()
        rooms.joinGameRoom(main, rooms.popularRooms.single(), {}, { _, message, _ -> throw AssertionError(message) })
        StartSupport.settle()
        val room = rooms.joinedRooms.single()
        val intent = Intent(main, GameRoomChatActivity::class.java).putExtra("room_id_arg", cid).putExtra("room_arg", room)
        val chat = Robolectric.buildActivity(GameRoomChatActivity::class.java, intent).setup().get()
        StartSupport.settle(3000)

        // the room's host, connected with the app's own chat client
        val received = mutableListOf<JSONObject>()
        val other = ChatWebSocket("chat/gameroom?room=$cid&uid=$host&pid=", cid).apply { onMessage = { received.add(it) } }
        other.connect(main)
        StartSupport.settle(2000)

        val input = chat.findViewById<GameRoomEditText>(R.id.message_text)
        input.mEditView.setText("who is up for a race")
        input.mSend.performClick()
        StartSupport.settle(2000)
        assertEquals(listOf("who is up for a race"), received.map { it.getString("msg") })

        other.send("me, in five minutes", System.currentTimeMillis(), 0)
        StartSupport.settle(2000)
        other.disconnect()
        val shown = texts(chat.findViewById(R.id.room_recycler))
        assertTrue(shown.toString(), shown.containsAll(listOf("who is up for a race", "me, in five minutes")))

        // a user who is no member is refused the room
        val stranger = backend.createUser("outsider${StartSupport.nameNumber()}", "secret-pass", null)
        val errors = mutableListOf<String>()
        val outsider = ChatWebSocket("chat/gameroom?room=$cid&uid=$stranger&pid=", cid).apply { onError = { errors.add(it) } }
        outsider.connect(main)
        StartSupport.settle(2000)
        assertFalse(outsider.isConnected())
        assertEquals(1, errors.size)
    }
}
