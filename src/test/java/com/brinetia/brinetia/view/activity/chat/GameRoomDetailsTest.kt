package com.brinetia.brinetia.view.activity.chat

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.flexbox.FlexboxLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.chat.GameRoomManager
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.recycler.adapter.user.UserListAdapter
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.GameRoomDetailsHolder
import org.json.JSONObject
import com.brinetia.brinetia.recycler.adapter.gameRoom.GameRoomAdapter
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.sheet.chat.ChatOptionsSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A room's details screen, opened from the game's room list, shows the room and its members; from the
 * details of their own room a creator edits it, and the new name is saved on the server. A member leaves
 * from the details' menu; a creator removes a member through the kick option of a chat message's long-press sheet.
 */
class GameRoomDetailsTest : AppTest() {

    /** Taps the room's row in the game's room list (as the list's holder binds it) and opens the screen it starts. */
    private fun openFromRoomList(main: Activity, rooms: GameRoomManager, roomId: String): GameRoomDetailsActivity {
        val holder = GameRoomAdapter(main).onCreateViewHolder(FrameLayout(main), 1)
        (holder as com.brinetia.brinetia.recycler.viewHolder.gameRoom.LongGameRoomHolder).onBind(rooms.getGameRoom(roomId)!!)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        holder.itemView.findViewById<View>(R.id.room_button).performClick()
        val intent = app.nextStartedActivity
        assertEquals(GameRoomDetailsActivity::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(GameRoomDetailsActivity::class.java, intent).setup().get()
        StartSupport.settle()
        assertTrue(!details.isFinishing)
        return details
    }

    private fun shown(details: Activity): List<String> = texts(details.findViewById<RecyclerView>(R.id.room_recycler).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    })

    @Test
    fun detailsFromTheRoomListShowTheRoomAndItsMembers() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val pid = GameListManager.getAllNoninstalledPaidGames().first().packageNumber
        val backend = StartSupport.server.backend()
        val hostName = "host${StartSupport.nameNumber()}"
        val host = backend.createUser(hostName, "secret-pass", null)
        val guestName = "guest${StartSupport.nameNumber()}"
        val guest = backend.createUser(guestName, "secret-pass", null)
        val room = backend.createRoom(host, pid, "Marathon club", 1)
        backend.requestRoom(guest, pid, room, "hi")
        val rooms = GameRoomManager(pid).also { UltraRoomManager.currentGameChatRoomManager = it }
        rooms.fetchItems(main, true)
        StartSupport.settle()

        val details = openFromRoomList(main, rooms, room)
        assertTrue(shown(details).toString(), shown(details).containsAll(listOf("Marathon club", hostName)))
        assertTrue(shown(details).toString(), !shown(details).contains(guestName)) // asked to join, not a member
    }

    /** A creator's own room, its details opened from the room list and the edit screen from their dots menu. */
    private fun openEditOfOwnRoom(title: String): Pair<String, GameRoomEditActivity> {
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java)
        val pid = GameListManager.getAllNoninstalledPaidGames().first().packageNumber
        val room = StartSupport.server.backend().createRoom(uid, pid, title, 0)
        val rooms = GameRoomManager(pid).also { UltraRoomManager.currentGameChatRoomManager = it }
        rooms.fetchItems(main, true)
        StartSupport.settle()
        val details = openFromRoomList(main, rooms, room)

        // the details' dots menu: the creator's only option opens the edit screen
        details.findViewById<View>(R.id.dots_button).performClick()
        StartSupport.settle(300)
        val spinner = details.findViewById<Spinner>(R.id.spinner)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner, 0, 0)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GameRoomEditActivity::class.java.name, intent.component!!.className)
        return room to Robolectric.buildActivity(GameRoomEditActivity::class.java, intent).setup().get()
    }

    @Test
    fun creatorEditsTheRoomNameFromItsDetails() {
        val (room, edit) = openEditOfOwnRoom("Inner circle")

        edit.findViewById<EditText>(R.id.game_room_title_edit).setText("Outer circle")
        edit.findViewById<EditText>(R.id.game_room_short_edit).setText("Close friends") // required, and the room has none yet
        edit.findViewById<View>(R.id.edit_button).performClick()
        StartSupport.settle()
        assertTrue(edit.isFinishing)
        assertEquals(listOf("Outer circle", "Close friends"), StartSupport.server.backend().roomDetails(room).let { listOf(it.getString("title"), it.getString("short_desc")) })
    }

    @Test
    fun creatorPicksAnotherEmojiAfterTheFirstPick() {
        val (room, edit) = openEditOfOwnRoom("Early birds")
        edit.findViewById<EditText>(R.id.game_room_short_edit).setText("Morning games") // required, and the room has none yet
        // the emoji button opens the picker again once a pick has closed it
        val picked = listOf(0, 1).map { index ->
            edit.findViewById<View>(R.id.emoji_button).performClick()
            StartSupport.settle()
            val picker = edit.supportFragmentManager.findFragmentByTag("fragment_dialog") as DialogFragment
            val emoji = picker.childFragmentManager.fragments.first().requireView().findViewById<FlexboxLayout>(R.id.emoji_flex).getChildAt(index) as TextView
            emoji.performClick()
            StartSupport.settle()
            emoji.text.toString()
        }
        edit.findViewById<View>(R.id.edit_button).performClick()
        StartSupport.settle()
        assertTrue(edit.isFinishing)
        assertEquals(picked[1], StartSupport.server.backend().roomDetails(room).getString("emoji"))
    }

    @Test
    fun memberLeavesTheRoomFromItsDetails() {
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java)
        val pid = GameListManager.getAllNoninstalledPaidGames().first().packageNumber
        val backend = StartSupport.server.backend()
        val host = backend.createUser("host${StartSupport.nameNumber()}", "secret-pass", null)
        val room = backend.createRoom(host, pid, "Weekend squad", 0)
        backend.joinRoom(uid, pid, room)
        val rooms = GameRoomManager(pid).also { UltraRoomManager.currentGameChatRoomManager = it }
        rooms.fetchItems(main, true)
        StartSupport.settle()
        val details = openFromRoomList(main, rooms, room)

        // the member's dots menu: report, leave; leaving asks first
        details.findViewById<View>(R.id.dots_button).performClick()
        StartSupport.settle(300)
        val spinner = details.findViewById<Spinner>(R.id.spinner)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner, 1, 0)
        StartSupport.settle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        StartSupport.settle()

        assertEquals(listOf(host), backend.roomMembers(room))
        assertTrue(details.isFinishing) // back to the room list, which no longer holds the room as joined
        assertTrue(rooms.joinedRooms.none { it.roomId == room })
    }

    @Test
    fun creatorRemovesAMemberFromTheRoomChat() {
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java)
        val pid = GameListManager.getAllNoninstalledPaidGames().first().packageNumber
        val backend = StartSupport.server.backend()
        val guestName = "guest${StartSupport.nameNumber()}"
        val guest = backend.createUser(guestName, "secret-pass", null)
        val room = backend.createRoom(uid, pid, "Tidy table", 0)
        backend.joinRoom(guest, pid, room)
        val rooms = GameRoomManager(pid).also { UltraRoomManager.currentGameChatRoomManager = it }
        rooms.fetchItems(main, true)
        StartSupport.settle()
        val intent = Intent(main, GameRoomChatActivity::class.java).putExtra("room_id_arg", room).putExtra("room_arg", rooms.getGameRoom(room))
        val chat = Robolectric.buildActivity(GameRoomChatActivity::class.java, intent).setup().get()
        StartSupport.settle(3000)
        val other = ChatWebSocket("chat/gameroom?room=$room&uid=$guest&pid=", room)
        other.connect(main)
        StartSupport.settle(2000)
        other.send("spam spam spam", System.currentTimeMillis(), 0)
        StartSupport.settle(2000)
        other.disconnect()

        assertTrue(texts(chat.findViewById(R.id.room_recycler)).contains("spam spam spam"))

        // a long press on the guest's message opens its options sheet; its "kick" row asks to confirm
        val recycler = chat.findViewById<RecyclerView>(R.id.room_recycler)
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.single { texts(it).contains("spam spam spam") }
        row.findViewById<View>(R.id.background).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        StartSupport.settle(1000)
        val sheet = chat.supportFragmentManager.findFragmentByTag(ChatOptionsSheet::class.java.simpleName) as ChatOptionsSheet
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.chat_options)
        val kick = (0 until options.childCount).map { options.getChildAt(it) }.single { texts(it).contains(chat.getString(R.string.game_room_remove_title)) }
        kick.findViewById<View>(R.id.click).performClick()
        StartSupport.settle(300)
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.positive).performClick()
        StartSupport.settle()

        assertEquals(listOf(uid), backend.roomMembers(room))
        // the confirmation closes with a toast naming the removed member in its slot
        assertTrue(!confirm.isShowing)
        val toast = ShadowToast.getTextOfLatestToast()
        assertTrue(toast, toast.contains(guestName))
        // the room's details list the creator only
        chat.finish()
        val details = openFromRoomList(main, rooms, room)
        assertTrue(shown(details).toString(), !shown(details).contains(guestName))
    }

    /** Room details added to a members' list that already holds members head it. */
    @Test
    fun roomDetailsAddedAfterMembersHeadTheList() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val members = UserListAdapter(UserListAdapter.ADAPTER_TYPE_GAME_ROOM, R.attr.colorBackgroundDark)
        val list = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main); adapter = members }
        fun layOut() = list.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        members.addUsers(listOf("ann", "bob").map { User(JSONObject().put("uid", it).put("uname", it)) })
        layOut()
        members.addGameRoomDetails(GameRoom().apply { title = "Marathon club" })
        layOut()
        val row = list.findViewHolderForAdapterPosition(0)
        assertTrue(row.toString(), row is GameRoomDetailsHolder)
    }
}
