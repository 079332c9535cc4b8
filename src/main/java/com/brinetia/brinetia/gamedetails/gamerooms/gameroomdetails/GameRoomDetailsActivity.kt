/*
 * Shows one game room's details, its paginated member list, an overflow options menu and a single
 * join-related button whose role depends on the user's eligibility. onCreate takes the room from
 * UltraRoomManager by id, falling back to the serialized intent extra, and closes the screen if
 * neither is found. While the screen is resumed, a recurring task refreshes the room, and a
 * removal listener on the current chat room manager closes the screen if this room disappears;
 * onPause undoes both. mGameRoom is replaced by each refresh, mRequesting and mFinished gate
 * member paging, and mMuted is passed to the menu and flipped by its first option.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.SimpleEditDialog
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat.GameRoomChatActivity
import com.brinetia.brinetia.gamedetails.gamerooms.userroommodels.ChatRoomUser
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.profile.UserListAdapter
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.RecurringTask
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import com.brinetia.brinetia.views.pressableviews.PressableButton
import org.json.JSONArray
import org.json.JSONObject

class GameRoomDetailsActivity : BrinetiaActivity() {

    /**
     * Assigned in onCreate only when a room is found, otherwise the activity finishes; later
     * refreshes replace the whole object, so read it fresh rather than caching fields from it.
     */
    lateinit var mGameRoom: GameRoom
    private var mRecyclerView: PaginatedRecycler? = null
    /**
     * Holds the room details header, the member rows and a temporary loader row, fed by
     * addGameRoomDetails, addUsers and addLoader.
     */
    private val mAdapter = UserListAdapter(1, R.attr.colorBackgroundDark)
    /**
     * True while a member page request is outstanding, so scrolling cannot start a second
     * overlapping fetch.
     */
    private var mRequesting = false
    /**
     * Set once a page adds no users; after that the scroll callback stops fetching.
     */
    private var mFinished = false
    /**
     * Local mute state handed to the menu builder and handler; it is flipped only when option 0 is
     * selected.
     */
    private var mMuted = false
    /**
     * Each run pings the game rooms and asks the chat room manager for a fresh copy of this room;
     * started in onResume and stopped in onPause.
     */
    private val updateRoom = RecurringTask {
        CommunicationManager.getInstance().pingGameRooms(this@GameRoomDetailsActivity, "")

        UltraRoomManager.currentGameChatRoomManager?.updateGameRoom(this, mGameRoom, {
            // The header is rebuilt only when the member count changed, but the room object and
            // online count are updated on every refresh.
            if (mGameRoom.memberCount != it.memberCount) {
                mAdapter.addGameRoomDetails(it)
            }
            mGameRoom = it
            addOnlineCount()
        }, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_details)

        val roomId = intent?.getStringExtra("room_id_arg") ?: ""
        // The manager's copy is preferred because it reflects live updates; the serialized extra
        // is only a fallback.
        val gameRoom = UltraRoomManager.getGameRoom(roomId) ?: intent.getSerializableExtra("room_arg") as? GameRoom
        if (gameRoom != null) {
            mGameRoom = gameRoom
            // Registering the room lets the lookup by roomId in onResume find it later.
            UltraRoomManager.addGameRoom(mGameRoom)
            setUpButton()
            addSpinnerListener()
            addOnlineCount()

            mRecyclerView = findViewById(R.id.room_recycler)
            mRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mRecyclerView?.adapter = mAdapter
            // Runs after the adapter is attached so the header and first page land in the visible
            // list.
            setUpAdapter()

            findViewById<View>(R.id.back_button).setOnClickListener {
                onBackPressed()
            }
            ScreenUtils.setDarkStatusBar(this)
        } else {
            // Without a room there is nothing to show, so the screen closes immediately.
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a resumed screen should react to room removal, so the listener is cleared here and
        // reinstalled in onResume.
        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = null
        updateRoom.stop()
    }

    override fun onResume() {
        super.onResume()
        mAdapter.checkUsers()

        // The flag may have been set while this screen was in the background, for example by the
        // removal listener below; then the room is gone and the screen closes.
        if (UltraRoomManager.currentGameChatRoomManager?.finishChat == true) {
            finish()
            return
        }

        updateRoom.start()

        val gameRoom = UltraRoomManager.getGameRoom(mGameRoom.roomId)
        if (gameRoom != null) {
            // equalsDetails avoids rebuilding the header when the stored copy has not changed
            // since the last visit.
            if (!mGameRoom.equalsDetails(gameRoom)) {
                mGameRoom = gameRoom
                mAdapter.addGameRoomDetails(mGameRoom)
            }
        }

        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = {
            if (mGameRoom.roomId == it.roomId) {
                // Setting the shared flag makes any screen that later resumes and checks it close
                // as well.
                UltraRoomManager.currentGameChatRoomManager?.finishChat = true
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Pairs the default back behaviour with a slide-down exit animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    private fun addOnlineCount() {
        val onlineCount = findViewById<TextView>(R.id.online_count)
        // insertString places the count into the localized template string.
        onlineCount.text = StringHelper.insertString(getString(R.string.game_room_online), mGameRoom.onlineCount.toString())
    }

    private fun addSpinnerListener() {
        val spinner = findViewById<NoDefaultSpinner>(R.id.spinner)
        val button = findViewById<View>(R.id.dots_button)

        // For general rooms the options are checked once up front; if there are none, the dots
        // button is hidden and gets no click listener. Other room types always get the listener.
        if (mGameRoom is GameRoom.GeneralGameRoom) {
            val user = mGameRoom.getLocalChatRoomUser()
            val stringList = user.getDetailsSpinnerOptions(this, mGameRoom, mMuted)
            if (stringList.isEmpty()) {
                button.visibility = View.INVISIBLE
                return
            }
        }

        button.setOnClickListener {
            val user = mGameRoom.getLocalChatRoomUser()
            // Options are rebuilt on every click because mMuted and mGameRoom may have changed
            // since the last one.
            val stringList = user.getDetailsSpinnerOptions(this, mGameRoom, mMuted)
            bindSpinner(spinner, stringList)
            // performClick opens the dropdown directly; the spinner's own collapsed view is hidden
            // by getView below.
            spinner.performClick()
        }
    }

    private fun bindSpinner(spinner: Spinner, listOfText: List<String>) {
        // Detaching the listener first keeps the adapter swap and setSelection from triggering an
        // option handler.
        spinner.onItemSelectedListener = null

        val dataAdapter = object : ArrayAdapter<String>(this, R.layout.item_menu, listOfText) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                view?.setBackgroundResource(R.drawable.md_selector)
                (view as? TextView)?.setTextColor(
                        if (position == 2) ContextCompat.getColor(this@GameRoomDetailsActivity, R.color.immutableRed)
                        else getAttrColor(R.attr.textOnLight)
                )
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                // The collapsed selection view is GONE so only the dropdown is ever visible.
                view.visibility = View.GONE
                return view
            }
        }

        spinner.adapter = dataAdapter
        spinner.setSelection(0, false)
        // Attaching the listener in a posted runnable lets the selection applied above settle
        // first, so it is not reported as a user choice.
        spinner.post {
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View, pos: Int, id: Long) {
                    // The handler receives mMuted before the toggle; for position 0 the flag is
                    // flipped afterwards, so the next menu sees the new state.
                    mGameRoom.getLocalChatRoomUser().onDetailsSpinnerOptionSelected(this@GameRoomDetailsActivity, mGameRoom, pos, mMuted)
                    if (pos == 0) {
                        mMuted = !mMuted
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                    // Unused
                }
            }
        }
    }

    private fun createListOfUsers(data: JSONArray): List<ChatRoomUser> {
        val numOfItems = data.length()
        val tempList = mutableListOf<ChatRoomUser>()

        for (i in 0 until numOfItems) {
            // Entries that fail to parse are skipped, so the result can be shorter than the array.
            val userObject: JSONObject = JSONParser.parseJSONObject(data, i) ?: continue
            tempList.add(ChatRoomUser.getChatRoomUser(userObject))
        }
        return tempList
    }

    /**
     * Marks a request in flight, shows a loader row, and asks for the page after the adapter's
     * paging stamp; both callbacks clear mRequesting and remove the loader.
     */
    private fun fetchMembers() {
        mRequesting = true
        mAdapter.addLoader(object : User() {
            override fun isLoader(): Boolean {
                return true
            }
        })
        CommunicationManager.getInstance().getGameRoomMembers(this, mGameRoom.getPid(), mGameRoom.roomId, mAdapter.getPagingStamp(), object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                // A failure leaves mFinished unchanged, so a later scroll can retry the same page.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@GameRoomDetailsActivity, errorDomain, errorMessage, errCode)
                mRequesting = false
                mAdapter.removeLoader()
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val data = JSONParser.parseJSONArray(response.data, "members")
                val moreData = createListOfUsers(data)
                // Zero users added by a page is taken as the end of the list.
                if (mAdapter.addUsers(moreData) == 0) {
                    mFinished = true
                }
                mRequesting = false
                mAdapter.removeLoader()
            }
        })
    }

    private fun removeButton() {
        findViewById<View>(R.id.game_room_cant_button).visibility = View.GONE
        findViewById<View>(R.id.game_room_join_button).visibility = View.GONE
    }

    private fun setUpAdapter() {
        // The header goes in first, then the first page is requested, then the scroll callback is
        // registered for later pages.
        mAdapter.addGameRoomDetails(mGameRoom)

        fetchMembers()

        mRecyclerView?.getMoreItems = setGetMoreItems@{
            if (!mFinished && !mRequesting) {
                fetchMembers()
            }
        }
    }

    private fun setUpButton() {
        val userEligibility = mGameRoom.userEligibility
        val game = GameManager.getInstance().getGame(mGameRoom.getPid())

        // Every state but 4 requires the minimum level before any join action is offered
        if (userEligibility != 4 && !mGameRoom.minimumLevelReached(game)) {
            setUpCantButton()
            return
        }

        // Example: eligibility 3 with the level reached shows Join, but with the level not reached
        // it shows the level message instead; eligibility 4 skips the level check and lands in
        // removeButton, as does any code other than 1, 2 or 3.
        when (userEligibility) {
            1 -> setUpRequestButton()
            2 -> setUpCancelButton()
            3 -> setUpJoinButton()
            else -> removeButton()
        }
    }

    /**
     * Grey "cancel request" state; a successful cancel switches the same button back to the
     * request state, which installs a new click listener.
     */
    private fun setUpCancelButton() {
        findViewById<View>(R.id.game_room_cant_button).visibility = View.GONE

        val button = findViewById<PressableButton>(R.id.game_room_join_button)
        button.setMainString(getString(R.string.game_room_cancel_request))
        button.setTopDrawable(R.attr.rounded_grey_button)
        button.setBottomDrawable(R.attr.rounded_grey_button_dark)
        button.visibility = View.VISIBLE

        val onSuccess = {
            if (button.isWaiting()) {
                button.removeLoad(true)
            }
            setUpRequestButton()
        }

        val onFailure = { errDomain: String, errMessage: String, code: Int ->
            if (button.isWaiting()) {
                button.removeLoad(true)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errDomain, errMessage, code)
            }
        }

        button.setOnClickListener {
            Analytics.logEvent("GAME_ROOM_REQUEST_CANCEL", mGameRoom.bundle, this)

            button.addLoad()
            UltraRoomManager.currentGameChatRoomManager?.cancelGameRoomRequest(this, mGameRoom, onSuccess, onFailure)
        }
    }

    /**
     * Shows the required minimum level; the join button is made INVISIBLE rather than GONE, unlike
     * in removeButton.
     */
    private fun setUpCantButton() {
        val textView = findViewById<TextView>(R.id.game_room_cant_button)
        textView.text = StringHelper.insertString(getString(R.string.game_room_reach_level_join), mGameRoom.minLevel.toString())
        textView.visibility = View.VISIBLE

        val button = findViewById<PressableButton>(R.id.game_room_join_button)
        button.visibility = View.INVISIBLE
    }

    private fun setUpJoinButton() {
        findViewById<View>(R.id.game_room_cant_button).visibility = View.GONE

        val button = findViewById<PressableButton>(R.id.game_room_join_button)
        button.setMainString(getString(R.string.game_room_join))
        button.setTopDrawable(R.attr.rounded_button)
        button.setBottomDrawable(R.attr.rounded_button_dark)
        button.visibility = View.VISIBLE

        val onSuccess = {
            if (!isDestroyed) {
                if (button.isWaiting()) {
                    button.removeLoad(false)
                }
                removeButton()

                // The chat screen is given the same room_id_arg and room_arg extras this screen
                // reads, and this screen finishes so Back does not return to it.
                val intent = Intent(this, GameRoomChatActivity::class.java)
                intent.putExtra("room_id_arg", mGameRoom.roomId)
                intent.putExtra("room_arg", mGameRoom)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                finish()
            }
        }

        val onFailure = { errDomain: String, errMessage: String, code: Int ->
            if (button.isWaiting()) {
                button.removeLoad(true)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errDomain, errMessage, code)
            }
        }

        button.setOnClickListener {
            Analytics.logEvent("GAME_ROOM_JOIN", mGameRoom.bundle, this)
            button.addLoad()
            UltraRoomManager.currentGameChatRoomManager?.joinGameRoom(this, mGameRoom, onSuccess, onFailure)
        }
    }

    /**
     * Clicking opens a text dialog; confirming sends a join request with the entered text, and
     * success switches the button to the cancel state.
     */
    private fun setUpRequestButton() {
        findViewById<View>(R.id.game_room_cant_button).visibility = View.GONE

        val button = findViewById<PressableButton>(R.id.game_room_join_button)
        button.setMainString(getString(R.string.game_room_request_to_join))
        button.setTopDrawable(R.attr.rounded_button)
        button.setBottomDrawable(R.attr.rounded_button_dark)
        button.visibility = View.VISIBLE

        val onSuccess = {
            if (button.isWaiting()) {
                button.removeLoad(true)
            }
            setUpCancelButton()
        }

        val onFailure = { errDomain: String, errMessage: String, code: Int ->
            if (button.isWaiting()) {
                button.removeLoad(true)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errDomain, errMessage, code)
            }
        }

        button.setOnClickListener {
            // Shared by both dialog callbacks for this click only, so closing the dialog after a
            // request was sent leaves the loader until the network result clears it.
            var isRequestSent = false
            val onPositive: (String) -> Unit = { response ->
                isRequestSent = true
                Analytics.logEvent("GAME_ROOM_REQUEST_SEND", mGameRoom.bundle, this)
                UltraRoomManager.currentGameChatRoomManager?.requestToJoinGameRoom(this, mGameRoom, response, onSuccess, onFailure)
            }

            val onNegative: () -> Unit = {
                Analytics.logEvent("GAME_ROOM_REQUEST_CLOSE", mGameRoom.bundle, this)
                if (button.isWaiting() && !isRequestSent) {
                    button.removeLoad(true)
                }
            }

            Analytics.logEvent("GAME_ROOM_JOIN_REQUEST", mGameRoom.bundle, this)
            // The loader is shown before the dialog opens and is cleared by the dialog's negative
            // callback or by the request result.
            button.addLoadDisableOnTest()

            val dialog = SimpleEditDialog(
                    this, "GAME_ROOM_JOIN_REQUEST", StringHelper.insertString(getString(R.string.game_room_join_title), mGameRoom.title),
                    R.string.game_room_join_hint, R.string.game_room_request, R.string.cancel_button, onPositive, onNegative
            )

            dialog.show()
        }
    }
}
