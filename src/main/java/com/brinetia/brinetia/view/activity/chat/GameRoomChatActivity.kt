package com.brinetia.brinetia.view.activity.chat

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.singleton.chat.ChatManager
import com.brinetia.brinetia.model.singleton.chat.ChatRoomCache
import com.brinetia.brinetia.model.singleton.game.GameSingleton
import com.brinetia.brinetia.model.singleton.user.UserSingleton
import com.brinetia.brinetia.recycler.adapter.gameRoom.GameRoomAdapter
import com.brinetia.brinetia.scheduler.task.RecurringTask as TaskScheduler
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.StringHelper as StringFormatter
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.sheet.chat.ChatSheet
import com.brinetia.brinetia.view.views.chat.GameRoomEditText
import com.brinetia.brinetia.view.views.game.GameIconWithEmoji
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import unnamed.ChatIds
import unnamed.ChatSession
import unnamed.InfoDialog
import unnamed.LocalizedStrings
import unnamed.MessageItemDecoration
import unnamed.MessageRefresher
import unnamed.NotificationSettings
import unnamed.Prefs
import unnamed.PrivateRooms
import com.brinetia.common.model.singleton.feature.FeatureManager as RemoteConfig
import unnamed.RoomModel
import unnamed.StatusBarHelper
import com.brinetia.brinetia.extension.createTintedDrawable
import unnamed.ThrottledClickListener

class GameRoomChatActivity: BaseActivity() {

    lateinit var mGameRoom: RoomModel
    var chatConnection: ChatManager? = null
    var gameRoomAdapter: GameRoomAdapter? = null
    var messageInput: GameRoomEditText? = null
    var isPrivate = false

    var needsRefresh = false

    val refreshTask = TaskScheduler(task = RefreshRoomCallback())

    override fun onBackPressed() {
        super.onBackPressed()
        // This must come after super.onBackPressed so it applies to the finishing transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onDestroy() {
        super.onDestroy()
        chatConnection?.disconnect()
    }

    override fun onPause() {
        super.onPause()
        ChatSheet.close()
        markRoomActive(false)

        val session = ChatSession
        // The listeners detached here are reattached in onResume. The connection gets a no-op
        // listener instead of null while paused.
        session.state?.listener = null
        refreshTask.stop()
        chatConnection?.stateListener = ChatNoOpListener
    }

    override fun onResume() {
        super.onResume()

        val session = ChatSession
        // A halted session closes the screen before any room state is touched.
        if (session.state?.isHalted == true) {
            finish()
            return
        }
        // Unread count is reset on every resume, not only the first.
        mGameRoom.setUnreadCount(0)
        if (needsRefresh) {
            markRoomActive(false)
        }

        (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)
            ?.cancel(mGameRoom.getId().hashCode())

        // A dropped connection reconnects. A live one is nudged again only while
        // previousIterations stays below 20.
        if (chatConnection?.isConnected != true) {
            chatConnection?.attemptReconnect()
        } else if ((chatConnection?.previousIterations ?: 0) < 20) {
            chatConnection?.tryAgainSoon(true)
        }

        (session.findHeldRoom(mGameRoom.getId()))?.apply {
            // The session may hold a newer copy of the room. When it differs, the input, title and
            // header are rebound to that copy.
            if (this != mGameRoom) {
                mGameRoom = this
                messageInput?.setGameRoom(this)
                findViewById<TextView>(R.id.room_title).text = this.getName()

                bindRoomHeader()
            }
        }

        val requestsButton = findViewById<ImageView>(R.id.requests_button)
        mGameRoom.getDetails().addRequestMessageButton(this, requestsButton, requestsButton, mGameRoom)

        updateInputState()
        // An admin with pending join requests is sent to JoinRequestActivity on resume.
        // viewJoinRequests runs before that activity starts.
        if (mGameRoom.getCurrentUserAdmin() && mGameRoom.areNotificationsPending()) {
            mGameRoom.viewJoinRequests()

            val intent = Intent(this, JoinRequestActivity::class.java)
                .putExtra("room_id_arg", mGameRoom.getId())
            startActivity(intent)
        }

        session.state?.listener = SessionListener(this)

        // The refresh task runs only between onResume and onPause, where it is aborted.
        refreshTask.start(false)

        chatConnection?.stateListener = BottomAreaListener(this)

        updatePrivacyViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clearing this flag keeps the status bar icons light over the room-colored bar. The
            // flag exists only from API 23.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        setContentView(R.layout.activity_game_room_chat)
        hideNoChatViews()
        findViewById<View>(R.id.back_arrow_button).setOnClickListener { onBackPressed() }

        val roomId = intent?.getStringExtra("room_id_arg") ?: ""
        val session = ChatSession
        // The room held in the session wins over the serialized extra. If neither exists the
        // activity finishes before mGameRoom is assigned, so nothing below may run.
        var room = session.findHeldRoom(roomId)
        if (room == null) {
            room = intent.getSerializableExtra("room_arg") as? RoomModel
            if (room == null) {
                finish()
                return
            }
        }

        mGameRoom = room
        session.addToSession(mGameRoom)
        // The room cache is tied to one game and is replaced when this room belongs to a different
        // game.
        if (session.state?.forGame != mGameRoom.getGameId()) {
            session.state = ChatRoomCache(mGameRoom.getGameId())
        }

        isPrivate = PrivateRooms.isRoomPrivate(mGameRoom.getId())

        messageInput = findViewById(R.id.message_text)
        val roomTitle = findViewById<TextView>(R.id.room_title)
        roomTitle.text = mGameRoom.getName()

        messageInput?.apply {
            setGameRoom(mGameRoom)
        }
        updatePrivacyViews()

        findViewById<PaginatedRecycler>(R.id.room_recycler).let {
            it.addItemDecoration(MessageItemDecoration())
            // ChatIds receives the room's user id first and the room id second, whatever these
            // local names say.
            val roomId = mGameRoom.getUserId()
            val roomName = mGameRoom.getId()

            val uids = ChatIds(roomId, roomName)

            val adapter = GameRoomAdapter(this, mGameRoom, uids, it)
            gameRoomAdapter = adapter

            messageInput?.let { input ->
                chatConnection = ChatManager(
                    this, it, adapter, uids,
                    input, mGameRoom.getChannel(), mGameRoom.getVisibleVersion() == 3
                ).also { manager ->
                    manager.messageListener = NewMessageHandler(this)
                    manager.errorListener = ChatErrorHandler(this)
                    manager.refreshCallback = ChatRefreshCallback(adapter, this)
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
            val options = mGameRoom.getDetails().getSpinnerOptions(this, mGameRoom, isPrivate)
            // Each option gets its own listener, so the two lists always have the same size.
            val listeners = options.map { SpinnerOptionListener(this) }
            spinner.setOptions(options, listeners, null)
            spinner.performClick()
        }
    }

    fun updateInputState() {
        val input = messageInput ?: return

        val connected = chatConnection?.isConnected == true
        val minLevel = gameRoomAdapter?.minLevel ?: 0
        val details = input.gameRoom?.let { it.detailsForGame(it.getGameId() ?: "") }
        var enabled = false

        // While connected, a minLevel of Int.MAX_VALUE skips this whole block. The input keeps its
        // current state and enabled stays false.
        if (!connected || minLevel != Int.MAX_VALUE) {
            val game = GameSingleton.game(input.gameRoom?.getGameId() ?: "")
            val isInstalled = game?.isInstalled() == true
            val isPrivate = input.gameRoom is RoomModel.LevelRestricted

            // This is true only when the user's level reaches minLevel and the game is not
            // installed. An installed game falls through to socialOverride instead.
            val ownUserLevel = (details?.getUserLevel() ?: 0) >= minLevel && !isInstalled
            val isSocial = game?.isSocial() == true
            val socialOverride = isSocial && isInstalled

            if (!connected) {
                input.setBackgroundText(input.context.getString(R.string.chat_connecting))
                input.isFocusableInTouchMode = false
            } else if (isPrivate && !ownUserLevel && !socialOverride) {
                listOf(
                    input.mEmojiView, input.mSend, input.mLine, input.mBackground,
                    input.mTextView, input.mGifView, input.mEditView
                ).forEach { it.isEnabled = false }
                input.setPrivateChatDevOrLevel5(false)
                input.isFocusableInTouchMode = false
                input.setBackgroundText(if (isInstalled) {
                    input.context.getString(R.string.chat_install_text)
                } else {
                    StringFormatter.insertString(
                        LocalizedStrings.get(input.context, R.string.chat_min_level_text),
                        minLevel.toString()
                    )
                })
            } else {
                input.setBackgroundText(StringFormatter.insertString(
                    input.context.getString(R.string.message_hint),
                    input.gameRoom?.getName()
                ))
                input.isFocusableInTouchMode = true
                enabled = true
            }
        }

        // The first time input becomes enabled, a version 1 room moves to 2 and is saved. Later
        // calls see 2 and skip this.
        if (enabled && mGameRoom.getVisibleVersion() == 1) {
            mGameRoom.setVisibleVersion(2)
            ChatSession.state?.saveRoom(mGameRoom)
            bindDotsButton()
        }
    }

    fun hideNoChatViews() {
        findViewById<View>(R.id.no_chat_image).visibility = View.GONE
        findViewById<View>(R.id.no_chat_text).visibility = View.GONE
    }

    fun updatePrivacyViews() {
        val privacyView = findViewById<ConstraintLayout>(R.id.unavailable_for_privacy)
        val user = UserSingleton.retrieveUser()
        if (user?.hasPrivacyRestriction() == true) {
            messageInput?.visibility = View.INVISIBLE
            privacyView?.visibility = View.VISIBLE
        } else {
            messageInput?.visibility = View.VISIBLE
            privacyView?.visibility = View.INVISIBLE
        }
    }

    fun updateOnlineCount() {
        val onlineCount = findViewById<TextView>(R.id.online_count)
        val totalOnline = mGameRoom.getOnlineCount().let {
            // Distinct message authors who are online; the current user always counts
            maxOf(it, gameRoomAdapter?.items
                ?.distinctBy { item -> item.getUid() }
                ?.count { item ->
                    item.getOnlineTimestamp() > 0L || item.getUid() == UserSingleton.retrieveUser()?.uid
                } ?: 0)
        }
        onlineCount.text = StringFormatter.insertString(
            getString(R.string.game_room_online),
            totalOnline.toString()
        )
    }

    fun bindRoomHeader() {
        updateOnlineCount()

        val fabContainer = findViewById<GameIconWithEmoji>(R.id.icon_emoji)
        mGameRoom.let { r ->
            fabContainer.findViewById<ImageView>(R.id.game_icon).let {
                ImageLoader.loadImage(r.getIconUrl(), it)
            }
            fabContainer.findViewById<TextView>(R.id.emoji).text = r.getEmoji()
            fabContainer.findViewById<ImageView>(R.id.emoji_background)
                .background = fabContainer.context.createTintedDrawable(R.drawable.circle_blank, r.getColor())
            findViewById<View>(R.id.icon_emoji_click)
                .setOnClickListener(ThrottledClickListener(EmojiClickHandler(this)))
        }

        val topBar = findViewById<View>(R.id.top_bar)
        topBar.setBackgroundColor(mGameRoom.getColor())
        StatusBarHelper.setStatusBarColor(this, mGameRoom.getColor())
    }

    fun markRoomActive(isCommunityTermsIgnored: Boolean) {
        val room = mGameRoom
        // Both onPause and onResume pass false, so LevelRestricted rooms are never marked active
        // from those paths.
        if (room is RoomModel.LevelRestricted && !isCommunityTermsIgnored) return

        // Private rooms and rooms the user has not joined keep their open and sort dates
        // unchanged.
        if (!PrivateRooms.isRoomPrivate(room.getId()) && room.hasJoined()) {
            with(room) {
                setLastOpened(System.currentTimeMillis())
                setSortDate(System.currentTimeMillis())
                ChatSession.updateRoom(this)
                ChatRoomCache.addToCache(ChatSession.cacheId, this)
                NotificationSettings.insertNotificationAutoOn(room.getId(), 2)
            }
            MessageRefresher(this)
                .refreshMessages(room.getId())
        }
    }

    private fun showComplianceMessageIfNecessary() {
        val config = RemoteConfig
            .getSection("community_terms")

        val communityGuidelinesUrl = getString(R.string.community_guidelines_url)
        val presentedRemotely = config.isEnabled()
        val remotelyPublishedVersion = config.getInt("version", 0)
        val previouslyRecordedVersion = Prefs.getInt("community_version_seen")
        // The published version is stored before any dialog is built. A later open with the same
        // published version computes 3, so each version's dialog appears at most once, whether or
        // not it was accepted.
        Prefs.putInt("community_version_seen", remotelyPublishedVersion)

        // 1: first terms shown, 2: updated terms, 3: nothing new to show
        val alreadySeen = (previouslyRecordedVersion < 0
                || remotelyPublishedVersion < 0
                || previouslyRecordedVersion >= remotelyPublishedVersion)
        // Worked example: seen 0 and published 2 gives 1 (first terms), seen 1 and published 2
        // gives 2 (updated terms), seen 2 and published 2 gives 3. A negative value on either side
        // also gives 3, so no dialog is shown.
        val communityTermsVersion = if (alreadySeen) 3 else if (previouslyRecordedVersion == 0) 1 else 2

        val preface1 = config.getString("preface_first")
        val preface2 = config.getString("preface_second")

        val title1 = config.getString("title_first")
        val title2 = config.getString("title_second")

        val listHeader1 = config.getString("list_first")
        val listHeader2 = config.getString("list_second")

        val text1 = config.getString("postface_first")
        val text2 = config.getString("postface_second")

        val accept1 = config.getString("positive_first")
        val accept2 = config.getString("positive_second")

        val ending1 = StringFormatter.typesetLink(this,
            config.getString("preface_insertion_first"), preface1,
            communityGuidelinesUrl
        )

        val ending2 = StringFormatter.typesetLink(this,
            config.getString("preface_insertion_second"), preface2,
            communityGuidelinesUrl
        )

        (if (!presentedRemotely || communityTermsVersion == 3) null else if (communityTermsVersion == 1) {
            InfoDialog.Content(this, "community_terms_version_1",
                title1, ending1, listHeader1, text1, accept1
            )
        } else {
            InfoDialog.Content(this, "community_terms_version_2",
                title2, ending2, listHeader2, text2, accept2
            )
        })?.let { InfoDialog(it, true, true).show() }
    }

    private inner class RefreshRoomCallback: (() -> Unit) {
        override fun invoke() {
            MessageRefresher(this@GameRoomChatActivity).refreshAll()

            val session = ChatSession
            session.state?.loadHistory(this@GameRoomChatActivity, mGameRoom, HistoryLoadedCallback(this@GameRoomChatActivity))
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
