/*
 * Shows one game's details in a tabbed pager with a title, a back button and chat-room wiring.
 * onCreate first looks for a serialized Game in the intent, then for a cached game under the pid
 * extra, and leaves the screen if it has neither. It shows the layout synchronously and also
 * inflates a second copy asynchronously. onInflateFinished stores that copy and either fetches the
 * game or runs CreateTask, which fills in the copy and swaps it in as the content view. onResume
 * and onPause install and clear a refresh callback, dismiss dialogs and start or stop the
 * online-status pinger, and the companion startActivity overloads write the extras onCreate reads.
 */
package com.brinetia.brinetia.gamedetails

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.widget.TextViewCompat

import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.OnlineStatusSender
import com.brinetia.brinetia.dialogs.DialogManager
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.dialogs.SweetLoader
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.game.GameSensitiveActivity
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.gamedetails.dialogs.UsageDialog
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat.GameRoomChatActivity
import com.brinetia.brinetia.gamedetails.gameviews.GameDetailsViewPager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.notifications.FirebaseTopicManager
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner

class GameDetails: GameSensitiveActivity(), AsyncLayoutInflater.OnInflateFinishedListener {
    /**
     * Null until resolved from the intent, the cache or the network; most methods use safe calls,
     * so they do nothing while it is null.
     */
    private var mGame: Game? = null
    /**
     * Pid from the intent; set to "" when a lookup fails, so the check in onResume (no game and
     * empty pid) finishes the activity.
     */
    private var mPid: String = ""
    /**
     * Compared with IS_FROM_BADGE_NOTIF to decide whether DialogManager receives this game's id or
     * an empty string.
     */
    private var fromNotif: String? = ""
    /**
     * Tab to open once the pager is built; createGameDetails resets it to 0 after use.
     */
    private var mStartPage: Int = 0
    private var mProgressDialog: SweetLoader? = null
    private var mViewPager: GameDetailsViewPager? = null
    private var mTabLayout: TabLayout? = null
    /**
     * Flipped on every spinner selection; true means the last action muted the room.
     */
    private var mSpinnerState: Boolean = false
    private var mUsageDialog: UsageDialog? = null
    private var mInstallDialog: GenericDialog? = null
    /**
     * The asynchronously inflated layout, set in onInflateFinished and read by CreateTask.
     */
    private var mView: View? = null
    private var fromTimeTrackFail: Boolean = false
    private var onlineStatusPing = OnlineStatusSender(this)

    fun getViewPager(): GameDetailsViewPager? {
        return mViewPager
    }

    /**
     * Sets the dots icon, then hides both the spinner and the dots.
     */
    private fun bindMuteButton(view: View){
        val spinner = view.findViewById<NoDefaultSpinner>(R.id.spinner)
        val dots = view.findViewById<ImageView>(R.id.dots)
        dots.setImageDrawable(createDrawable(R.attr.icon_more_vertical))
        spinner.visibility = View.GONE
        dots.visibility = View.GONE
    }

    /**
     * The back button is looked up with a null check, so a layout without it is accepted.
     */
    private fun bindXButtonEvent(view: View){
        val back = view.findViewById<ImageView>(R.id.back_button)
        if(back != null) {
            back.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
            back.setImageDrawable(createDrawable(R.attr.icon_back_arrow))
        }
    }

    // Binds the asynchronously inflated layout, then shows it as the content view
    private class CreateTask: AsyncTask<GameDetails, Unit, GameDetails?>() {
        /**
         * Runs on a worker thread and only hands the activity on. onPostExecute, on the main
         * thread, binds the inflated view and attaches it with setContentView.
         */
        override fun doInBackground(vararg params: GameDetails?): GameDetails? {
            val details = params.getOrNull(0)
            val view = details?.mView
            if(details == null || view == null) return null
            details.mView = view
            return details
        }

        override fun onPostExecute(details: GameDetails?) {
            super.onPostExecute(details)
            val view = details?.mView
            if(details != null && view != null) {
                details.bindXButtonEvent(view)
                details.bindMuteButton(view)
                // createGameDetails returns early when mGame is null, and the view is then
                // attached without a title or pager.
                details.createGameDetails(view)
                details.setContentView(view)
            }
        }
    }

    /**
     * Fills the title, then builds the pager adapter from the game, the list room name, the
     * notification origin and the time-track flag, and ties the tabs to the pager.
     */
    private fun createGameDetails(view: View){
        if (mGame == null) return
        val title = view.findViewById<TextView>(R.id.title)
        title.text = mGame?.choppedTitle ?: ""
        // The title auto-sizes uniformly between 18 and 23 dip in 1-dip steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, MIN_TITLE_SIZE, MAX_TITLE_SIZE, 1, TypedValue.COMPLEX_UNIT_DIP)

        mViewPager = view.findViewById(R.id.viewpager)
        // Only the Game overload of startActivity writes GAME_LIST_ARG; the value is empty when it
        // is absent.
        val roomName = intent?.getStringExtra("GAME_LIST_ARG") ?: ""
        val adapter = mViewPager?.setupViewPager(supportFragmentManager, mGame, roomName, fromNotif, fromTimeTrackFail, this)
        adapter?.let { mViewPager?.setAdapter(it) }
        mTabLayout = view.findViewById(R.id.tabs)
        mTabLayout?.setupWithViewPager(mViewPager)

        // Example: start_page 2 opens LEADERBOARD_PAGE once, then mStartPage becomes 0, so a later
        // rebuild does not jump to it again.
        if(mStartPage > 0) {
            mViewPager?.currentItem = mStartPage
            mStartPage = 0
        }
    }

    /**
     * Requests a single game by mPid and wraps response.data in a Game; on failure it dismisses
     * the loader and shows an error dialog.
     */
    private fun fetchGame(){
        mProgressDialog?.show()
        CommunicationManager.getInstance().getSingleGame(this, mPid, object : BrinetiaHttpResponseHandler(){
            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                mProgressDialog?.dismiss()
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@GameDetails, errorDomain, errorMessage, errCode)
            }
            override fun onSuccess(response: BrinetiaServerResponse) {
                val data = response.data
                mGame = Game(data)
                if(mGame == null) {
                    mPid = ""
                    // Navigation happens only while the activity is active.
                    if (active) AppManager.goToAppropriateScreen(this@GameDetails)
                }else CreateTask().execute(this@GameDetails)
                mProgressDialog?.dismiss()
            }
        })
    }

    /**
     * Refreshes the whole game list, then looks mPid up in the cache; the loader is dismissed in
     * onSuccess and again in onFinal.
     */
    private fun fetchGames(){
        mProgressDialog?.show()
        GameManager.getInstance().fetchGames(object : BrinetiaCallback(this){
            override fun onFinal() {
                super.onFinal()
                mProgressDialog?.dismiss()
            }

            override fun onSuccess(result: java.util.ArrayList<Any>) {
                super.onSuccess(result)
                mGame = GameManager.getInstance().getGame(mPid)
                mProgressDialog?.dismiss()
                if(mGame == null){
                    // Missing ids are logged as placeholders; for example an empty pid is sent as
                    // "NO_PID".
                    val pid = if(mPid.isEmpty()) "NO_PID" else mPid
                    val oid = intent.getStringExtra("oid") ?: "NO_OID"
                    val nid = intent.getStringExtra("nid") ?: "NO_NID"

                    val errorParams = Bundle()
                    errorParams.putString("PID", pid)
                    errorParams.putString("OID", oid)
                    errorParams.putString("NID", nid)

                    Analytics.logEvent("GAME_NOTIFICATION_FAIL", errorParams, this@GameDetails)

                    mPid = ""
                    if (active) AppManager.goToAppropriateScreen(this@GameDetails)
                }else CreateTask().execute(this@GameDetails)
            }
        })
    }

    /**
     * Builds a one-item adapter, then reattaches the listener in post so the setSelection(0,
     * false) call does not trigger a mute toggle.
     */
    private fun setUpSpinner(b: Spinner, text: String){
        b.onItemSelectedListener = null
        b.adapter = object : ArrayAdapter<String>(this, R.layout.item_menu, listOf(text)){
             override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getDropDownView(position, convertView, parent)
                v?.setBackgroundResource(R.drawable.md_selector)
                return v
            }
        }
        b.setSelection(0, false)
        b.post {
            b.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long){
                    // Selections alternate: the first mutes the room and the next unmutes it.
                    if(mSpinnerState){
                        mSpinnerState = false
                        mGame?.let { MuteManager.unmuteRoom(it.packageNumber, 1) }
                    }else{
                        mSpinnerState = true
                        mGame?.let { MuteManager.muteRoom(it.packageNumber, 1) }
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
    }

    companion object {

        const val PID_ARG = "pid"
        const val IS_FROM_BADGE_NOTIF = "badge"
        const val FROM_TIME_TRACK_FAIL = "from_tt_fail"
        const val OID_ARG = "oid"
        const val NID_ARG = "nid"
        const val IS_FROM_LOYALTY_EARNED = "loyalty_earned"
        const val IS_FROM_LOYALTY_UNLOCK = "loyalty"
        const val FROM_NOTIF = "from_unlock_notif"
        const val START_PAGE_ARG = "start_page"
        const val SINGLE_GAME = "singleGame"

        private const val MIN_TITLE_SIZE = 18
        private const val MAX_TITLE_SIZE = 23

        /**
         * Pager page indices; they are vars, so other code can reassign them.
         */
        var DETAILS_PAGE: Int = 0
        var CHAT_PAGE: Int = 1
        var LEADERBOARD_PAGE: Int = 2

        /**
         * Serializes the game under the key onCreate reads; page is added only when above 0,
         * listId only when non-empty and flags only when positive, and the fade-in runs only for
         * an Activity context.
         */
        fun startActivity(context: Context, game: Game?, page: Int = 0, listId: String = "", flags : Int = 0) {
            val intent = Intent(context, GameDetails::class.java).putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
            if (page > 0) {
                intent.putExtra(START_PAGE_ARG, page)
            }
            if (listId.isNotEmpty()) {
                intent.putExtra("GAME_LIST_ARG", listId)
            }
            if(flags > 0) intent.flags = flags
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
        }

        /**
         * Carries only ids, so onCreate resolves the game from the cache or the network; a
         * negative page is still written because the check is only "not 0".
         */
        fun startActivity(context: Context, pid: String, oid: String? = "", nid: String? = "", page: Int = 0, unlockNotif: String = "", fromTimeTrackNotif: Boolean = false) {
            val intent = Intent(context, GameDetails::class.java).putExtra(PID_ARG, pid).putExtra(OID_ARG, oid).putExtra(NID_ARG, nid)
            if (page != 0) {
                intent.putExtra(START_PAGE_ARG, page)
            }

            if (unlockNotif.isNotEmpty()) {
                intent.putExtra(FROM_NOTIF, unlockNotif)
            }

            if (fromTimeTrackNotif) {
                intent.putExtra(FROM_TIME_TRACK_FAIL, true)
            }

            context.startActivity(intent)
        }
    }


    fun getGameID() : String{
        return mGame?.packageNumber ?: ""
    }

    /**
     * Returns -1 while the pager has not been built.
     */
    val page: Int get() {
        return mViewPager?.currentItem ?: -1
    }

    override fun onBackPressed() {
        // The tutorial overlay gets the back press first and can consume it.
        if(TutorialOverlay.onBackPressed(this)) return
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shows the same layout synchronously so the title and controls appear while the async
        // copy inflates.
        setContentView(R.layout.activity_game_details)

        mGame = intent.getSerializableExtra("com.brinetia.brinetia.GAME_DETAILS") as? Game
        fromNotif = intent.getStringExtra(FROM_NOTIF)
        fromTimeTrackFail = intent.getBooleanExtra(FROM_TIME_TRACK_FAIL, false)
        mPid = intent.getStringExtra(PID_ARG) ?: ""
        if (mGame == null){
            mGame = GameManager.getInstance().getGame(mPid)
        }
        // Nothing to show: no game and no pid to fetch one by.
        if (mGame == null && mPid == ""){
            AppManager.goToAppropriateScreen(this)
            return
        }

        // The chat room is keyed by the game's package number, or by the pid when the game is
        // still unknown.
        val roomId = if (mGame?.packageNumber != null) mGame?.packageNumber!! else mPid
        UltraRoomManager.currentGameChatRoomManager = GameRoomManager(roomId)
        UltraRoomManager.currentGameChatRoomManager?.createChatRoom(mGame)
        val view = findViewById<View>(R.id.game_details)
        bindMuteButton(view)

        val title = findViewById<TextView>(R.id.title)
        title.text = mGame?.choppedTitle ?: ""
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, MIN_TITLE_SIZE, MAX_TITLE_SIZE, 1, TypedValue.COMPLEX_UNIT_DIP)

        // Tutorial step 5 is advanced when this screen opens.
        if (TutorialOverlay.loadTutorialState() == 5) {
            TutorialOverlay.incrementState()
        }

        if (mGame == null) mGame = GameManager.getInstance().getGame(mPid)

        mProgressDialog = SweetLoader(this)
        // While the tutorial shows, the first tab is forced.
        mStartPage = if(TutorialOverlay.shouldShowTutorial(this)) 0 else intent.getIntExtra(START_PAGE_ARG, 0)

        // The result arrives in onInflateFinished.
        AsyncLayoutInflater(this).inflate(R.layout.activity_game_details, null, this)
    }

    fun onDismissDialog() {
        mViewPager?.let{
            val fragment = it.gameDetailsFragment
            fragment?.dialogStart()
        }
    }

    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        mView = view
        // The SINGLE_GAME extra selects the single-game request instead of a full list refresh.
        val single = intent.getBooleanExtra(SINGLE_GAME, false)
        if(mGame == null) {
            if(single) fetchGame() else fetchGames()
        } else CreateTask().execute(this)
    }

    override fun onPause() {
        super.onPause()
        // Clears the refresh callback so no game updates are applied while paused.
        onSuccess = null
        subscribe()
        mUsageDialog?.dismiss()
        mUsageDialog = null
        mInstallDialog?.dismiss()
        mInstallDialog = null
        onlineStatusPing.stop()
    }

    override fun onResume() {
        // Set before super.onResume; it looks the game up again by package number and passes it to
        // updateGame.
        onSuccess = {
            val packageNumber = if (mGame?.packageNumber == null) "" else mGame?.packageNumber
            updateGame(GameManager.getInstance().getGame(packageNumber!!))
        }
        super.onResume()
        if (mGame == null && mPid.isEmpty()){
            finish()
        }
        val manager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        // The notification id is the hash of the package number; Kotlin's nullable hashCode gives
        // 0 when the game is null.
        manager?.cancel(mGame?.packageNumber.hashCode())

        DialogManager.showDialogs(this, if(fromNotif == IS_FROM_BADGE_NOTIF) getGameID() else "")
        // The room extra is removed before the chat room opens, so a later resume does not open it
        // again.
        val room = intent?.getSerializableExtra("room_arg") as? GameRoom
        if (room != null) {
            intent?.removeExtra("room_arg")
            startActivity(Intent(this, GameRoomChatActivity::class.java).putExtra("room_arg", room))
        }
        onlineStatusPing.start()
    }

    /**
     * Asks the chat room manager for an icon for the current page and puts it, after four spaces,
     * on the CHAT_PAGE tab; a result of 0 leaves the tab unchanged.
     */
    fun refreshTabs() {
        val resId = UltraRoomManager.currentGameChatRoomManager?.getChatButton(page) ?: 0
        if (resId != 0) {
            val spannable = StringHelper.insertDrawable("    ", createDrawable(resId), 0)
            val tabCount = CHAT_PAGE
            mTabLayout?.getTabAt(tabCount)?.text = spannable
        }
    }

    private fun subscribe() {
        // The pager holds no game chat page (the old chat fragment is out of the build), so no
        // chat socket is ever open to subscribe for.
    }

    /**
     * Keeps a reference so onPause can dismiss the dialog, and pauses the details fragment while
     * it shows.
     */
    fun showInstallDialog(dialog: GenericDialog) {
        mInstallDialog = dialog
        mInstallDialog?.show()
        mViewPager?.gameDetailsFragment?.dialogPause()
    }

    fun showUsageDialog() {
        mUsageDialog = UsageDialog(this, mGame)
        mUsageDialog?.show()
        mViewPager?.gameDetailsFragment?.dialogPause()
    }

    /**
     * Null games are ignored; otherwise the game is stored, pushed to the details fragment and
     * dialogs are re-evaluated.
     */
    fun updateGame(game: Game?) {
        game?.let {
            mGame = it
            mViewPager?.gameDetailsFragment?.updateGame(it)
            val pid = if(fromNotif == IS_FROM_BADGE_NOTIF) it.packageNumber else ""
            DialogManager.showDialogs(this, pid)
        }
    }
}
