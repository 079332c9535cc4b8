package com.brinetia.brinetia.view.activity.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.singleton.game.GameSingleton
import com.brinetia.brinetia.model.singleton.user.UserSingleton
import com.brinetia.brinetia.scheduler.task.RecurringTask as TaskScheduler
import com.brinetia.brinetia.util.strings.StringHelper as StringFormatter
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import kotlinx.coroutines.launch
import unnamed.BackClickListener
import unnamed.ChatConnector
import unnamed.ChatSession
import com.brinetia.brinetia.viewModel.GameRoomViewModel
import unnamed.ResourceStrings
import unnamed.RoomAdapter
import unnamed.RoomModel
import unnamed.ScreenTracker

class GameRoomDetailsActivity : BaseActivity() {

    lateinit var mGameRoom: RoomModel

    var roomRecycler: PaginatedRecycler? = null
    var isRoomReady = false
    val adapter = RoomAdapter()

    val viewModel: GameRoomViewModel by viewModels()
    /**
     * The task reads mGameRoom when it runs. It starts only in onResume, after onCreate has
     * assigned the room.
     */
    val refreshTask = TaskScheduler {
        ChatConnector(this).connect()
        ChatSession.chatRoomCache?.refreshRoom(this@GameRoomDetailsActivity, mGameRoom, RoomStateHandler(this))
    }

    fun updateOnlineCount() {
        val countText = StringFormatter.insertString(
            getString(R.string.game_room_online),
            mGameRoom.onlineCount().toString(),
        )
        findViewById<TextView>(R.id.online_count).text = countText
    }

    fun hideJoinButtons() {
        findViewById<TextView>(R.id.game_room_cant_button).visibility = View.GONE
        findViewById<PressableButton>(R.id.game_room_join_button).visibility = View.GONE
    }

    fun showCancelRequestButton() {
        findViewById<TextView>(R.id.game_room_cant_button).visibility = View.GONE
        // The cancel, request and join states all reuse this one button view, so each branch
        // resets its text, drawables, visibility and click listener.
        val left = findViewById<PressableButton>(R.id.game_room_join_button)
        left.setMainString(getString(R.string.game_room_cancel_request))
        left.setTopDrawable(R.attr.rounded_grey_button)
        left.setBottomDrawable(R.attr.rounded_grey_button_dark)
        left.visibility = View.VISIBLE

        val handleCancel = CancelRequestHandler(left, this)
        val handleFailure = CancelFailureHandler(left, this)

        left.setOnClickListener(ButtonClickListener(this, left, handleCancel, handleFailure, 0))
    }

    fun showRequestToJoinButton() {
        findViewById<TextView>(R.id.game_room_cant_button).visibility = View.GONE
        val right = findViewById<PressableButton>(R.id.game_room_join_button)
        right.setMainString(getString(R.string.game_room_request_to_join))
        right.setTopDrawable(R.attr.rounded_button)
        right.setBottomDrawable(R.attr.rounded_button_dark)
        right.visibility = View.VISIBLE

        val handleRequest = RequestJoinHandler(right, this)
        val handleFailure = RequestJoinFailureHandler(right, this)

        right.setOnClickListener(ButtonClickListener(this, right, handleRequest, handleFailure, 1))
    }

    fun showRoomUnavailable(text: String, level: String) {
        val body = findViewById<TextView>(R.id.game_room_cant_button)
        body.text = StringFormatter.insertString(text, level)
        body.visibility = View.VISIBLE

        // INVISIBLE keeps the button's layout space, unlike the GONE used in hideJoinButtons.
        findViewById<PressableButton>(R.id.game_room_join_button).visibility = View.INVISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_game_room_details)
        val roomId = intent?.getStringExtra("room_id_arg") ?: ""

        // A room already held by ChatSession wins over the serialized copy in the intent. With no
        // id extra, the lookup runs with an empty id before falling back.
        val room = ChatSession.findRoom(roomId) ?: (intent.getSerializableExtra("room_arg") as? RoomModel)
        // mGameRoom is lateinit, so this return leaves the activity before any code in onCreate
        // reads it.
        if (room == null) {
            finish()
            return
        }
        mGameRoom = room
        ChatSession.rememberRoom(room)

        val user = UserSingleton.currentUser()
        // The return@run exits only this button block, so the options button, member list and
        // tracking below are still set up.
        run {
            // A privacy lock hides every join state, whatever the room reports.
            if (user?.isPrivacyLocked() == true) {
                showRoomUnavailable(getString(R.string.game_room_unavailable_privacy), "")
                return@run
            }

            val roomState = mGameRoom.joinState()
            val game = GameSingleton.gameStore.getGame(mGameRoom.gameId())

            // State 4 skips the game requirement check
            if (roomState == 4 || mGameRoom.meetsRequirements(game)) {
                when (roomState) {
                    1 -> {
                        showRequestToJoinButton()
                    }

                    2 -> {
                        showCancelRequestButton()
                    }

                    3 -> {
                        val left = findViewById<TextView>(R.id.game_room_cant_button)
                        left.visibility = View.GONE

                        val pressableJoin = findViewById<PressableButton>(R.id.game_room_join_button)
                        pressableJoin.setMainString(getString(R.string.game_room_join))
                        pressableJoin.setTopDrawable(R.attr.rounded_button)
                        pressableJoin.setBottomDrawable(R.attr.rounded_button_dark)
                        pressableJoin.visibility = View.VISIBLE

                        val handleJoin = JoinHandler(this, pressableJoin)
                        val handleFailure = JoinFailureHandler(pressableJoin, this)

                        pressableJoin.setOnClickListener(
                            ButtonClickListener(this, pressableJoin, handleJoin, handleFailure, 2)
                        )
                    }

                    else -> {
                        hideJoinButtons()
                    }
                }
            } else {
                // With requirements unmet, the install message takes precedence over the level
                // message.
                if (game?.needsInstall() == true) {
                    showRoomUnavailable(getString(R.string.game_room_install_join), "")
                } else {
                    val resolvedText = ResourceStrings.resolve(
                        this,
                        R.string.game_room_reach_level_join,
                    )
                    // The required level is inserted as text into the resolved string.
                    showRoomUnavailable(resolvedText, mGameRoom.requiredLevel().toString())
                }
            }
        }

        val roomSpinner = findViewById<NoDefaultSpinner>(R.id.spinner)
        val moreOptionsButton = findViewById<View>(R.id.dots_button)
        run {
            // Only a locked room with no option items hides the button. Any other room builds its
            // items on each click.
            if (mGameRoom is RoomModel.Locked && mGameRoom.options().getItems(this, mGameRoom).isEmpty()) {
                moreOptionsButton.visibility = View.INVISIBLE
                return@run
            }
            moreOptionsButton.setOnClickListener {
                // Items are read at click time because onResume may replace mGameRoom after this
                // listener is set.
                val items = mGameRoom.options().getItems(this, mGameRoom)

                // Builds one click listener per item so the two lists line up by index.
                val itemClickListener = items.map { SpinnerItemClickListener(this) }
                roomSpinner.setItems(items, itemClickListener, SpinnerSelectionListener(this))

                roomSpinner.performClick()
            }
        }

        updateOnlineCount()
        roomRecycler = findViewById(R.id.room_recycler)
        roomRecycler?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        roomRecycler?.adapter = adapter
        adapter.room = mGameRoom

        // Collection is tied to the activity's lifecycle scope and is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            viewModel.members.collect { adapter.submitData(it) }
        }

        findViewById<View>(R.id.back_button).setOnClickListener(BackClickListener(this, 23))

        ScreenTracker.trackScreen(this)
    }

    override fun onPause() {
        super.onPause()

        // Detaches updates and stops refreshing while paused. onResume restores both.
        ChatSession.chatRoomCache?.listener = null
        refreshTask.stop()
    }

    override fun onResume() {
        super.onResume()

        // A closed cache ends the screen before the refresh task is started.
        if (ChatSession.chatRoomCache?.isClosed == true) {
            finish()
            return
        }

        refreshTask.start()

        val refreshed = ChatSession.findRoom(mGameRoom.roomId())
        // The room is swapped only when it differs, and the adapter gets the same instance so both
        // stay in sync.
        if (refreshed != null && !mGameRoom.isSameAs(refreshed)) {
            mGameRoom = refreshed
            adapter.room = refreshed
        }

        // The listener is attached only after mGameRoom has been brought up to date.
        ChatSession.chatRoomCache?.listener = RoomUpdateHandler(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
