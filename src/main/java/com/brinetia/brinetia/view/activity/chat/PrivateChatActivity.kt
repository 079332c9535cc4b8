package com.brinetia.brinetia.view.activity.chat

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.ErrorHandler
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.models.chat.ChatHandler
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.ChatManager
import com.brinetia.brinetia.model.singleton.user.UserSingleton
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.chat.PrivateChatEditText
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import com.brinetia.brinetia.view.sheet.chat.ChatSheet
import java.util.Locale
import unnamed.BlockReportDialog
import unnamed.BlockReportListener
import unnamed.ChatBadges
import unnamed.ChatHistorySource
import unnamed.ChatItemDecoration
import com.brinetia.brinetia.model.models.chat.Conversation
import unnamed.ConversationStore
import unnamed.DeclineRequestDialog
import unnamed.MarkReadRequest
import unnamed.PrivateChatCallback
import unnamed.RequestItemDecoration
import unnamed.SpinnerAction
import unnamed.StatusBarHelper
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.UnreadCounts
import unnamed.UserProfileDialog
import unnamed.UserRelations

class PrivateChatActivity : BaseActivity(), BlockReportListener {

    private lateinit var chatUnavailable: View
    private lateinit var chatUnavailableText: TextView

    private var chatManager: ChatManager? = null
    private var messageInput: PrivateChatEditText? = null

    private var conversation: Conversation? = null

    private val chatHandler = ChatHandler(this)
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onBackPressed() {
        // The exit animation is set after super, so it applies to the finish that super triggers.
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun unblock(){
        conversation?.let {
            it.setBlocked(false)
            ConversationStore.update(it, true, true)
        }
    }

    override fun showReportDialog(isDev: Boolean) {
        conversation?.run {
            BlockReportDialog(
                this@PrivateChatActivity,
                this.name(),
                this.userId(),
                isDev,
                !this.isBlocked(),
                this@PrivateChatActivity
            )
        }
    }

    override fun blockAndFinish(){
        conversation?.let {
            it.setBlocked(true)
            ConversationStore.update(it, true, true)
        }
        // Finishes even when there is no conversation to block.
        finish()
    }

    //hides the empty-chat placeholder views
    private fun hideNoChatViews() {
        findViewById<View>(R.id.no_chat_image).setVisibility(View.GONE)
        findViewById<View>(R.id.no_chat_text).setVisibility(View.GONE)
    }

    private fun setupConversation(conversation: Conversation) {
        Analytics.logEvent("SET_UP_PRIVATE_CHAT")

        // Hides the accept/decline row left over from the request layout when this runs after an
        // accept.
        findViewById<View>(R.id.buttons_holder).visibility = View.GONE

        messageInput?.visibility = View.VISIBLE
        // Input is shown first and then hidden again when private, so calling this more than once
        // (for example after an accepted request) starts from a visible input.
        if(conversation.isPrivate()){
            chatUnavailableText.text = getString(R.string.this_user_is_private)
            messageInput?.visibility = View.INVISIBLE
            chatUnavailable.visibility = View.VISIBLE
        }

        UserSingleton.getLocalUser()?.let {
            if (it.isChatRestricted()) {
                // This check runs after the privacy check, so a chat-restricted local user sees
                // this text even when the other user is private.
                chatUnavailableText.text = getString(R.string.chat_is_unavailable_only_me)
                messageInput?.visibility = View.INVISIBLE
                chatUnavailable.visibility = View.VISIBLE
            }
        }

        findViewById<PaginatedRecycler>(R.id.scroll_view).run {
            addItemDecoration(ChatItemDecoration())

            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Anchors the list to the message input; 0 is used when there is no input.
                i_3 = (messageInput?.id ?: 0)
            }
        }
    }

    //synchronizes the conversation with other places it exists
    private fun syncConversation() {
        // Marks the conversation read locally, in the store, and on the server for this room.
        val c = conversation?: return
        c.markRead()
        ConversationStore.update(c, true, false)
        MarkReadRequest(this).send(c.roomId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_chat)
        StatusBarHelper.setColor(this, R.attr.colorStatusBarDark)
        hideNoChatViews()

        findViewById<View>(R.id.x_button)
            .setOnClickListener { finish() }

        // A missing or wrong-typed extra shows an error and stops setup. Later lifecycle methods
        // then see a null conversation and skip their conversation work.
        val conversation = intent.getSerializableExtra("conversation") as? Conversation?:
        run {
            ErrorHandler.showError(this)
            return
        }

        messageInput = findViewById(R.id.message_text)
        val scrollView = findViewById<PaginatedRecycler>(R.id.scroll_view)
        chatUnavailable = findViewById(R.id.unavailable_for_privacy)
        chatUnavailableText = findViewById(R.id.privacy_chat_message)
        this.conversation = conversation

        // Status -2 takes the request path. The input is hidden and the list gets the request
        // decoration, so setupConversation runs only after accept.
        if (conversation.status() == -2) {
            Analytics.logEvent("SET_UP_CHAT_REQUEST")

            val buttonsHolder = findViewById<View>(R.id.buttons_holder)
            val acceptButton = findViewById<PressableButton>(R.id.accept_button)
            val declineButton = findViewById<PressableButton>(R.id.decline_button)

            buttonsHolder.visibility = View.VISIBLE

            //If request, add buttons to accept/decline requests
            acceptButton.run {
                setMainString(getString(R.string.chat_request_accept))

                setOnClickListener {
                    conversation.accept()
                    ConversationStore.update(conversation, true, true)
                    setupConversation(conversation)
                }
            }
            declineButton.run {
                setMainString(getString(R.string.chat_request_decline))

                setOnClickListener { DeclineRequestDialog(this@PrivateChatActivity, conversation) }
            }
            messageInput?.visibility = View.GONE
            chatUnavailable.visibility = View.GONE
            findViewById<PaginatedRecycler>(R.id.scroll_view).run {
                addItemDecoration(RequestItemDecoration())
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // In request mode the list is anchored to the buttons row instead of the
                    // hidden input.
                    i_3 = (buttonsHolder.id)
                }
            }
        } else {
            setupConversation(conversation)
        }

        val name = findViewById<TextView>(R.id.name)
        val dev = findViewById<TextView>(R.id.dev)

        // Auto-sizes the name between 25 and 35 in steps of 1. Unit 1 is dip in TypedValue.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name, 25, 35, 1, 1)

        val cContext = this
        messageInput?.setName(conversation.name())

        name.run{
            text = conversation.name().uppercase(Locale.getDefault())

            setOnClickListener {
                UserProfileDialog(conversation, cContext)
            }

            if (conversation.isDev()){
                setTextColor(cContext.getAttrColor(R.attr.colorAccent))
                dev.text = getString(R.string.isdev)
            } else {
                setTextColor(cContext.getAttrColor(R.attr.colorPrimaryText))
                dev.text = ""
            }
        }

        val url = "chat/conversation?room=${conversation.roomId()}&uid=${UserSingleton.getLocalUser()?.uid}"
        val cachedId = conversation.roomId()
        val historyManager = ChatHistorySource(url, cachedId)

        val callback = PrivateChatCallback(this, conversation, historyManager, scrollView)
        // Without an input view no ChatManager is created, so every chatManager call below becomes
        // a no-op.
        val input = messageInput?: return

        chatManager = ChatManager(
            this, scrollView, callback,
            historyManager, input, 2, false
        )
        chatManager?.apply {
            onMessageSent = MessageSentHandler(this@PrivateChatActivity)
            onMessagesLoaded = MessagesLoadedHandler(this@PrivateChatActivity)
            onError = ChatErrorHandler(this@PrivateChatActivity)
        }

        val spinner = findViewById<NoDefaultSpinner>(R.id.spinner)
        findViewById<View>(R.id.dots).setOnClickListener {
            // Options are rebuilt on every tap, so the first label follows the current blocked
            // state. The options list and the actions list must stay in the same order.
            val options = ArrayList<String>()
            options.add(getString(if (this.conversation?.isBlocked() == true) R.string.unblock else R.string.block))
            options.add(getString(R.string.option_report))
            val actions = listOf<SpinnerAction>(BlockOptionAction(this), ReportOptionAction(this))

            spinner.setOptions(options, actions, null)
            spinner.performClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the chat connection with the activity. onPause only swaps the message handler and
        // leaves the connection open.
        chatManager?.disconnect()
    }

    override fun onPause() {
        super.onPause()
        ChatSheet.hide()

        conversation?.run {
            // reset the unread count when leaving the chat
            if (!this.isBlocked() && this.hasMessages() && !UnreadCounts.isCleared(this.roomId()) && this.status() == 1) {
                UnreadCounts.setCount(this.roomId(), 0)
                ChatBadges.setCount(this.roomId(), 0)
            }
        }
        Analytics.logEvent("LEAVE_PRIVATE_CHAT_ACTIVITY")
        // Syncs read state before the handler stops, so leaving the chat records what was seen.
        syncConversation()
        chatHandler.stop()
        // Incoming messages are ignored while paused. onResume installs the live handler again as
        // its last step.
        chatManager?.onIncomingMessage = IgnoreIncomingMessage
    }

    override fun onResume() {
        super.onResume()

        //Update Conversation
        val localConversation = ConversationStore.conversations.firstOrNull {
            conversation?.roomId()?.let { id ->
                id == it.roomId()
            } ?: false
        }
        localConversation?.run{
            // If the stored copy has left status -2 while the local copy is still -2, the request
            // was accepted elsewhere. The regular chat layout is set up before the reference is
            // replaced, so this comparison still sees the old status.
            if(this.status() != -2 && conversation?.status() == -2){
                setupConversation(this)
            }
            conversation = this
        }

        //get update on block/dev state
        val blockedKeeper = UserRelations
        val artUser = blockedKeeper.getUser(conversation?.userId() ?: "")

        // Leaves the screen when the other user can no longer chat. Dev users and pending requests
        // (status -2) are exempt, so a request can still be viewed and answered.
        if (artUser != null && !artUser.canChat() && conversation?.isDev() != true && conversation?.status() != -2) {
            finish()
            return
        }

        conversation?.run{
            // The blocked flag is refreshed from UserRelations on every resume, so block changes
            // made elsewhere are picked up.
            this.setBlocked(blockedKeeper.isBlocked(this.userId()))
            //make blocked state more "known" to the user
            if (this.isBlocked() && !isFinishing) {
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

        val manager = (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)
        manager?.let {
            // The notification id is the room id's hashCode, so this cancels only a notification
            // posted with that same hash; the notification for this room disappears once the chat
            // is on screen.
            it.cancel(conversation?.roomId().hashCode())
        }

        if (chatManager?.isConnected() == false) {
            chatManager?.connect()
        } else if ((chatManager?.messageCount() ?: 0) < 20) {
            chatManager?.loadMessages(true)
        }
        messageInput?.setConnected(chatManager?.isConnected() == true)
        chatHandler.start(false)
        chatManager?.onIncomingMessage = IncomingMessageHandler(this)
    }
}
