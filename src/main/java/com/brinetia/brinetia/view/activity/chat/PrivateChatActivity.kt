/*
 * Runs a one-to-one chat screen for a Conversation passed in the launching intent, and sends the
 * user to another screen when none is present. onCreate shows either a request layout with accept
 * and decline buttons or the normal message layout. It then joins a ChatWebSocket, a
 * PrivateChatMessageAdapter and the message input through a ChatManager, whose callbacks update
 * the conversation's state and its feed entry in ChatFeedManager. onResume swaps in the feed's
 * copy of the conversation, refreshes the block state, reconnects or loads messages and starts a
 * recurring ping; onPause stops the ping and saves the seen flag. The conversation field is the
 * state that every handler and menu action reads.
 */
package com.brinetia.brinetia.view.activity.chat

import android.app.NotificationManager
import android.content.Intent
import android.widget.AdapterView
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.scheduler.task.RecurringTask
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.ChatManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.chat.PrivateChatEditText
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import com.brinetia.brinetia.view.sheet.chat.ChatOptionsSheet
import java.util.Locale
import com.brinetia.brinetia.view.dialog.chat.BlockUserDialog
import com.brinetia.brinetia.view.dialog.chat.ReportDialog
import com.brinetia.brinetia.model.models.chat.Blockable
import com.brinetia.brinetia.notification.firebase.FirebaseTopicManager
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.recycler.adapter.chat.PrivateChatMessageAdapter
import unnamed.DisplayUtils
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.view.activity.user.LeaderboardProfile
import com.brinetia.brinetia.model.singleton.user.FollowingAndBlockManager

/**
 * Implements Blockable so that block and report dialogs built here can call back into block and
 * unblock on this activity.
 */
class PrivateChatActivity : BaseActivity(), Blockable {

    /**
     * Bound in onCreate only after the conversation extra is found, so setupConversation must not
     * run before that point.
     */
    private lateinit var chatUnavailable: View
    private lateinit var chatUnavailableText: TextView

    /**
     * Stays null if onCreate returns early; every later use goes through safe calls, so resume and
     * destroy do nothing with it then.
     */
    private var chatManager: ChatManager? = null
    private var messageInput: PrivateChatEditText? = null

    private var conversation: Conversation? = null

    /**
     * Started in onResume and stopped in onPause, so the ping repeats only while the screen is in
     * the foreground.
     */
    private val chatHandler = RecurringTask { ChatApi(this).pingGameRooms("") }
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The decline button also calls this, so declining closes the screen with the same
     * slide-to-bottom animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    /**
     * Unlike block, this keeps the screen open and only pushes the cleared flag to the feed.
     */
    override fun unblock(){
        conversation?.let {
            it.blocked = false
            ChatFeedManager.updateConversation(it, true, true)
        }
    }

    /**
     * Does nothing without a conversation; the fifth argument is the inverse of the current
     * blocked flag.
     */
    override fun forceBlockDialog(isDev: Boolean) {
        conversation?.run {
            BlockUserDialog(
                this@PrivateChatActivity,
                this.pName,
                this.pUid,
                isDev,
                !this.blocked,
                this@PrivateChatActivity
            )
        }
    }

    /**
     * Finishes the activity even when there is no conversation to mark.
     */
    override fun block(){
        conversation?.let {
            it.blocked = true
            ChatFeedManager.updateConversation(it, true, true)
        }
        finish()
    }

    /**
     * Offers three fixed reasons and passes the conversation id with the partner's uid and name.
     */
    private fun showReportDialog() {
        conversation?.run {
            ReportDialog(
                this@PrivateChatActivity, 2, cid, pUid, pName, this@PrivateChatActivity,
                listOf(R.string.reason_offensive_bio, R.string.reason_spam, R.string.reason_impersonating)
            ).show()
        }
    }

    //hides the empty-chat placeholder views
    private fun hideNoChatViews() {
        findViewById<View>(R.id.no_chat_image).setVisibility(View.GONE)
        findViewById<View>(R.id.no_chat_text).setVisibility(View.GONE)
    }

    /**
     * Switches the screen to the message layout; this covers a new conversation and an accepted
     * request.
     */
    private fun setupConversation(conversation: Conversation) {
        Analytics.logEvent("SET_UP_PRIVATE_CHAT")

        findViewById<View>(R.id.buttons_holder).visibility = View.GONE

        messageInput?.visibility = View.VISIBLE
        // The social-ban check below runs after this one, so its message replaces this text when
        // both apply.
        if(conversation.otherUserIsOnlyMeUser()){
            chatUnavailableText.text = getString(R.string.this_user_is_private)
            messageInput?.visibility = View.INVISIBLE
            chatUnavailable.visibility = View.VISIBLE
        }

        UserManager.getLocalUser()?.let {
            // socialBan is compared as a millisecond timestamp, so a ban ending in the future
            // keeps the input hidden until that moment passes.
            if (it.socialBan > System.currentTimeMillis()) {
                chatUnavailableText.text = getString(R.string.chat_is_unavailable_only_me)
                messageInput?.visibility = View.INVISIBLE
                chatUnavailable.visibility = View.VISIBLE
            }
        }

        // Re-anchors the list above the input, undoing the anchor to the buttons row set on the
        // request path.
        findViewById<PaginatedRecycler>(R.id.scroll_view).run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToTop = (messageInput?.id ?: 0)
            }
        }
    }

    //synchronizes the conversation with other places it exists
    private fun syncConversation() {
        // The seen flag is written to the feed and pinged to the server, both on pause and on
        // resume.
        val c = conversation?: return
        c.lastMessageSeen = true
        ChatFeedManager.updateConversation(c, true, false)
        ChatApi(this).conversationPing(c.cid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_chat)
        DisplayUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        hideNoChatViews()

        findViewById<View>(R.id.x_button)
            .setOnClickListener { finish() }

        // Without a Conversation extra the user is routed elsewhere and onCreate stops before any
        // view is bound or connected.
        val conversation = intent.getSerializableExtra("conversation") as? Conversation?:
        run {
            AppManager.goToAppropriateScreen(this)
            return
        }

        messageInput = findViewById(R.id.message_text)
        val scrollView = findViewById<PaginatedRecycler>(R.id.scroll_view)
        chatUnavailable = findViewById(R.id.unavailable_for_privacy)
        chatUnavailableText = findViewById(R.id.privacy_chat_message)
        this.conversation = conversation

        // Status -2 takes the request path. The input is hidden and the list is anchored to the
        // buttons row, so setupConversation runs only after accept.
        if (conversation.userState == -2) {
            Analytics.logEvent("SET_UP_CHAT_REQUEST")

            val buttonsHolder = findViewById<View>(R.id.buttons_holder)
            val acceptButton = findViewById<PressableButton>(R.id.accept_button)
            val declineButton = findViewById<PressableButton>(R.id.decline_button)

            buttonsHolder.visibility = View.VISIBLE

            //If request, add buttons to accept/decline requests
            acceptButton.run {
                setMainString(getString(R.string.chat_request_accept))

                setOnClickListener {
                    // Accept is sent without a failure handler; the feed is updated and the layout
                    // switched at once, without waiting for the server.
                    ChatApi(this@PrivateChatActivity).approveChatRequest(conversation.cid, conversation.pUid, BrinetiaHttpResponseHandler())
                    ChatFeedManager.removeChatRequest(conversation.pUid)
                    conversation.userState = Conversation.REQUEST_APPROVED
                    ChatFeedManager.updateConversation(conversation, true, true)
                    setupConversation(conversation)
                }
            }
            declineButton.run {
                setMainString(getString(R.string.chat_request_decline))

                setOnClickListener {
                    // The request leaves the feed and the screen closes before the server answers;
                    // a failure only shows an error dialog.
                    ChatFeedManager.removeChatRequest(conversation.pUid)
                    onBackPressed()
                    ChatApi(this@PrivateChatActivity).declineChatRequest(conversation.cid, conversation.pUid, object : BrinetiaHttpResponseHandler() {
                        override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                            BrinetiaErrorDialog.createBrinetiaErrorDialog(this@PrivateChatActivity, errorDomain, errorMessage, errCode)
                        }
                    })
                }
            }
            messageInput?.visibility = View.GONE
            chatUnavailable.visibility = View.GONE
            findViewById<PaginatedRecycler>(R.id.scroll_view).run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToTop = (buttonsHolder.id)
                }
            }
        } else {
            setupConversation(conversation)
        }

        val name = findViewById<TextView>(R.id.name)
        val dev = findViewById<TextView>(R.id.dev)

        // Name text shrinks between 25 and 35 in steps of 1, with unit 1, which is
        // TypedValue.COMPLEX_UNIT_DIP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name, 25, 35, 1, 1)

        val cContext = this
        messageInput?.name = conversation.pName

        name.run{
            text = conversation.pName.uppercase(Locale.getDefault())

            setOnClickListener {
                // Tapping the name opens the partner's profile, keyed by uid.
                startActivity(Intent(cContext, LeaderboardProfile::class.java).putExtra("uid", conversation.pUid))
            }

            if (conversation.isDev){
                setTextColor(cContext.getAttrColor(R.attr.colorAccent))
                dev.text = getString(R.string.isdev)
            } else {
                setTextColor(cContext.getAttrColor(R.attr.colorPrimaryText))
                dev.text = ""
            }
        }

        // The socket is keyed by the conversation id, and the URL carries the same room id along
        // with the local user's uid.
        val url = "chat/conversation?room=${conversation.cid}&uid=${UserManager.getLocalUser()?.uid}"
        val cachedId = conversation.cid
        val historyManager = ChatWebSocket(url, cachedId)

        val callback = PrivateChatMessageAdapter(this, conversation, historyManager, scrollView)
        // Without the input view, setup stops here, so neither the ChatManager nor the options
        // menu is created.
        val input = messageInput?: return

        chatManager = ChatManager(
            this, scrollView, callback,
            historyManager, input, 2, false
        )
        chatManager?.apply {
            // Each added message also refreshes the input's connection indicator from the
            // manager's current state.
            onMessageAdded = { message, _ ->
                messageInput?.setConnected(chatManager?.isConnected == true)
                this@PrivateChatActivity.conversation?.run {
                    // The first message sent moves the conversation to state 1: from 0 it sends a
                    // new chat request, from -1 it approves the pending one.
                    when (userState) {
                        0 -> {
                            userState = 1
                            ChatApi(this@PrivateChatActivity).sendChatRequest(pUid, BrinetiaHttpResponseHandler())
                        }
                        -1 -> {
                            userState = 1
                            ChatApi(this@PrivateChatActivity).approveChatRequest(cid, pUid, BrinetiaHttpResponseHandler())
                        }
                    }
                    // The feed entry takes this message as its preview and moves to the top.
                    lastMessage = message.message
                    // The timestamp is set on the device in milliseconds and not taken from the
                    // message.
                    unix = System.currentTimeMillis()
                    ChatFeedManager.updateConversation(this, true, true)
                }
            }
            // A batch of messages updates only the connection indicator; the conversation's state
            // and preview are left unchanged.
            onMessagesAdded = { _, _ -> messageInput?.setConnected(chatManager?.isConnected == true) }
            onRoomConnect = { messageInput?.setConnected(true) }
        }

        val spinner = findViewById<NoDefaultSpinner>(R.id.spinner)
        // The options are rebuilt on each tap, so the label reads Unblock or Block from the
        // blocked flag at that moment; each action sits at the same index as its label.
        findViewById<View>(R.id.dots).setOnClickListener {
            val options = ArrayList<String>()
            options.add(getString(if (this.conversation?.blocked == true) R.string.unblock else R.string.block))
            options.add(getString(R.string.option_report))
            val actions = listOf<(AdapterView<*>, View, Int, Long) -> Unit>(
                { _, _, _, _ -> forceBlockDialog(false) },
                { _, _, _, _ -> showReportDialog() }
            )

            NoDefaultSpinner.setOptions(spinner, options, actions)
            // Opens the spinner's drop-down by hand, so the dots button works as a menu trigger.
            spinner.performClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the chat connection with the activity. onPause leaves the connection open.
        chatManager?.disconnect()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending options sheet so that it does not appear after the screen leaves the
        // foreground.
        ChatOptionsSheet.cancelShow()

        conversation?.run {
            // subscribe to the conversation's topic when leaving the chat (muted rooms are skipped)
            if (!this.blocked && this.active && this.userState == 1) {
                // Only an unblocked, active conversation in state 1 is subscribed, with 0 as the
                // second argument.
                FirebaseTopicManager.subscribe(this.cid, 0)
            }
        }
        Analytics.logEvent("LEAVE_PRIVATE_CHAT_ACTIVITY")
        syncConversation()
        // Stopped after the sync so that no ping runs while the screen is paused.
        chatHandler.stop()
    }

    override fun onResume() {
        super.onResume()

        //Update Conversation
        val localConversation = ChatFeedManager.conversations.firstOrNull {
            conversation?.cid?.let { id ->
                id == it.cid
            } ?: false
        }
        localConversation?.run{
            // If the request was accepted elsewhere while this screen was paused, the request
            // layout is swapped for the message layout here.
            if(this.userState != -2 && conversation?.userState == -2){
                setupConversation(this)
            }
            conversation = this
        }

        //get update on block/dev state
        val blockedKeeper = FollowingAndBlockManager
        // An empty uid is looked up when there is no conversation.
        val artUser = blockedKeeper.getUser(conversation?.pUid ?: "")

        // A blocked partner closes the screen, except for dev users or a pending request (state
        // -2), which stay open.
        if (artUser != null && artUser.blocked && conversation?.isDev != true && conversation?.userState != -2) {
            finish()
            return
        }

        conversation?.run{
            // The blocked flag is refreshed from FollowingAndBlockManager on every resume, so block changes
            // made elsewhere are picked up.
            this.blocked = blockedKeeper.getBlockRelation(this.pUid)
            //make blocked state more "known" to the user
            if (this.blocked && !isFinishing) {
                SimpleDialog(
                    this@PrivateChatActivity,
                    "BLOCKED_USER_ALERT",
                    getString(R.string.block_warning_title),
                    getString(R.string.block_warning_message),
                    getString(R.string.ok_button)
                ).show()
            }
        }
        syncConversation()

        // The notification id is the cid's hashCode, so the chat's system notification is cleared
        // when the chat is opened; a null cid gives 0.
        val manager = (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)
        manager?.let {
            it.cancel(conversation?.cid.hashCode())
        }

        // A disconnected manager reconnects; a connected one with fewer than 20 items, for example
        // 12, loads more so the screen is filled.
        if (chatManager?.isConnected == false) {
            chatManager?.connect()
        } else if ((chatManager?.itemCount() ?: 0) < 20) {
            chatManager?.fetchMessages(true)
        }
        messageInput?.setConnected(chatManager?.isConnected == true)
        // Restarted on every resume, matching the stop in onPause.
        chatHandler.start(false)
    }
}
