/*
 * Shows one game room's chat. It finds the room in the shared room cache by id, or falls back to a
 * serialized intent extra, then wires an edit text, a websocket-backed message adapter and a
 * ChatManager. The ChatManager's callbacks update the composer, the online count and the room
 * subscriptions. The mutable mGameRoom is read by almost every method and is replaced whenever the
 * room manager hands back a newer copy. onCreate builds the views and chat once, onResume
 * reconnects or fetches and installs listeners plus a recurring ping, and onPause clears and stops
 * them again.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.chat.ChatManager
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.chat.GameRoomManager
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.view.activity.chat.JoinRequestActivity
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.notifications.FirebaseTopicManager
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.sheets.ChatOptionsSheet
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.utils.RecurringTask
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.views.game.GameIconWithEmoji
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import com.brinetia.brinetia.view.views.chat.GameRoomEditText
import com.brinetia.brinetia.recycler.adapter.gameRoom.GameRoomMessageAdapter

class GameRoomChatActivity : BrinetiaActivity() {

    companion object {
        // fewer loaded messages than this triggers a fetch on resume
        const val CHAT_REFRESH = 20
    }

    /**
     * Assigned only in onCreate. If no room is found the activity finishes there, so every other
     * method relies on onCreate having set it.
     */
    private lateinit var mGameRoom: GameRoom
    private var mMessageAdapter: GameRoomMessageAdapter? = null
    private var mEditText: GameRoomEditText? = null
    private var mChatManager: ChatManager? = null
    /**
     * Seeded from MuteManager in onCreate and flipped locally when the first spinner option is
     * chosen. It feeds both the option list and the option handler.
     */
    private var mMuted: Boolean = false
    /**
     * Stays false until ChatManager reports its first message or batch, so onResume does not
     * subscribe to a room whose messages never loaded.
     */
    private var messagesLoaded: Boolean = false
    /**
     * Runs only between onResume and onPause. Each tick pings the server, then asks the current
     * room manager for a fresh copy of the room, swaps it into mGameRoom and redraws the online
     * count.
     */
    private var onlineStatusPing = RecurringTask {
        CommunicationManager.getInstance().pingGameRooms(this, "")
        if (UltraRoomManager.currentGameChatRoomManager != null) {
            UltraRoomManager.currentGameChatRoomManager!!.updateGameRoom(this, mGameRoom,
                    { gameRoom ->
                        mGameRoom = gameRoom
                        addOnlineCount()
                    },
                    null)
        }
    }

    private fun addOnlineCount() {
        val v = this.findViewById<TextView>(R.id.online_count)
        // Shows the larger of the server's count and the adapter's own count. For example, if the
        // room reports 3 and the adapter has seen 5, the label shows 5. With no adapter, the
        // adapter side counts as 0.
        val onlineCount = Math.max(mGameRoom.onlineCount, mMessageAdapter?.minOnlineCount ?: 0)
        v.text = StringHelper.insertString(getString(R.string.game_room_online), onlineCount.toString())
    }

    private fun addRequestButton() {
        val v = this.findViewById<ImageView>(R.id.requests_button)
        mGameRoom.getLocalChatRoomUser().setUpRequestButton(this, v, v, mGameRoom)
    }

    private fun addSpinnerListener() {
        val spinner = this.findViewById<NoDefaultSpinner>(R.id.spinner)
        val settings = this.findViewById<View>(R.id.dots_button)
        settings.setOnClickListener {
            // The options are rebuilt on every tap, so they always reflect the current mute flag
            // and room state.
            bindSpinner(spinner, mGameRoom.getLocalChatRoomUser().getChatSpinnerOptions(this, mGameRoom, mMuted))
            spinner.performClick()
        }
    }

    private fun bindSpinner(spinner: Spinner, listOfText: List<String>) {
        // The listener is removed before the adapter swap and the reset to position 0, so the
        // reset does not trigger an option. It is reattached in a post, after the pending
        // selection has settled.
        spinner.onItemSelectedListener = null
        spinner.adapter = object : ArrayAdapter<String>(this, R.layout.item_menu, listOfText) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                view?.setBackgroundResource(R.drawable.md_selector)
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                // The collapsed spinner view is hidden, so the spinner only ever appears as the
                // dropdown opened from the dots button.
                view.visibility = View.GONE
                return view
            }
        }
        spinner.setSelection(0, false)
        spinner.post {
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View, pos: Int, l: Long) {
                    // The handler receives mMuted before it is flipped below, so it sees the state
                    // the user is changing away from.
                    mGameRoom.getLocalChatRoomUser().onChatSpinnerOptionSelected(this@GameRoomChatActivity, mGameRoom, pos, mMuted)
                    if (pos == 0) {
                        mMuted = !mMuted
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }
        }
    }

    private fun checkEditText() {
        // canComment is null when there is no edit text, and null fails the check below just as
        // false does.
        val canComment =
            mEditText?.checkText(
                mChatManager?.isConnected == true,
                mMessageAdapter?.minLevel ?: 0
            )
        // The state 1 to 2 transition happens at most once, the first time commenting becomes
        // possible. The updated room is pushed to the room manager and the spinner listener is
        // rebound.
        if (canComment == true && mGameRoom.state == 1) {
            mGameRoom.state = 2
            UltraRoomManager.currentGameChatRoomManager?.replaceGameRoom(mGameRoom)
            addSpinnerListener()
        }
    }

    private fun initializeChatManager() {
        val room = findViewById<PaginatedRecycler>(R.id.room_recycler)
        room.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        val socket = ChatWebSocket(mGameRoom.socketURI,
                mGameRoom.roomId)
        val messageAdapter = GameRoomMessageAdapter(this, mGameRoom,
                socket, room)
        mMessageAdapter = messageAdapter
        // ChatManager is created only when an edit text exists, so initializeEditText must run
        // first, as it does in onCreate.
        val editText = mEditText
        if (editText != null) {
            mChatManager = ChatManager(this, room, messageAdapter, socket,
                    editText, mGameRoom.chatManagerType, (mGameRoom.state == 3))
            // A loaded batch marks messages as loaded and re-runs subscribe(false). For a general
            // room that call returns without doing anything.
            mChatManager?.onMessagesAdded = { _, _ ->
                messagesLoaded = true
                subscribe(false)
                checkEditText()
                addOnlineCount()
            }
            // A single incoming message refreshes the room's timestamp. It subscribes with
            // onMessage true only when the chat manager allows a refresh, which is the one path
            // that also subscribes general rooms.
            mChatManager?.onMessageAdded = { _, canRefresh ->
                messagesLoaded = true
                checkEditText()
                mGameRoom.timeStamp = System.currentTimeMillis()
                if (canRefresh) {
                    subscribe(true)
                }
            }
            // The "mlv" value in the connect payload sets the minimum level for commenting.
            // Non-positive values leave the adapter unchanged, and dev users get 0 so they are
            // never restricted.
            mChatManager?.onRoomConnect = {
                val minLevel = JSONParser.parseJSONInteger(it, "mlv")
                if (minLevel > 0) {
                    messageAdapter.minLevel = if (UserManager.localUser()?.isDev == true) 0 else minLevel
                    checkEditText()
                }
            }
        }
    }

    private fun initializeEditText() {
        mEditText = this.findViewById(R.id.message_text)
        val roomTitle = this.findViewById<TextView>(R.id.room_title)
        mEditText?.gameRoom = mGameRoom
        roomTitle.text = mGameRoom.title
    }

    private fun noChatImageOff() {
        val v1 = this.findViewById<View>(R.id.no_chat_image)
        val v2 = this.findViewById<View>(R.id.no_chat_text)
        v1.visibility = View.GONE
        v2.visibility = View.GONE
    }

    private fun noChatImageOn() {
        val v1 = this.findViewById<View>(R.id.no_chat_image)
        val v2 = this.findViewById<View>(R.id.no_chat_text)
        v1.visibility = View.VISIBLE
        v2.visibility = View.VISIBLE
    }

    private fun setUpActionBar() {
        addOnlineCount()
        val gameIcon = findViewById<GameIconWithEmoji>(R.id.icon_emoji)
        gameIcon.addImages(mGameRoom)
        val gameIconClick = findViewById<View>(R.id.icon_emoji_click)
        val listener = OneTimeClickListener {
            val gameRoomGame = GameManager.getGame(mGameRoom.pid)
            if (gameRoomGame != null) {
                GameDetails.start(this, gameRoomGame, intentFlags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                finish()
            }
        }
        gameIconClick.setOnClickListener(listener)
        val topBar = findViewById<View>(R.id.top_bar)
        topBar.setBackgroundColor(mGameRoom.color)
        ScreenUtils.setStatusBarFromColorInt(this, mGameRoom.color)
    }

    private fun subscribe(onMessage: Boolean) {
        // General rooms subscribe only in response to a message, never from load, pause or resume.
        if (mGameRoom is GameRoom.GeneralGameRoom && !onMessage) {
            return
        }
        // Muted rooms, and rooms that refuse subscription, skip everything here, including the
        // timestamps, active-room registration, topic subscription and conversation ping.
        if (!MuteManager.isMuted(mGameRoom.roomId) && mGameRoom.canSubscribe()) {
            mGameRoom.userTimeStamp = System.currentTimeMillis()
            mGameRoom.timeStamp = System.currentTimeMillis()
            UltraRoomManager.addActiveRoom(mGameRoom)
            UltraRoomManager.replaceGameRoom(mGameRoom)
            FirebaseTopicManager.subscribe(mGameRoom.roomId, 2)
            CommunicationManager.getInstance()
                    .conversationPing(this, mGameRoom.roomId)
        }
    }

    fun getRoomId(): String {
        return mGameRoom.roomId
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarLightText(this, true)
        setContentView(R.layout.activity_game_room_chat)
        noChatImageOff()
        val topBar = findViewById<View>(R.id.back_arrow_button)
        topBar.setOnClickListener { onBackPressed() }
        val intent = intent
        // A missing intent or extra gives an empty id. The cache lookup then fails and the
        // serialized room extra is used instead.
        val gameRoomID = if (intent != null)  {
            intent.getStringExtra("room_id_arg") ?: ""
        } else {
            ""
        }
        var gameRoom: GameRoom? = UltraRoomManager.getGameRoom(gameRoomID)
        if (gameRoom == null) {
            gameRoom = getIntent().getSerializableExtra("room_arg") as? GameRoom
        }
        if (gameRoom != null) {
            mGameRoom = gameRoom
            UltraRoomManager.addGameRoom(mGameRoom)
            // The room manager is replaced only when the game id differs, so opening another room
            // of the same game keeps the existing manager.
            if (UltraRoomManager.currentGameChatRoomManager?.pid != mGameRoom.pid) {
                UltraRoomManager.currentGameChatRoomManager =
                    GameRoomManager(mGameRoom.pid)
            }
            mMuted = MuteManager.isMuted(mGameRoom.roomId)
            initializeEditText()
            initializeChatManager()
            addSpinnerListener()
            setUpActionBar()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the socket connection owned by ChatManager. It is null if onCreate finished
        // early.
        mChatManager?.disconnect()
    }

    override fun onPause() {
        super.onPause()
        ChatOptionsSheet.cancelShow()
        // Leaving the screen subscribes again, under the same rules as above, so the room's
        // timestamps reflect the time it was last viewed.
        subscribe(false)
        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = null
        onlineStatusPing.stop()
        mChatManager?.showChatImageListener = { }
    }

    override fun onResume() {
        super.onResume()
        // Another screen can set finishChat on the room manager to force this chat closed whenever
        // it comes back to the front.
        if (UltraRoomManager.currentGameChatRoomManager?.finishChat == true) {
            finish()
            return
        }
        mGameRoom.unreadMessages = 0
        if (messagesLoaded) {
            subscribe(false)
        }
        val manager = this.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Clears the notification posted under the room id's hash code, since the user is now
        // viewing the room.
        manager?.cancel(mGameRoom.roomId.hashCode())
        // When disconnected, the chat reconnects. When connected but holding fewer than
        // CHAT_REFRESH items (for example 12 < 20), it fetches messages instead. With no chat
        // manager, neither branch has any effect.
        if (mChatManager?.isConnected == false) {
            mChatManager?.connect()
        } else if ((mChatManager?.itemCount() ?: 0) < CHAT_REFRESH) {
            mChatManager?.fetchMessages(true)
        }
        val room = UltraRoomManager.getGameRoom(mGameRoom.roomId)
        if (room != null) {
            // The cached room replaces the local copy only when it differs by equality. The title,
            // edit text and action bar are then refreshed so they stay in step with it.
            if (room != mGameRoom) {
                mGameRoom = room
                mEditText?.gameRoom = room
                val t = findViewById<TextView>(R.id.room_title)
                t.text = room.title
                setUpActionBar()
            }
        }
        addRequestButton()
        checkEditText()
        if (mGameRoom.pendingRequests) {
            // The flag is cleared before the request screen starts, so it opens once per pending
            // batch rather than on every resume.
            if (mGameRoom.canHaveRequests()) {
                mGameRoom.pendingRequests = false
                val i = Intent(this, JoinRequestActivity::class.java)
                i.putExtra("room_id_arg", mGameRoom.roomId)
                startActivity(i)
            }
        }
        // Closes this chat if the room manager reports this room as removed. onPause sets the
        // listener back to null.
        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = {
            if (mGameRoom.roomId == it.roomId) {
                finish()
            }
        }
        onlineStatusPing.start()
        // Toggles the empty-chat image and text. onPause replaces this with a no-op so a paused
        // screen does not change.
        mChatManager?.showChatImageListener = {
            if (it) {
                noChatImageOn()
            } else {
                noChatImageOff()
            }
        }
    }
}
