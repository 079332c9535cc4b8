package com.brinetia.brinetia.view.activity.chat

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.chat.GameRoomManager
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Game rooms of a game: one created through the create wizard's last step is listed, and another's open room is joined. */
class GameRoomTest : AppTest() {

    @Test
    fun createdRoomIsListedAndAnotherOpenRoomJoined() {
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java)
        val game = GameListManager.getAllNoninstalledPaidGames().first()
        val backend = StartSupport.server.backend()
        val hostRoom = backend.createRoom(backend.createUser("roomhost", "secret-pass", null), game.packageNumber, "Speed runs", 0)

        // the wizard's steps fill the creator room (name, description, emoji); its last step picks "open" and creates
        UltraRoomManager.currentGameChatRoomManager = GameRoomManager(game.packageNumber).apply { createChatRoom(game) }
        UltraRoomManager.currentGameChatRoomManager!!.creatorRoom!!.apply {
            title = "Night owls"; shortDescription = "Late games"; longDescription = "Play after midnight"; emoji = "O"
        }
        val privacy = Robolectric.buildActivity(GameRoomPrivacyActivity::class.java).setup().get()
        privacy.findViewById<View>(R.id.privacy_open).performClick()
        privacy.findViewById<View>(R.id.next_button).performClick()
        StartSupport.settle()
        assertTrue(privacy.isFinishing)

        // the game's room list, fetched afresh
        val rooms = GameRoomManager(game.packageNumber)
        rooms.fetchItems(main, true)
        StartSupport.settle()
        assertEquals(listOf("Night owls"), rooms.createdRooms.map { it.title })
        assertEquals(listOf(uid), backend.roomMembers(rooms.createdRooms.single().roomId))
        val other = rooms.popularRooms.single()
        assertEquals("Speed runs", other.title)

        var joined = false
        rooms.joinGameRoom(main, other, { joined = true }, { _, message, _ -> throw AssertionError(message) })
        StartSupport.settle()
        assertTrue(joined)
        assertEquals(listOf(hostRoom), rooms.joinedRooms.map { it.roomId })
        assertTrue(backend.roomMembers(hostRoom).contains(uid))
    }
}
