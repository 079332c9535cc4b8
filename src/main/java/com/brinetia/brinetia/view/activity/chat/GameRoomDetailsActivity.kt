/*
 * Shows the details screen for one game room. The room comes from UltraRoomManager or the
 * launching intent. The user's privacy setting, the room's eligibility state and the game level
 * decide which join control appears, and a paging recycler fed by the view model lists the
 * members. Join, request and cancel clicks go to the current game chat room manager. Their success
 * callbacks clear the button loader and switch to the next button state, and their failures go
 * through failureHandler. While resumed, a recurring refresh and a room-removal listener act on
 * mGameRoom, which onCreate must set first; both are torn down in onPause.
 */
package com.brinetia.brinetia.view.activity.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleEditDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.task.RecurringTask
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import kotlinx.coroutines.launch
import unnamed.BackClickListener
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.viewModel.GameRoomViewModel
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.recycler.adapter.user.UserListPagingAdapter
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

class GameRoomDetailsActivity : BaseActivity() {

    /**
     * Set once in onCreate before anything else reads it. The refresh task and onResume later
     * replace it with newer copies of the same room.
     */
    lateinit var mGameRoom: GameRoom

    var roomRecycler: PaginatedRecycler? = null
    var isRoomReady = false
    /**
     * Built with the activity, so the refresh task and onResume can rebind its details row at any
     * point after onCreate.
     */
    val adapter = UserListPagingAdapter(1, R.attr.colorBackgroundDark)

    val viewModel: GameRoomViewModel by viewModels()
    /**
     * Started in onResume and stopped in onPause, so it only runs while the screen is visible.
     * Each run pings first and then asks the current manager to update mGameRoom. When no manager
     * is current, only the ping happens.
     */
    val refreshTask = RecurringTask {
        ChatApi(this).pingGameRooms("")
        UltraRoomManager.currentGameChatRoomManager?.updateGameRoom(this@GameRoomDetailsActivity, mGameRoom, {
            // The details row is rebound only when the member count changed.
            if (mGameRoom.memberCount != it.memberCount) adapter.setGameRoomDetails(it)
            mGameRoom = it
            updateOnlineCount()
        }, null)
    }

    /**
     * Inserts the current onlineCount into the game_room_online template. Runs once in onCreate
     * and again after every refresh callback.
     */
    fun updateOnlineCount() {
        val countText = StringHelper.insertString(
            getString(R.string.game_room_online),
            mGameRoom.onlineCount.toString(),
        )
        findViewById<TextView>(R.id.online_count).text = countText
    }

    /**
     * Uses GONE for both views, so neither keeps its space. showRoomUnavailable instead keeps the
     * join button's space with INVISIBLE.
     */
    fun hideJoinButtons() {
        findViewById<TextView>(R.id.game_room_cant_button).visibility = View.GONE
        findViewById<PressableButton>(R.id.game_room_join_button).visibility = View.GONE
    }

    /**
     * Reuses the single join button as a grey cancel control and replaces its previous click
     * listener. A successful cancel calls showRequestToJoinButton, so the two methods flip the
     * button back and forth.
     */
    fun showCancelRequestButton() {
        findViewById<TextView>(R.id.game_room_cant_button).visibility = View.GONE
        val left = findViewById<PressableButton>(R.id.game_room_join_button)
        left.setMainString(getString(R.string.game_room_cancel_request))
        left.setTopDrawable(R.attr.rounded_grey_button)
        left.setBottomDrawable(R.attr.rounded_grey_button_dark)
        left.visibility = View.VISIBLE

        val handleCancel = {
            if (left.isWaiting()) left.removeLoad(true)
            showRequestToJoinButton()
        }
        // On failure the button stays in the cancel state; only the loader is cleared and the
        // error is shown.
        val handleFailure = failureHandler(left)

        left.setOnClickListener {
            Analytics.logEvent("GAME_ROOM_REQUEST_CANCEL", mGameRoom.bundle, this)
            left.addLoad()
            UltraRoomManager.currentGameChatRoomManager?.cancelGameRoomRequest(this, mGameRoom, handleCancel, handleFailure)
        }
    }

    /**
     * Turns the join button into a request control. A click opens a message dialog, and sending
     * calls requestToJoinGameRoom; success flips the button to the cancel state.
     */
    fun showRequestToJoinButton() {
        findViewById<TextView>(R.id.game_room_cant_button).visibility = View.GONE
        val right = findViewById<PressableButton>(R.id.game_room_join_button)
        right.setMainString(getString(R.string.game_room_request_to_join))
        right.setTopDrawable(R.attr.rounded_button)
        right.setBottomDrawable(R.attr.rounded_button_dark)
        right.visibility = View.VISIBLE

        val handleRequest = {
            if (right.isWaiting()) right.removeLoad(true)
            showCancelRequestButton()
        }
        val handleFailure = failureHandler(right)

        right.setOnClickListener {
            // Once sent, closing the dialog leaves the loader to the request's own outcome.
            var isRequestSent = false
            Analytics.logEvent("GAME_ROOM_JOIN_REQUEST", mGameRoom.bundle, this)
            // The loader starts before the dialog opens. It is cleared later by one of three
            // paths: the close callback when nothing was sent, handleRequest on success, or
            // handleFailure on error.
            right.addLoadDisableOnTest()
            SimpleEditDialog(
                this, "GAME_ROOM_JOIN_REQUEST",
                StringHelper.insertString(getString(R.string.game_room_join_title), mGameRoom.title),
                getString(R.string.game_room_join_hint), R.string.game_room_request, R.string.cancel_button,
                { message ->
                    isRequestSent = true
                    Analytics.logEvent("GAME_ROOM_REQUEST_SEND", mGameRoom.bundle, this)
                    UltraRoomManager.currentGameChatRoomManager?.requestToJoinGameRoom(this, mGameRoom, message, handleRequest, handleFailure)
                },
                {
                    Analytics.logEvent("GAME_ROOM_REQUEST_CLOSE", mGameRoom.bundle, this)
                    if (right.isWaiting() && !isRequestSent) right.removeLoad(true)
                }
            ).show()
        }
    }

    /** A failed room action clears the button's loader and shows the server's error. */
    fun failureHandler(button: PressableButton) = { errorDomain: String, errorMessage: String, errCode: Int ->
        if (button.isWaiting()) {
            // The error dialog appears only when the button was still waiting. A failure that
            // arrives after the loader was already cleared shows nothing.
            button.removeLoad(true)
            BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errorDomain, errorMessage, errCode)
        }
    }

    /**
     * The text is a template that receives level through StringHelper.insertString. The privacy
     * and install cases pass "", while the level case passes minLevel.
     */
    fun showRoomUnavailable(text: String, level: String) {
        val body = findViewById<TextView>(R.id.game_room_cant_button)
        body.text = StringHelper.insertString(text, level)
        body.visibility = View.VISIBLE

        findViewById<PressableButton>(R.id.game_room_join_button).visibility = View.INVISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation runs after the default back handling has finished the activity.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_game_room_details)
        val roomId = intent?.getStringExtra("room_id_arg") ?: ""

        // A room already held by UltraRoomManager wins over the serialized copy in the intent. With no
        // id extra, the lookup runs with an empty id before falling back.
        val room = UltraRoomManager.getGameRoom(roomId) ?: (intent.getSerializableExtra("room_arg") as? GameRoom)
        // When neither the manager nor the intent yields a room, the screen closes and the rest of
        // onCreate is skipped.
        if (room == null) {
            finish()
            return
        }
        mGameRoom = room
        // Hands the room to UltraRoomManager, whose getGameRoom is what onResume consults for
        // newer details.
        UltraRoomManager.addGameRoom(room)

        val user = UserManager.localUser()
        // Each branch can leave with return@run while the spinner, recycler and back-button setup
        // below still runs.
        run {
            // The privacy setting wins over any eligibility state. A null user skips this check
            // and falls through to the room's state.
            if (user?.isPrivacyOnlyMe == true) {
                showRoomUnavailable(getString(R.string.game_room_unavailable_privacy), "")
                return@run
            }

            val roomState = mGameRoom.userEligibility
            val game = GameManager.getGame(mGameRoom.pid)

            // State 4 skips the game requirement check
            if (roomState == 4 || mGameRoom.minimumLevelReached(game)) {
                // Example: state 3 with the level not reached goes to the else branch below and
                // shows an install or level message. State 4 with the level not reached enters
                // this when and hides both buttons.
                when (roomState) {
                    1 -> {
                        showRequestToJoinButton()
                    }

                    2 -> {
                        showCancelRequestButton()
                    }

                    // State 3 joins directly, with no request dialog.
                    3 -> {
                        val left = findViewById<TextView>(R.id.game_room_cant_button)
                        left.visibility = View.GONE

                        val pressableJoin = findViewById<PressableButton>(R.id.game_room_join_button)
                        pressableJoin.setMainString(getString(R.string.game_room_join))
                        pressableJoin.setTopDrawable(R.attr.rounded_button)
                        pressableJoin.setBottomDrawable(R.attr.rounded_button_dark)
                        pressableJoin.visibility = View.VISIBLE

                        // The join result may arrive after the activity is destroyed; in that case
                        // nothing is done.
                        val handleJoin = {
                            if (!isDestroyed) {
                                if (pressableJoin.isWaiting()) pressableJoin.removeLoad(false)
                                hideJoinButtons()
                                // The joined room opens in its chat; back from there skips this screen.
                                startActivity(Intent(this, GameRoomChatActivity::class.java)
                                    .putExtra("room_id_arg", mGameRoom.roomId)
                                    .putExtra("room_arg", mGameRoom))
                                overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                                finish()
                            }
                        }
                        val handleFailure = failureHandler(pressableJoin)

                        pressableJoin.setOnClickListener {
                            Analytics.logEvent("GAME_ROOM_JOIN", mGameRoom.bundle, this)
                            pressableJoin.addLoad()
                            UltraRoomManager.currentGameChatRoomManager?.joinGameRoom(this, mGameRoom, handleJoin, handleFailure)
                        }
                    }

                    else -> {
                        hideJoinButtons()
                    }
                }
            } else {
                // A null game from GameManager counts as not installed. Only an installed game
                // below the level gets the level message; for example, minLevel 10 inserts "10"
                // into the template.
                if (game?.isInstall != true) {
                    showRoomUnavailable(getString(R.string.game_room_install_join), "")
                } else {
                    val resolvedText = StringInterpolator.getString(
                        this,
                        R.string.game_room_reach_level_join,
                    )
                    showRoomUnavailable(resolvedText, mGameRoom.minLevel.toString())
                }
            }
        }

        val roomSpinner = findViewById<NoDefaultSpinner>(R.id.spinner)
        val moreOptionsButton = findViewById<View>(R.id.dots_button)
        run {
            // Only general rooms have their options checked up front, and the dots button is
            // hidden when that list is empty. Other room types always keep the button.
            if (mGameRoom is GameRoom.GeneralGameRoom && mGameRoom.getLocalChatRoomUser().getDetailsSpinnerOptions(this, mGameRoom, false).isEmpty()) {
                moreOptionsButton.visibility = View.INVISIBLE
                return@run
            }
            moreOptionsButton.setOnClickListener {
                // Recomputed on each click, so the list reflects whatever mGameRoom holds at that
                // moment.
                val items = mGameRoom.getLocalChatRoomUser().getDetailsSpinnerOptions(this, mGameRoom, false)

                // Builds one listener per item; each one forwards the clicked position, not its
                // own index, to onDetailsSpinnerOptionSelected.
                val itemClickListener = items.map { { _: android.widget.AdapterView<*>, _: View, position: Int, _: Long ->
                    mGameRoom.getLocalChatRoomUser().onDetailsSpinnerOptionSelected(this, mGameRoom, position, false)
                } }
                NoDefaultSpinner.setOptions(roomSpinner, items, itemClickListener)

                // Opens the spinner's dropdown from code, anchored to the spinner view.
                roomSpinner.performClick()
            }
        }

        updateOnlineCount()
        roomRecycler = findViewById(R.id.room_recycler)
        roomRecycler?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        roomRecycler?.adapter = adapter
        // Binds the details row before the member pages arrive.
        adapter.setGameRoomDetails(mGameRoom)

        lifecycleScope.launch {
            // The collection runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            viewModel.getGameRoomMembers(mGameRoom.pid, mGameRoom.roomId).collect { adapter.submitData(it) }
        }

        findViewById<View>(R.id.back_button).setOnClickListener(BackClickListener(this, 23))

        ScreenUtils.setDarkStatusBar(this)
    }

    override fun onPause() {
        super.onPause()

        // Clearing the listener and stopping the refresh keeps room updates and removal events
        // from reaching a paused screen.
        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = null
        refreshTask.stop()
    }

    override fun onResume() {
        super.onResume()

        // finishChat can be set by a removal listener while this screen is paused, so the check
        // runs before anything else on return.
        if (UltraRoomManager.currentGameChatRoomManager?.finishChat == true) {
            finish()
            return
        }

        refreshTask.start()

        val refreshed = UltraRoomManager.getGameRoom(mGameRoom.roomId)
        // Picks up details that changed elsewhere while the screen was paused. The adapter is
        // rebound only when equalsDetails reports a difference.
        if (refreshed != null && !mGameRoom.equalsDetails(refreshed)) {
            mGameRoom = refreshed
            adapter.setGameRoomDetails(refreshed)
        }

        // Installed again on each resume, replacing whatever removal listener the manager held
        // before.
        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = {
            // The room was removed: this screen and the room's chat close.
            if (mGameRoom.roomId == it.roomId) {
                UltraRoomManager.currentGameChatRoomManager?.finishChat = true
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
