/*
 * Shows a one-to-one chat for a Conversation passed in the launching intent, either as a pending
 * request with accept and decline buttons or as a regular chat with a message box. onCreate reads
 * the conversation, picks the layout, and wires a ChatManager that joins a PaginatedRecycler, a
 * message adapter, a ChatWebSocket and the edit text. onResume and onPause keep the shared
 * ChatFeedManager copy of the conversation in step with this screen, refresh follow and block
 * state, and connect the socket or refill it. The Blockable callbacks and the dots menu change the
 * blocked flag and push it back to the feed. Most handlers read mConversation through a safe call,
 * so they do nothing while it is null.
 */
package com.brinetia.brinetia.privatechat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.ChatManager
import com.brinetia.brinetia.chat.ChatWebSocket
import com.brinetia.brinetia.chatfeed.ChatFeedManager
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.dialogs.base.SimpleDialog
import com.brinetia.brinetia.dialogs.social.BlockUserDialog
import com.brinetia.brinetia.dialogs.social.ChatOptionsDialog
import com.brinetia.brinetia.dialogs.social.ReportDialog
import com.brinetia.brinetia.fontviews.TypeFaceManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.leaderboards.LeaderboardProfile
import com.brinetia.brinetia.notifications.FirebaseTopicManager
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.profile.Blockable
import com.brinetia.brinetia.user.FollowingAndBlockManager
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.EmojiUtils
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import com.brinetia.brinetia.views.ShrinkableFuturaButton

import java.net.URI

class PrivateChatActivity : BrinetiaActivity(), Blockable {

    /**
     * Set true in onResume and false in onPause; subscribe reads it to decide whether to join the
     * conversation's push topic.
     */
    var active   = false
    private var mEditText          : PrivateChatEditText? = null
    private var mChatManager       : ChatManager?         = null
    private var mConversation      : Conversation?        = null
    /**
     * Falls back to an empty string while no conversation is loaded, so callers never get null.
     */
    val CID : String get() = mConversation?.cid ?: ""

    fun isActive() = active

    /**
     * Builds the dots menu on each tap. The spinner adapter is rebuilt every time, so the first
     * entry reflects the current blocked flag (unblock when blocked, block otherwise) and the
     * second is always report; performClick then opens the dropdown at once.
     */
    private fun bindBlockAndReport(){
        val b = findViewById<NoDefaultSpinner>(R.id.spinner)
        val view = findViewById<View>(R.id.dots)
        view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val a = ArrayList<String>()
                a.add(getString(when(mConversation?.blocked ?: false){
                    true -> R.string.unblock
                    else -> R.string.block
                }))
                a.add(getString(R.string.report))
                setUpSpinner(b, a)
                b.performClick()
            }
        })
    }

    /**
     * Accepts a pending request through the server while the button shows its loading state. Both
     * callbacks return early when the button is no longer waiting, so a reply that arrives after
     * the load was removed changes nothing.
     */
    private fun onApprove(b : ShrinkableFuturaButton, chatRequest : Conversation){
        Analytics.logEvent("APPROVE_CHAT_REQUEST")
        b.run{
            addLoad()
            CommunicationManager.getInstance().approveChatRequest(this@PrivateChatActivity, chatRequest.cid, chatRequest.pUid, object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errDomain: String, errMessage: String, errCode: Int) {
                    if(!isWaiting){return}
                    removeLoad(true)
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(this@PrivateChatActivity, errDomain, errMessage, errCode)
                }
                override fun onSuccess(response: BrinetiaServerResponse) {
                    if(!isWaiting){return}
                    Analytics.logEvent("APPROVE_CHAT_REQUEST_SUCCESS")
                    removeLoad(false)

                    // On success the request leaves the request list, userState becomes 1 and the
                    // conversation moves to the top of the feed. The socket is then connected and
                    // the buttons are swapped for the message box.
                    mConversation?.let {
                        ChatFeedManager.removeChatRequest(it.pUid)
                        it.userState = 1
                        ChatFeedManager.updateConversation(it, update = true, onTop = true)
                    }
                    mChatManager?.connect()
                    val holder = this@PrivateChatActivity.findViewById<View>(R.id.buttons_holder)
                    holder.visibility = View.GONE
                    val messageBox = this@PrivateChatActivity.findViewById<View>(R.id.message_box)
                    messageBox.visibility = View.VISIBLE
                    // Re-anchors the list above the message box so it no longer sits above the
                    // hidden buttons holder.
                    val scrollView = this@PrivateChatActivity.findViewById<PaginatedRecycler>(R.id.scroll_view)
                    (scrollView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ABOVE, messageBox.id)
                }
            })
        }
    }
    /**
     * Removes the request locally and leaves the screen before the server answers. A failed
     * decline only shows an error dialog, and the request is not put back.
     */
    private fun onDecline(chatRequest : Conversation){
        Analytics.logEvent("DECLINE_CHAT_REQUEST")
        ChatFeedManager.removeChatRequest(chatRequest.pUid)
        onBackPressed()
        CommunicationManager.getInstance().declineChatRequest(this, chatRequest.cid, chatRequest.pUid, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errDomain: String, errMessage: String, errCode: Int) {
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@PrivateChatActivity, errDomain, errMessage, errCode)
            }
            override fun onSuccess(response: BrinetiaServerResponse) {
                Analytics.logEvent("DECLINE_CHAT_REQUEST_SUCCESS")
            }
        })
    }
    /**
     * Request layout: the accept and decline buttons replace the message box, and the list is
     * anchored above the buttons holder. Both click handlers capture c, the conversation passed
     * in, not the field.
     */
    private fun setUpChatRequest(c : Conversation){
        Analytics.logEvent("SET_UP_CHAT_REQUEST")
        val holder = findViewById<View>(R.id.buttons_holder)
        val b = findViewById<ShrinkableFuturaButton>(R.id.accept_button)
        val button = findViewById<ShrinkableFuturaButton>(R.id.decline_button)

        holder.visibility = View.VISIBLE
        b.run {
            setMainString(getString(R.string.chat_request_accept))
            setOnClickListener { onApprove(b, c) }
        }
        button.run {
            setMainString(getString(R.string.chat_request_decline))
            setOnClickListener { onDecline(c) }
        }

        val messageBox = findViewById<View>(R.id.message_box)
        messageBox.visibility = View.GONE
        val scrollView = findViewById<PaginatedRecycler>(R.id.scroll_view)
        // Any scroll of the list cancels a pending ChatOptionsDialog show; setUpRegularChat adds
        // the same listener.
        scrollView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                ChatOptionsDialog.cancelShow()
            }
        })
        (scrollView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ABOVE, holder.id)

    }
    /**
     * Regular layout: hides the request buttons, shows the message box and anchors the list above
     * it. onResume also calls this when the feed reports that a request has since been accepted.
     */
    private fun setUpRegularChat(){
        Analytics.logEvent("SET_UP_PRIVATE_CHAT")

        val holder = findViewById<View>(R.id.buttons_holder)
        holder.visibility = View.GONE

        val messageBox = findViewById<View>(R.id.message_box)
        messageBox.visibility = View.VISIBLE

        val scrollView = findViewById<PaginatedRecycler>(R.id.scroll_view)
        scrollView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                ChatOptionsDialog.cancelShow()
            }
        })
        (scrollView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ABOVE, messageBox.id)
    }
    /**
     * Replaces the spinner's adapter with the given labels. The listener is cleared first and the
     * selection reset with animation off, so moving back to item 0 does not open a block dialog.
     * The new listener is attached in a posted runnable so that it runs after the spinner has
     * handled that change.
     */
    private fun setUpSpinner(spinner: Spinner, b : List<String>) {
        spinner.onItemSelectedListener = null
        spinner.adapter =
                object : ArrayAdapter<String>(this@PrivateChatActivity, R.layout.item_menu, b) {
                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val v = super.getDropDownView(position, convertView, parent)
                        // Each dropdown row gets the selector background.
                        v?.setBackgroundResource(R.drawable.md_selector)
                        return v
                    }
                    // The spinner itself stays hidden; only its dropdown is shown.
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                        val v = super.getView(position, convertView, parent)
                        v.visibility = View.GONE
                        return v
                    }
                }
        spinner.setSelection(0, false)
        spinner.post {
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View, pos: Int, l: Long) {
                    // Positions follow the list built in bindBlockAndReport: 0 opens the block or
                    // unblock dialog, and 1 opens a report on the other participant with this
                    // activity as the Blockable.
                    if (pos == 0) {
                        forceBlockDialog(false)
                    }
                    if (pos == 1) {
                        mConversation?.run {
                            ReportDialog(this@PrivateChatActivity, pName, pUid, cid, null, this@PrivateChatActivity, false).show()
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {

                }
            }
        }
    }
    /**
     * Returns early on a closing activity so no dialog is shown over it.
     */
    private fun showBlockedWarning(){
       if(isFinishing){return}
        SimpleDialog(this,"BLOCKED_USER_ALERT",getString(R.string.block_warning_title),getString(R.string.block_warning_message),getString(R.string.ok_button)).show()
    }
    /**
     * Subscribes to the push topic named by the conversation id only when the chat is not blocked,
     * the screen is marked active and userState is 1.
     */
    private fun subscribe() {
        mConversation?.run {
            if (blocked || !active || userState != 1) {
                return
            }
            FirebaseTopicManager.subscribe(cid, 0)
        }
    }
    /**
     * Marks the last message as seen, updates the feed entry without moving it to the top, and
     * pings the server for this conversation.
     */
    private fun updateFeed(){
        mConversation?.run {
            lastMessageSeen = true
            ChatFeedManager.updateConversation(this, true, false)
            CommunicationManager.getInstance().conversationPing(this@PrivateChatActivity, cid)
        }
    }

    /**
     * Plays the slide-down exit animation. The close button and onDecline both leave through this
     * method.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing,R.anim.slide_to_bottom)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_chat)
        findViewById<View>(R.id.x_button).setOnClickListener {
            onBackPressed()
        }
        // Without a Conversation extra the activity hands off to AppManager and returns before any
        // view is wired, so mConversation is non-null past this point.
        if((intent.getSerializableExtra(CONVERSATION_EXTRA) as? Conversation)?.also { mConversation = it } == null){
            AppManager.goToAppropriateScreen(this)
            return
        }
        mConversation?.apply {
            // userState -2 selects the request layout. Every other value, including 0 and -1, gets
            // the regular chat.
            if (userState == -2) {
                setUpChatRequest(this)
            } else {
                setUpRegularChat()
            }
        } ?: return

        val editText = findViewById<PrivateChatEditText>(R.id.message_text)
        val scrollView = findViewById<PaginatedRecycler>(R.id.scroll_view)
        val sendButton = findViewById<View>(R.id.send_button)
        editText.typeface = TypeFaceManager.getFuturaTypeface(this)
        mEditText = editText
        editText.addTextChangedListener(EmojiUtils.getTextWatcher(editText))

        val name = findViewById<TextView>(R.id.name)
        val dev= findViewById<TextView>(R.id.dev)
        // Auto-sizes the title between 25 and 35 in steps of 1.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name,25,35,1,1)
        // The !! on the next line requires pName to be set; a conversation without a name throws
        // here.
        editText.setName(mConversation!!.pName)
        name.text = mConversation!!.pName!!.toUpperCase()
        name.setOnClickListener{
            startActivity(Intent(this, LeaderboardProfile::class.java).also{it.putExtra("uid", mConversation?.pUid)})
        }



        // Dev conversations get the accent colour and the dev label; all others get the primary
        // text colour and an empty label.
        val devString = if (mConversation?.isDev == true) {
            name.setTextColor(ContextCompat.getColor(this@PrivateChatActivity, R.color.colorAccent))
            getString(R.string.isdev)
        }   else{
            name.setTextColor(ContextCompat.getColor(this@PrivateChatActivity, R.color.colorPrimaryText))
            ""}


        dev.text = devString



        val adapter = PrivateChatMessageAdapter(this, mConversation!!)
        // The socket URI carries the conversation id and the local user's uid as query parameters,
        // and the socket is also given the conversation id.
        val socket = ChatWebSocket(URI("https://chat.example/chat/conversation?room=" + mConversation!!.cid + "&uid=" + UserManager.localUser()?.uid), mConversation!!.cid!!)
        mChatManager = ChatManager(this, scrollView, adapter, socket, editText, sendButton, 2)
        mChatManager?.run{
            // After a batch of messages or a single message, the send control is rechecked against
            // the connection status.
            setOnMessagesAdded{_, _ ->
                mEditText?.checkText(mChatManager?.isConnected()?:false)
            }
            setOnMessageAdded { message, _ ->
                mEditText?.checkText(mChatManager?.isConnected()?:false)
                // Each added message may upgrade the chat state. State 0 sends a new chat request
                // and state -1 approves the other side's request; both end at 1, so these calls
                // are made at most once per state.
                mConversation?.run {
                    when (userState) {
                        0 -> {
                            userState = 1
                            CommunicationManager.getInstance().sendChatRequest(this@PrivateChatActivity, pUid, BrinetiaHttpResponseHandler())
                        }
                        -1 -> {
                            userState = 1
                            CommunicationManager.getInstance().approveChatRequest(this@PrivateChatActivity, cid, pUid, BrinetiaHttpResponseHandler())
                        }
                    }
                    // The conversation's preview text and timestamp are then taken from this
                    // message, and the feed entry moves to the top.
                    lastMessage = message.message
                    unix = System.currentTimeMillis()
                    mConversation = this
                    ChatFeedManager.updateConversation(this, true, true)
                }
            }
            setOnRoomConnect {

                // Once the room connects, checkText is told the socket is connected.
                mEditText?.checkText(true)
            }
        }
        mEditText?.setSendOn(findViewById<View>(R.id.send_image_green))
        mEditText?.setSendOff(findViewById<View>(R.id.send_image))
        bindBlockAndReport()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the chat connection when the activity is torn down.
        mChatManager?.disconnect()
    }

    override fun onResume() {
        super.onResume()
        active = true
        // Pulls the latest copy from ChatFeedManager. If that copy has left state -2 while the
        // screen still shows a request, the layout switches to regular chat before the field is
        // replaced.
        ChatFeedManager.getConversation(mConversation?.cid)?.run cpuid@{
            if(userState !=-2) {
                if (mConversation?.userState == -2){setUpRegularChat()}
            }
            mConversation = this@cpuid

        }

        // Leaves the screen unless the current user follows the other participant; dev
        // conversations are exempt.
        if(!FollowingAndBlockManager.getInstance().getFollowingRelation(mConversation?.pUid) && mConversation?.isDev != true){
            finish()
            return
        }
        mConversation?.run {
            // Block state is re-read each time the screen returns, and a warning dialog shows
            // while the other user is blocked.
            blocked = FollowingAndBlockManager.getInstance().getBlockRelation(pUid)
            if(blocked){
                showBlockedWarning()
            }
        }
        updateFeed()
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(mConversation?.cid?.hashCode()?:0)
        // Connects when the socket is down. When already connected with fewer than CHAT_REFRESH
        // items it fetches again: 12 messages triggers a fetch and 25 does not.
        if(mChatManager?.isConnected() != true){
            mChatManager?.connect()
        }else{
            if((mChatManager?.itemCount()?:0) < CHAT_REFRESH){
                mChatManager?.fetchMessages(true)
            }
        }
        mEditText?.checkText(mChatManager?.isConnected()?:false)
    }

    override fun onPause() {
        super.onPause()
        // Cancels pending chat options, marks the screen inactive, tries the topic subscription
        // and marks the conversation seen.
        ChatOptionsDialog.cancelShow()
        active = false
        subscribe()
        Analytics.logEvent("LEAVE_PRIVATE_CHAT_ACTIVITY")
        updateFeed()

    }

    /**
     * Blocking stores the flag in the feed, moves the conversation to the top and closes the chat.
     */
    override fun block() {
        mConversation?.run{
            blocked = true
            ChatFeedManager.updateConversation(this, update = true, onTop = true)
        }
        finish()
    }

    /**
     * Builds a BlockUserDialog for the other participant; the fifth argument is true while the
     * user is not yet blocked.
     */
    override fun forceBlockDialog(wouldYouLike: Boolean) {
        mConversation?.run {
            BlockUserDialog(this@PrivateChatActivity, pName, pUid, wouldYouLike, !blocked, this@PrivateChatActivity)
        }
    }

    /**
     * Unblocking clears the flag and updates the feed entry, but the chat stays open.
     */
    override fun unblock() {
        mConversation?.run{
            blocked = false
            ChatFeedManager.updateConversation(this, update = true, onTop = true)
        }
    }

    companion object {
        const val MIN_TEXT_SIZE  = 25
        const val MAX_TEXT_SIZE  = 35

        /**
         * Item count below which onResume refetches messages on a live connection.
         */
        const val CHAT_REFRESH      = 20
        /**
         * Intent key under which the launching screen puts the Serializable Conversation.
         */
        const val CONVERSATION_EXTRA = "conversation"
    }
}
