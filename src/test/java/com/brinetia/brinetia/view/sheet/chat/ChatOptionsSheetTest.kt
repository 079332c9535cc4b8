package com.brinetia.brinetia.view.sheet.chat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.emoji.EmojiFragment
import com.google.android.flexbox.FlexboxLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.chat.PrivateChatActivity
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.LeaderboardProfile
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.views.chat.PrivateChatEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A long press on a message of an open private chat opens its options sheet. On the other user's
 * message the rows copy its text, open the sender's profile, add a reaction to it on the chat
 * server, report the message to the server and block the sender on the server; on the user's own
 * message there is nothing to block or report.
 */
class ChatOptionsSheetTest : AppTest() {

    private lateinit var chat: PrivateChatActivity

    /** Long-presses the chat's row showing [text], as a finger held on its bubble, and returns the sheet's rows. */
    private fun sheetOf(text: String): List<View> {
        val recycler = chat.findViewById<RecyclerView>(R.id.scroll_view)
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.last { texts(it).contains(text) }
        row.findViewById<View>(R.id.background).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val options = { (chat.supportFragmentManager.findFragmentByTag(ChatOptionsSheet::class.java.simpleName) as? ChatOptionsSheet)?.view?.findViewById<RecyclerView>(R.id.chat_options) }
        StartSupport.settleUntil { options()?.let { it.childCount > 0 && it.childCount == it.adapter!!.itemCount } == true }
        return options()!!.let { options -> (0 until options.childCount).map { options.getChildAt(it) } }
    }

    /** Taps the row labelled [label] of the sheet opened on the message [text]. */
    private fun tap(text: String, label: Int) {
        val row = sheetOf(text).single { texts(it).contains(chat.getString(label)) }
        row.findViewById<View>(R.id.click).performClick()
        StartSupport.settleUntil { chat.supportFragmentManager.findFragmentByTag(ChatOptionsSheet::class.java.simpleName) == null }
    }

    private lateinit var screen: ActivityController<PrivateChatActivity>
    private var uid = ""
    private var friend = ""
    private var cid = ""

    /** Opens the stored user's private chat with a new friend, showing the friend's message from the chat's history. */
    private fun openChatWithFriendsMessage() {
        ChatFeedManager.clearChatFeed() // as logout leaves it: the singleton outlives a test in this JVM
        uid = StoredUser.complete().uid
        val backend = StartSupport.server.backend()
        friend = backend.createUser("chatpal${StartSupport.nameNumber()}", "secret-pass", null)
        cid = backend.requestChat(friend, uid)
        backend.approveChat(cid, uid)
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(5)
        StartSupport.settleUntil { ChatFeedManager.conversations.any { it.cid == cid } }
        val conversation = ChatFeedManager.conversations.single { it.cid == cid }
        // the friend wrote before the user opens the chat, which shows it from the chat's history
        val other = ChatWebSocket("chat/conversation?room=$cid&uid=$friend", cid)
        other.connect(main)
        StartSupport.settleUntil { other.isConnected() }
        other.send("buy cheap gems at spam.example", System.currentTimeMillis(), 0)
        StartSupport.settleUntil { backend.messages(cid).isNotEmpty() }
        other.disconnect()
        screen = Robolectric.buildActivity(PrivateChatActivity::class.java, Intent(main, PrivateChatActivity::class.java).putExtra("conversation", conversation)).setup()
        chat = screen.get()
        StartSupport.settleUntil { texts(chat.findViewById(R.id.scroll_view)).contains("buy cheap gems at spam.example") }
    }

    @Test
    fun rowsOfAMessageActOnItsSender() {
        val backend = StartSupport.server.backend()
        backend.setFeature("reactions", true, null)
        openChatWithFriendsMessage()
        val input = chat.findViewById<PrivateChatEditText>(R.id.message_text)
        input.mEditView.setText("no thanks")
        input.mSend.performClick()
        StartSupport.settleUntil { texts(chat.findViewById(R.id.scroll_view)).containsAll(listOf("buy cheap gems at spam.example", "no thanks")) }

        // own message: copy and profile, nothing to block or report
        val own = sheetOf("no thanks").flatMap { texts(it) }
        assertTrue(own.toString(), own.containsAll(listOf(chat.getString(R.string.copy_text), chat.getString(R.string.profile))))
        assertTrue(own.toString(), !own.contains(chat.getString(R.string.block)) && !own.contains(chat.getString(R.string.option_report)))
        chat.supportFragmentManager.fragments.filterIsInstance<ChatOptionsSheet>().forEach { it.dismiss() }
        StartSupport.settleUntil { chat.supportFragmentManager.findFragmentByTag(ChatOptionsSheet::class.java.simpleName) == null }

        // copy: the text goes to the clipboard
        tap("buy cheap gems at spam.example", R.string.copy_text)
        val clipboard = chat.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("buy cheap gems at spam.example", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // profile: the sender's public profile opens
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        tap("buy cheap gems at spam.example", R.string.profile)
        val started = app.nextStartedActivity
        assertEquals(LeaderboardProfile::class.java.name, started.component!!.className)
        assertEquals(friend, started.getStringExtra("uid"))

        // add reaction: the emoji picked in the selector reaches the chat server, which counts it on the message
        tap("buy cheap gems at spam.example", R.string.add_reaction)
        var emojis: EmojiSelectorSheet? = null
        StartSupport.settleUntil { emojis = chat.supportFragmentManager.findFragmentByTag(EmojiSelectorSheet::class.java.simpleName) as? EmojiSelectorSheet; emojis?.childFragmentManager?.fragments?.any { it is EmojiFragment && it.view != null } == true }
        val emoji = emojis!!.childFragmentManager.fragments.filterIsInstance<EmojiFragment>().first { it.view != null }.requireView().findViewById<FlexboxLayout>(R.id.emoji_flex).getChildAt(0) as TextView
        emoji.performClick()
        val reacted = { backend.messages(cid).single { it.getString("u") == friend }.optJSONObject("rxns")?.optInt(emoji.text.toString()) }
        StartSupport.settleUntil { reacted() == 1 }
        assertEquals(1, reacted())
        backend.setFeature("reactions", false, null)

        // report: a reason ticked and sent, the server keeps the report with the message
        tap("buy cheap gems at spam.example", R.string.option_report)
        val report = ShadowDialog.getLatestDialog()
        report.findViewById<View>(R.id.reason_two).performClick()
        report.findViewById<View>(R.id.btn_yes).performClick()
        StartSupport.settleUntil { backend.chatReports(friend).isNotEmpty() }
        val sent = backend.chatReports(friend).single()
        assertEquals(listOf(uid, cid, "buy cheap gems at spam.example"), listOf(sent.getString("by"), sent.getString("cid"), sent.getString("message")))

        // block: confirmed, the server lists the sender as blocked by the user
        tap("buy cheap gems at spam.example", R.string.block)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        StartSupport.settleUntil { backend.blocked(uid).isNotEmpty() }
        assertEquals(setOf(friend), backend.blocked(uid))
    }

    /** A sheet open when the chat is recreated (the phone turned) comes back without its message, and closes. */
    @Test
    fun sheetOpenWhenTheChatIsRecreatedCloses() {
        openChatWithFriendsMessage()
        sheetOf("buy cheap gems at spam.example")
        // Robolectric ends by focusing the new window, whose view root comes only with a frame
        try { screen.recreate() } catch (e: NullPointerException) {}
        chat = screen.get()
        StartSupport.settle()
        assertNull(chat.supportFragmentManager.findFragmentByTag(ChatOptionsSheet::class.java.simpleName))
    }
}
