package com.brinetia.brinetia.view.activity.chat

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.chat.GameRoomManager
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.recycler.adapter.gameRoom.GameRoomAdapter
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.brinetia.brinetia.component.text.editText.BrinetiaEditCountText

/**
 * Game rooms of a game: one created through the create wizard's last step is listed, and another's open room is joined;
 * the room list's search bar finds a room by name; a private room's join request makes a member only once its owner approves.
 */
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
        val other = rooms.popularRooms.single { it.roomId == hostRoom } // other tests in this JVM may have left rooms of this game
        assertEquals("Speed runs", other.title)

        var joined = false
        rooms.joinGameRoom(main, other, { joined = true }, { _, message, _ -> throw AssertionError(message) })
        StartSupport.settle()
        assertTrue(joined)
        assertEquals(listOf(hostRoom), rooms.joinedRooms.map { it.roomId })
        assertTrue(backend.roomMembers(hostRoom).contains(uid))
    }

    @Test
    fun searchBarFindsARoomByName() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val pid = GameListManager.getAllNoninstalledPaidGames().last().packageNumber // apart from the first test's game
        val backend = StartSupport.server.backend()
        val host = backend.createUser("finder${StartSupport.nameNumber()}", "secret-pass", null)
        backend.createRoom(host, pid, "Night owls", 0)
        backend.createRoom(host, pid, "Speed runs", 0)

        // the game's room list holds the search bar, which opens the room search for that game
        UltraRoomManager.currentGameChatRoomManager = GameRoomManager(pid)
        val bar = GameRoomAdapter(main).onCreateViewHolder(FrameLayout(main), 4)
        bar.itemView.findViewById<View>(R.id.game_search_bar).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GameRoomSearchActivity::class.java.name, intent.component!!.className)
        val search = Robolectric.buildActivity(GameRoomSearchActivity::class.java, intent).setup().get()

        search.findViewById<EditText>(R.id.search_box).apply { setText("owls") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartSupport.settleUntil { search.findViewById<RecyclerView>(R.id.search_results).visibility == View.VISIBLE }
        val results = search.findViewById<RecyclerView>(R.id.search_results).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertEquals(View.VISIBLE, results.visibility)
        val shown = texts(results)
        assertTrue(shown.toString(), shown.contains("Night owls"))
        assertFalse(shown.toString(), shown.contains("Speed runs"))
    }

    @Test
    fun privateRoomJoinRequestMakesAMemberOnlyOnceTheOwnerApproves() {
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java)
        val pid = GameListManager.getAllNoninstalledPaidGames().last().packageNumber // apart from the first test's game
        val backend = StartSupport.server.backend()
        val guest = "guest${StartSupport.nameNumber()}"
        val other = backend.createUser(guest, "secret-pass", null)
        val hostRoom = backend.createRoom(other, pid, "Secret club", 1)
        val ownRoom = backend.createRoom(uid, pid, "Inner circle", 1)

        // asking to join another's private room: the request waits, no membership yet
        val rooms = GameRoomManager(pid).also { UltraRoomManager.currentGameChatRoomManager = it }
        rooms.fetchItems(main, true)
        StartSupport.settle()
        var requested = false
        rooms.requestToJoinGameRoom(main, rooms.popularRooms.single { it.roomId == hostRoom }, "let me in",
            { requested = true }, { _, message, _ -> throw AssertionError(message) })
        StartSupport.settle()
        assertTrue(requested)
        assertFalse(backend.roomMembers(hostRoom).contains(uid))

        // the owner's request list: approving the waiting request makes the requester a member
        backend.requestRoom(other, pid, ownRoom, "hello")
        assertFalse(backend.roomMembers(ownRoom).contains(other))
        val requests = Robolectric.buildActivity(JoinRequestActivity::class.java,
            Intent(main, JoinRequestActivity::class.java).putExtra(JoinRequestActivity.ROOM_ID_ARG, ownRoom)).setup().get()
        StartSupport.settle()
        val list = requests.findViewById<RecyclerView>(R.id.request_recycler).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertTrue(texts(list).toString(), texts(list).contains(guest))
        list.getChildAt(0).findViewById<View>(R.id.confirm_button).performClick()
        StartSupport.settle()
        assertEquals(listOf(uid, other), backend.roomMembers(ownRoom))
    }

    @Test
    fun chatTabListsTheRoomsTheUserIsIn() {
        UltraRoomManager.clear() // the singleton outlives a test in this JVM
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        val backend = StartSupport.server.backend()
        val game = GameListManager.getAllNoninstalledPaidGames().first()
        backend.createRoom(uid, game.packageNumber, "Night owls", 0)
        backend.createRoom(backend.createUser("otherhost", "secret-pass", null), game.packageNumber, "Not mine", 0)

        // the chat tab's header loads the user's active rooms (its room strip shows UltraRoomManager.activeRooms)
        main.selectTab(5)
        StartSupport.settle(3000)
        assertEquals(listOf("Night owls"), UltraRoomManager.activeRooms.map { it.title })
    }

    @Test
    fun nameStepTakesATypedNameAndDescription() {
        StoredUser.complete()
        StartSupport.follow(LaunchActivity::class.java)
        val screen = Robolectric.buildActivity(GameRoomNameActivity::class.java).setup().get()
        val name = screen.findViewById<BrinetiaEditCountText>(R.id.game_room_name_edit)
        val desc = screen.findViewById<BrinetiaEditCountText>(R.id.game_room_desc_edit)
        // the layout gives the fields no max length
        name.editText.setText("Night owls")
        desc.editText.setText("Late games")
        assertEquals("Night owls", name.text)
        assertTrue(screen.findViewById<View>(R.id.next_button).isEnabled)
    }
}
