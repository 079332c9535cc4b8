/*
 * Runs the chat screen for one game room and keeps its input bar, header and online count in step
 * with the connection and the room's state. onCreate looks the room up in UltraRoomManager by id,
 * or falls back to a serialized extra, then builds the adapter, ChatWebSocket and ChatManager once
 * and hooks the manager's message and connect callbacks. onResume reconnects or refetches, adopts
 * a newer copy of the room, and installs the removal listener, image listener and recurring
 * refresh that onPause takes down again. mGameRoom is shared by every method and can be swapped by
 * onResume or the refresh callback, while needsRefresh records that messages arrived.
 * markRoomActive stamps the room, subscribes its topic and pings the server.
 */
package com.brinetia.brinetia.view.activity.chat

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.singleton.chat.ChatManager
import com.brinetia.brinetia.model.singleton.chat.GameRoomManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.gameRoom.GameRoomMessageAdapter
import com.brinetia.brinetia.scheduler.task.RecurringTask
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.sheet.chat.ChatOptionsSheet
import com.brinetia.brinetia.view.views.chat.GameRoomEditText
import com.brinetia.brinetia.view.views.game.GameIconWithEmoji
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.component.dialog.simpleDialog.ListicleDialog
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.notification.firebase.FirebaseTopicManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.utils.ScreenUtils

class GameRoomChatActivity: BaseActivity() {

    /**
     * Assigned in onCreate before any other member reads it; onResume and RefreshRoomCallback may
     * replace it with another instance, so methods read the field again each time instead of
     * keeping a copy.
     */
    lateinit var mGameRoom: GameRoom
    /**
     * Stays null when the message_text view is not found, and it is also null in onDestroy after
     * an early finish in onCreate, so every use goes through a safe call.
     */
    var chatConnection: ChatManager? = null
    var gameRoomAdapter: GameRoomMessageAdapter? = null
    var messageInput: GameRoomEditText? = null
    /**
     * Starts as the room's muted state from MuteManager and is flipped locally when spinner option
     * 0 is picked. The local isPrivate in updateInputState is unrelated and means a
     * GeneralGameRoom.
     */
    var isPrivate = false

    /**
     * Set to true by both ChatManager message callbacks; onResume checks it to decide whether to
     * call markRoomActive(false).
     */
    var needsRefresh = false

    /**
     * Started in onResume and stopped in onPause, so the room refresh only runs while the screen
     * is in the foreground.
     */
    val refreshTask = RecurringTask(task = RefreshRoomCallback())

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition is set after super so this activity's exit uses the slide-to-bottom
        // animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the socket only after the framework teardown; the safe call covers the case where
        // onCreate finished before a ChatManager existed.
        chatConnection?.disconnect()
    }

    override fun onPause() {
        super.onPause()
        // onPause undoes what onResume installs: it clears the removal listener, stops the refresh
        // and replaces the image listener with a no-op, so a paused screen gets no view updates.
        ChatOptionsSheet.cancelShow()
        markRoomActive(false)

        val session = UltraRoomManager
        session.currentGameChatRoomManager?.gameRoomRemoveListener = null
        refreshTask.stop()
        chatConnection?.showChatImageListener = { }
    }

    override fun onResume() {
        super.onResume()

        val session = UltraRoomManager
        // Another screen can flag the chat as finished, and the activity then closes before any
        // room state is touched.
        if (session.currentGameChatRoomManager?.finishChat == true) {
            finish()
            return
        }
        // Opening the room counts as reading it.
        mGameRoom.unreadMessages = 0
        if (needsRefresh) {
            markRoomActive(false)
        }

        (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)
            ?.cancel(mGameRoom.roomId.hashCode())

        // A dropped connection reconnects. A live one fetches again only while fewer than 20
        // messages are loaded.
        if (chatConnection?.isConnected != true) {
            chatConnection?.connect()
        } else if ((chatConnection?.itemCount() ?: 0) < 20) {
            chatConnection?.fetchMessages(true)
        }

        (session.getGameRoom(mGameRoom.roomId))?.apply {
            // The manager may hold a different instance for the same id. Adopting it points the
            // input at it and rebinds the title and header.
            if (this != mGameRoom) {
                mGameRoom = this
                messageInput?.gameRoom = this
                findViewById<TextView>(R.id.room_title).text = this.title

                bindRoomHeader()
            }
        }

        val requestsButton = findViewById<ImageView>(R.id.requests_button)
        mGameRoom.getLocalChatRoomUser().setUpRequestButton(this, requestsButton, requestsButton, mGameRoom)

        updateInputState()
        // An admin with pending join requests is sent to JoinRequestActivity on resume. The flag
        // is cleared before that activity starts.
        if (mGameRoom.canHaveRequests() && mGameRoom.pendingRequests) {
            mGameRoom.pendingRequests = false

            val intent = Intent(this, JoinRequestActivity::class.java)
                .putExtra("room_id_arg", mGameRoom.roomId)
            startActivity(intent)
        }

        // Closes this screen when the current room manager reports that this room was removed.
        session.currentGameChatRoomManager?.gameRoomRemoveListener = {
            if (mGameRoom.roomId == it.roomId) finish()
        }

        refreshTask.start(false)

        // ChatManager decides when the empty-chat image and text show; onCreate hides them until
        // then.
        chatConnection?.showChatImageListener = { show ->
            val visibility = if (show) View.VISIBLE else View.GONE
            findViewById<View>(R.id.no_chat_image).visibility = visibility
            findViewById<View>(R.id.no_chat_text).visibility = visibility
        }

        updatePrivacyViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clears the light-status-bar bit so status bar icons draw light on the coloured top
            // bar. The flag only exists from API 23.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        setContentView(R.layout.activity_game_room_chat)
        // Hidden until ChatManager reports through showChatImageListener in onResume.
        hideNoChatViews()
        findViewById<View>(R.id.back_arrow_button).setOnClickListener { onBackPressed() }

        // A missing extra becomes an empty id, and the room then has to come from the serialized
        // room_arg.
        val roomId = intent?.getStringExtra("room_id_arg") ?: ""
        val session = UltraRoomManager
        var room = session.getGameRoom(roomId)
        if (room == null) {
            room = intent.getSerializableExtra("room_arg") as? GameRoom
            if (room == null) {
                finish()
                return
            }
        }

        mGameRoom = room
        // Registers the room with the session. The current room manager is replaced only when it
        // belongs to another pid.
        session.addGameRoom(mGameRoom)
        if (session.currentGameChatRoomManager?.pid != mGameRoom.pid) {
            session.currentGameChatRoomManager = GameRoomManager(mGameRoom.pid)
        }

        isPrivate = MuteManager.isMuted(mGameRoom.roomId)

        messageInput = findViewById(R.id.message_text)
        val roomTitle = findViewById<TextView>(R.id.room_title)
        roomTitle.text = mGameRoom.title

        messageInput?.apply {
            gameRoom = mGameRoom
        }
        updatePrivacyViews()

        findViewById<PaginatedRecycler>(R.id.room_recycler).let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
            // The socket gets the room's socket path first and the room id second.
            val roomId = mGameRoom.socketURI
            val roomName = mGameRoom.roomId

            // The same ChatWebSocket instance is shared by the adapter and the ChatManager.
            val uids = ChatWebSocket(roomId, roomName)

            val adapter = GameRoomMessageAdapter(this, mGameRoom, uids, it)
            gameRoomAdapter = adapter

            // ChatManager is built only when the input view exists; its last argument is true when
            // the room's state is 3.
            messageInput?.let { input ->
                chatConnection = ChatManager(
                    this, it, adapter, uids,
                    input, mGameRoom.chatManagerType, mGameRoom.state == 3
                ).also { manager ->
                    manager.onMessagesAdded = { _, _ ->
                        needsRefresh = true
                        markRoomActive(false)
                        updateInputState()
                        updateOnlineCount()
                    }
                    manager.onMessageAdded = { _, canRefresh ->
                        needsRefresh = true
                        updateInputState()
                        // Every incoming message moves the room's timestamp; only a refreshable
                        // one marks the room active.
                        mGameRoom.timeStamp = System.currentTimeMillis()
                        if (canRefresh) markRoomActive(true)
                    }
                    // Called with the room data when the connection opens; mlv is read as an
                    // integer from that JSON.
                    manager.onRoomConnect = { roomData ->
                        val minLevel = JSONParser.parseJSONInteger(roomData, "mlv")
                        // Only a positive mlv sets the level; dev users are held to 0.
                        if (minLevel > 0) {
                            adapter.minLevel = if (UserManager.localUser()?.isDev == true) 0 else minLevel
                            updateInputState()
                        }
                    }
                }
            }
        }

        bindDotsButton()
        bindRoomHeader()
        showComplianceMessageIfNecessary()
    }

    fun bindDotsButton() {
        val spinner = findViewById<NoDefaultSpinner>(R.id.spinner)
        val dotsButton = findViewById<View>(R.id.dots_button)
        dotsButton.setOnClickListener {
            val options = mGameRoom.getLocalChatRoomUser().getChatSpinnerOptions(this, mGameRoom, isPrivate)
            val listeners = options.map {
                { _: AdapterView<*>, _: View, position: Int, _: Long ->
                    // The handler gets the mute state from before the pick; option 0 flips it.
                    mGameRoom.getLocalChatRoomUser().onChatSpinnerOptionSelected(this, mGameRoom, position, isPrivate)
                    if (position == 0) isPrivate = !isPrivate
                }
            }
            NoDefaultSpinner.setOptions(spinner, options, listeners)
            spinner.performClick()
        }
    }

    fun updateInputState() {
        val input = messageInput ?: return

        val connected = chatConnection?.isConnected == true
        val minLevel = gameRoomAdapter?.minLevel ?: 0
        val details = input.gameRoom?.let { it.getLocalChatRoomUser(it.pid) }
        var enabled = false

        // When connected and minLevel is Int.MAX_VALUE the input is left untouched and enabled
        // stays false. Otherwise one of three states is applied: connecting, locked, or open.
        if (!connected || minLevel != Int.MAX_VALUE) {
            val game = GameManager.getGame(input.gameRoom?.pid ?: "")
            val isInstalled = game?.isInstall == true
            val isPrivate = input.gameRoom is GameRoom.GeneralGameRoom

            // An installed game never meets the level check. Example: minLevel 5, roomGameLevel 3,
            // not installed gives false, while level 6 with the game installed also gives false.
            val ownUserLevel = (details?.roomGameLevel ?: 0) >= minLevel && !isInstalled
            val isSocial = game?.achievementsEnabled == true
            // Installed players still pass the lock when the game has achievements enabled.
            val socialOverride = isSocial && isInstalled

            if (!connected) {
                input.setBackgroundText(input.context.getString(R.string.chat_connecting))
                input.isFocusableInTouchMode = false
            } else if (isPrivate && !ownUserLevel && !socialOverride) {
                listOf(
                    input.mEmojiView, input.mSend, input.mLine, input.mBackground,
                    input.mTextView, input.mGifView, input.mEditView
                ).forEach { it.isEnabled = false }
                input.isPrivateChatDevOrLevel5 = false
                input.isFocusableInTouchMode = false
                input.setBackgroundText(if (isInstalled) {
                    input.context.getString(R.string.chat_install_text)
                } else {
                    StringHelper.insertString(
                        StringInterpolator.getString(input.context, R.string.chat_min_level_text),
                        minLevel.toString()
                    )
                })
            } else {
                input.setBackgroundText(StringHelper.insertString(
                    input.context.getString(R.string.message_hint),
                    input.gameRoom?.title
                ))
                // Undoes a lock from an earlier call, made before the user's level qualified.
                listOf(
                    input.mEmojiView, input.mSend, input.mLine, input.mBackground,
                    input.mTextView, input.mGifView, input.mEditView
                ).forEach { it.isEnabled = true }
                input.isPrivateChatDevOrLevel5 = true
                input.isFocusableInTouchMode = true
                enabled = true
            }
        }

        // The first time input becomes usable in a state-1 room, the room moves to state 2 and is
        // stored back into the manager. The dots menu is then rebound so its options come from the
        // new state.
        if (enabled && mGameRoom.state == 1) {
            mGameRoom.state = 2
            UltraRoomManager.currentGameChatRoomManager?.replaceGameRoom(mGameRoom)
            bindDotsButton()
        }
    }

    fun hideNoChatViews() {
        findViewById<View>(R.id.no_chat_image).visibility = View.GONE
        findViewById<View>(R.id.no_chat_text).visibility = View.GONE
    }

    fun updatePrivacyViews() {
        val privacyView = findViewById<ConstraintLayout>(R.id.unavailable_for_privacy)
        val user = UserManager.localUser()
        if (user?.isPrivacyOnlyMe == true) {
            // INVISIBLE rather than GONE keeps the input's space in the layout while the privacy
            // notice covers it.
            messageInput?.visibility = View.INVISIBLE
            privacyView?.visibility = View.VISIBLE
        } else {
            messageInput?.visibility = View.VISIBLE
            privacyView?.visibility = View.INVISIBLE
        }
    }

    fun updateOnlineCount() {
        val onlineCount = findViewById<TextView>(R.id.online_count)
        // The label shows the larger of the server's count and the adapter's minimum, so it never
        // reads below the adapter's figure.
        val totalOnline = mGameRoom.onlineCount.let {
            // Distinct message authors who are online; the current user always counts
            maxOf(it, gameRoomAdapter?.minOnlineCount ?: 0)
        }
        onlineCount.text = StringHelper.insertString(
            getString(R.string.game_room_online),
            totalOnline.toString()
        )
    }

    fun bindRoomHeader() {
        updateOnlineCount()

        val fabContainer = findViewById<GameIconWithEmoji>(R.id.icon_emoji)
        mGameRoom.let { r ->
            fabContainer.addImages(r)
            findViewById<View>(R.id.icon_emoji_click)
                .setOnClickListener(OneTimeClickListener {
                    // An existing details screen is brought forward rather than stacked, then
                    // this chat closes.
                    val game = GameManager.getGame(r.pid) ?: return@OneTimeClickListener
                    GameDetails.start(this, game, intentFlags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    finish()
                })
        }

        val topBar = findViewById<View>(R.id.top_bar)
        topBar.setBackgroundColor(mGameRoom.color)
        // The top bar and status bar both take the room's colour; this runs again whenever
        // onResume adopts a new room.
        ScreenUtils.setStatusBarFromColorInt(this, mGameRoom.color)
    }

    /**
     * For a GeneralGameRoom only a true argument passes, which comes from onMessageAdded with
     * canRefresh. Other rooms pass on either value, provided they are not muted and can subscribe.
     * Both timestamps are set, the room is stored as active, its topic is subscribed with argument
     * 2, and a conversation ping is sent.
     */
    fun markRoomActive(isCommunityTermsIgnored: Boolean) {
        val room = mGameRoom
        if (room is GameRoom.GeneralGameRoom && !isCommunityTermsIgnored) return

        if (!MuteManager.isMuted(room.roomId) && room.canSubscribe()) {
            with(room) {
                userTimeStamp = System.currentTimeMillis()
                timeStamp = System.currentTimeMillis()
                UltraRoomManager.replaceGameRoom(this)
                UltraRoomManager.addActiveRoom(this)
                FirebaseTopicManager.subscribe(room.roomId, 2)
            }
            ChatApi(this)
                .conversationPing(room.roomId)
        }
    }

    /**
     * The community-terms dialog shows once per published version. The previous version is read
     * before the new one is saved, so the comparison uses the old value.
     */
    private fun showComplianceMessageIfNecessary() {
        val config = FeatureManager
            .getFeature("community_terms")

        val communityGuidelinesUrl = getString(R.string.community_guidelines_url)
        val presentedRemotely = config.enabled
        val remotelyPublishedVersion = config.getIntParam("version", 0)
        val previouslyRecordedVersion = PrefUtils.getInt("community_version_seen")
        // The version is saved even while the feature is disabled, so turning the feature on later
        // with the same version shows nothing.
        if (remotelyPublishedVersion >= 0) {
            PrefUtils.saveInt("community_version_seen", remotelyPublishedVersion)
        }

        // 1: first terms shown, 2: updated terms, 3: nothing new to show
        val alreadySeen = (previouslyRecordedVersion < 0
                || remotelyPublishedVersion < 0
                || previouslyRecordedVersion >= remotelyPublishedVersion)
        val communityTermsVersion = if (alreadySeen) 3 else if (previouslyRecordedVersion == 0) 1 else 2

        val preface1 = config.getStringParam("preface_first")
        val preface2 = config.getStringParam("preface_second")

        val title1 = config.getStringParam("title_first")
        val title2 = config.getStringParam("title_second")

        val listHeader1 = config.getStringParam("list_first")
        val listHeader2 = config.getStringParam("list_second")

        val text1 = config.getStringParam("postface_first")
        val text2 = config.getStringParam("postface_second")

        val accept1 = config.getStringParam("positive_first")
        val accept2 = config.getStringParam("positive_second")

        // The insertion text inside each preface is turned into a link to the community guidelines
        // URL.
        val ending1 = StringHelper.typesetLink(this,
            config.getStringParam("preface_insertion_first"), preface1,
            communityGuidelinesUrl
        )

        val ending2 = StringHelper.typesetLink(this,
            config.getStringParam("preface_insertion_second"), preface2,
            communityGuidelinesUrl
        )

        (if (!presentedRemotely || communityTermsVersion == 3) null else if (communityTermsVersion == 1) {
            ListicleDialog.ListicleDialogParams(this, "community_terms_version_1",
                title1, ending1, listHeader1, text1, accept1
            )
        } else {
            ListicleDialog.ListicleDialogParams(this, "community_terms_version_2",
                title2, ending2, listHeader2, text2, accept2
            )
        })?.let { ListicleDialog(it, true, true).show() }
    }

    /**
     * Runs on each tick of refreshTask. It pings the game rooms, then asks the current room
     * manager to update this room; the callback adopts the returned room and redraws the online
     * count.
     */
    private inner class RefreshRoomCallback: (() -> Unit) {
        override fun invoke() {
            ChatApi(this@GameRoomChatActivity).pingGameRooms("")

            val session = UltraRoomManager
            session.currentGameChatRoomManager?.updateGameRoom(this@GameRoomChatActivity, mGameRoom, { room ->
                mGameRoom = room
                updateOnlineCount()
            }, null)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
