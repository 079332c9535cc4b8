/*
 * Shows the details screen for one game, taken from the launching intent or looked up by pid. A
 * placeholder layout is shown first with the title, and the same layout is inflated again off the
 * main thread. When that inflation finishes, onInflateFinished either uses the known game or
 * fetches it, as a single game or through the full list, and then runs CreateTask. CreateTask
 * binds the back button, the mute menu and the view pager, then swaps the inflated view in as
 * content. mGame is shared by the fetch callbacks, the mute spinner, the pause subscription and
 * the game listener that onResume installs and onPause removes.
 */
package com.brinetia.shared.gamedetails

import android.app.NotificationManager
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.graphics.drawable.VectorDrawableCompat
import android.support.v4.view.AsyncLayoutInflater
import android.support.v4.widget.TextViewCompat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.AppManager
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.dialogs.DialogManager
import com.brinetia.shared.dialogs.SweetLoader
import com.brinetia.shared.dialogs.base.GenericDialog
import com.brinetia.shared.dialogs.game.UsageDialog
import com.brinetia.shared.dialogs.main.TutorialOverlay
import com.brinetia.shared.game.Game
import com.brinetia.shared.game.GameManager
import com.brinetia.shared.game.GameSensitiveActivity
import com.brinetia.shared.game.MuteManager
import com.brinetia.shared.gamedetails.gameviews.GameDetailsViewPager
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaCallback
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.notifications.FirebaseTopicManager
import com.brinetia.shared.services.TimeService
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.utils.BrinetiaErrorDialog
import com.brinetia.shared.utils.ScreenUtils
import com.brinetia.shared.views.NoDefaultSpinner

class GameDetails : GameSensitiveActivity(), AsyncLayoutInflater.OnInflateFinishedListener {
    private var mViewPager: GameDetailsViewPager? = null
    private var mUsageDialog: UsageDialog? = null
    private var mInstallDialog: GenericDialog? = null
    private var mGame: Game? = null
    private var mProgressDialog: SweetLoader? = null
    private var mView: View? = null
    /**
     * Page to open once the pager exists. createGameDetails applies it only when it is above 0 and
     * then resets it to 0, so the jump happens once. onCreate forces it to 0 while the tutorial
     * should show.
     */
    private var mStartPage = 0
    /**
     * True after this screen muted the room. Each spinner selection flips it and calls muteRoom or
     * unmuteRoom. It starts false, so the first selection mutes.
     */
    private var mSpinnerState = false
    /**
     * Pid from the intent, or empty when the extra is absent. It is used to look up or fetch the
     * game when none was passed in.
     */
    private var mPid: String = ""
    /**
     * The string "true" stops onResume from calling DialogManager.showDialogs. The value is also
     * handed to the pager setup.
     */
    private var fromBadges: String? = ""

    /**
     * Set to true in onResume and to false in onPause, and read through isActive.
     */
    internal var active: Boolean = false

    /**
     * When the "game_chat" feature is off, the spinner, the dots area and the dots image are all
     * hidden and the click listener is removed. Otherwise a tap on the dots rebuilds the spinner
     * with the label for the next action and opens it.
     */
    private fun bindMuteButton(view: View) {
        val spinner = view.findViewById<View>(R.id.spinner) as NoDefaultSpinner
        // Make the dots clickable too
        val dots = view.findViewById<View>(R.id.dots_button)
        val dotsImage = view.findViewById<View>(R.id.dots) as ImageView
        dotsImage.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_more_icon, null))

        if (!FeatureManager.checkEnabled("game_chat")) {
            spinner.visibility = View.GONE
            dots.visibility = View.GONE
            dotsImage.visibility = View.GONE
            dots.setOnClickListener(null)
        } else {
            spinner.visibility = View.VISIBLE
            dots.visibility = View.VISIBLE
            dotsImage.visibility = View.VISIBLE

            setUpSpinner(spinner as Spinner, this@GameDetails.getString(R.string.mute))
            dots.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    // The single item offers the opposite of the current state. For example, after
                    // one mute selection mSpinnerState is true, so the item reads unmute.
                    val actualText = if (mSpinnerState)
                        this@GameDetails.getString(R.string.unmute)
                    else
                        this@GameDetails.getString(R.string.mute)

                    setUpSpinner(spinner as Spinner, actualText)
                    spinner.performClick()
                }
            })
        }
    }

    /**
     * While the tutorial should show, the back button does nothing, so the tutorial cannot be left
     * this way. Otherwise it takes the same path as system back.
     */
    private fun bindXButtonEvent(view: View) {
        val backButton = view.findViewById<View>(R.id.back_button) as Button
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View) {
                if (!TutorialOverlay.shouldShowTutorial(this@GameDetails)) {
                    onBackPressed()
                }
            }
        })
        val xImage = view.findViewById<View>(R.id.game_details_x_symbol) as ImageView
        xImage.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_back_arrow, null))
    }

    /**
     * Does nothing without a game. It sets the title again because this view replaces the
     * placeholder content whose title onCreate set.
     */
    private fun createGameDetails(view: View) {
        if (mGame == null) {
            return
        }

        val game_name = view.findViewById<View>(R.id.title) as TextView
        game_name.text = if (mGame?.title != null) mGame?.title else ""
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(game_name, MIN_TITLE_SIZE, MAX_TITLE_SIZE, 1, TypedValue.COMPLEX_UNIT_DIP)

        mViewPager = view.findViewById<GameDetailsViewPager>(R.id.viewpager)
        // setupViewPager may return null, and in that case the pager keeps its current adapter.
        val pageAdapter = mViewPager?.setupViewPager(supportFragmentManager, mGame, fromBadges, this)

        if (pageAdapter != null) {
            mViewPager?.setAdapter(pageAdapter)
        }

        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        tabs.setupWithViewPager(mViewPager)

        // For example, a start page of 2 from the intent moves the pager to page 2. mStartPage
        // then becomes 0, so a later call does not jump again.
        if (mStartPage > 0) {
            mViewPager?.setCurrentItem(mStartPage)
            mStartPage = 0
        }
    }

    /**
     * Requests one game by pid. On success it wraps the response data in a Game and continues with
     * CreateTask. On failure it shows an error dialog. The loader is dismissed on both paths.
     */
    private fun fetchGame() {
        mProgressDialog?.show()

        CommunicationManager.getInstance().getSingleGame(this, mPid, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                mProgressDialog?.dismiss()
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@GameDetails, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val rawGame = response.data
                mGame = Game(rawGame)
                if (mGame == null) {
                    AppManager.goToAppropriateScreen(this@GameDetails)
                } else {
                    CreateTask().execute(this@GameDetails)
                }

                mProgressDialog?.dismiss()
            }
        })
    }

    /**
     * Reloads the full game list and then looks the game up by pid. If it is still missing, it
     * logs GAME_NOTIFICATION_FAIL with pid, oid and nid, using NO_PID, NO_OID and NO_NID when a
     * value is empty or absent, and then leaves for the appropriate screen.
     */
    private fun fetchGames() {
        mProgressDialog?.show()

        GameManager.getInstance().fetchGames(object : BrinetiaCallback(this@GameDetails) {
            override fun onSuccess(result: ArrayList<Any>) {
                super.onSuccess(result)
                mGame = GameManager.getInstance().getGame(mPid)
                mProgressDialog?.dismiss()

                if (mGame == null) {
                    val pid = if (mPid.isEmpty()) "NO_PID" else mPid
                    val oid = intent.getStringExtra(OID_ARG)?: "NO_OID"
                    val nid = intent.getStringExtra(NID_ARG)?: "NO_NID"
                    val bundle = Bundle()
                    bundle.putString("PID", pid)
                    bundle.putString("OID", oid)
                    bundle.putString("NID", nid)

                    Analytics.logEvent("GAME_NOTIFICATION_FAIL", bundle, this@GameDetails)

                    AppManager.goToAppropriateScreen(this@GameDetails)
                } else {
                    CreateTask().execute(this@GameDetails)
                }
            }

            // onSuccess has already dismissed the loader. This second dismiss covers any path that
            // reaches onFinal without onSuccess.
            override fun onFinal() {
                super.onFinal()
                mProgressDialog?.dismiss()
            }
        })
    }

    /**
     * Replaces the adapter with a single item holding the given text. The listener is cleared
     * first and attached again only in a posted runnable, so any selection callback from the
     * adapter swap and setSelection(0, false) finds no listener and does not toggle mute.
     */
    private fun setUpSpinner(spinner: Spinner, actualText: String) {
        spinner.onItemSelectedListener = null

        // Create a new adapter
        val itemAdapter = object : ArrayAdapter<String>(this@GameDetails, R.layout.item_menu, listOf(actualText)) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getDropDownView(position, convertView, parent)

                if (v != null) {
                    // Gives each dropdown row the md_selector background.
                    v.setBackgroundResource(R.drawable.md_selector)
                }

                return v
            }
        }

        spinner.adapter = itemAdapter
        spinner.setSelection(0, false)
        spinner.post(object : Runnable {
            override fun run() {
                // With only one item, each selection toggles the state. When mGame is null, only
                // the flag flips and no room is muted or unmuted.
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>, view: View, pos: Int, id: Long) {
                        if (mSpinnerState) {
                            mSpinnerState = false
                            if (mGame != null) {
                                MuteManager.unmuteRoom(mGame!!.packageNumber, 1)
                            }
                        } else {
                            mSpinnerState = true
                            if (mGame != null) {
                                MuteManager.muteRoom(mGame!!.packageNumber, 1)
                            }
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>) {}
                }
            }
        })
    }

    /**
     * Subscribes to the game's topic only when the chat fragment exists and reports that it can
     * subscribe. onPause calls this.
     */
    private fun subscribe() {
        val chatFragment = mViewPager?.gameChatFragment

        if (chatFragment != null && chatFragment.canSubscribe()) {
            mGame?.let { FirebaseTopicManager.subscribe(it.packageNumber, 1) }
        }
    }

    /**
     * Returns the game's package number, or an empty string when there is no game or no number.
     */
    fun getGameID() : String{
        return if(mGame?.packageNumber == null){
            ""
        }else{
            mGame!!.packageNumber
        }
    }

    /**
     * Returns -1 until createGameDetails has found the pager.
     */
    fun getPage(): Int {
        return mViewPager?.currentItem ?: -1
    }

    fun getViewPager() : GameDetailsViewPager?{
        return mViewPager
    }

    fun isActive(): Boolean {
        return active
    }

    /**
     * While the tutorial should show and badges are not enabled, back closes the screen only at
     * tutorial state 6. In that case the state is always decremented afterwards. In any other case
     * back closes normally with a fade-out.
     */
    override fun onBackPressed() {
        if (TutorialOverlay.shouldShowTutorial(this)
                && TutorialOverlay.badgesNotEnabled(this)) {
            val state = TutorialOverlay.loadTutorialState()

            if (state == 6) {
                super.onBackPressed()
                overridePendingTransition(R.anim.nothing, R.anim.fadeout)
            }

            TutorialOverlay.forceDecrementState(this)
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.nothing, R.anim.fadeout)
        }
    }

    /**
     * Shows the placeholder layout at once. It leaves for another screen, with nothing inflated,
     * when neither a game nor a pid arrived.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.color.colorPrimary)
        setContentView(R.layout.activity_game_details)

        if (supportActionBar != null) {
            supportActionBar?.hide()
        }

        // An extra of any other type becomes null through the safe cast.
        mGame = intent.getSerializableExtra("com.brinetia.shared.GAME_DETAILS") as? Game
        fromBadges = intent.getSerializableExtra(FROM_BADGE_NOTIF) as? String
        mPid = intent.getStringExtra(PID_ARG)?: ""

        if (mGame == null && mPid == "") {
            AppManager.goToAppropriateScreen(this)
            return
        }

        val game_name = findViewById<View>(R.id.title) as TextView
        game_name.text = if (mGame?.title != null) mGame?.title else ""
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(game_name, MIN_TITLE_SIZE, MAX_TITLE_SIZE, 1, TypedValue.COMPLEX_UNIT_DIP)

        // Reaching this screen at tutorial state 5 advances the tutorial.
        if (TutorialOverlay.loadTutorialState() == 5) {
            TutorialOverlay.forceIncrementState()
        }

        // Tries the cached game for the pid before any network fetch.
        if (mGame == null) {
            mGame = GameManager.getInstance().getGame(mPid)
        }

        mProgressDialog = SweetLoader(this)
        mStartPage = if (TutorialOverlay.shouldShowTutorial(this)) 0 else intent.getIntExtra(START_PAGE_ARG, 0)

        // The same layout is inflated with a null parent. The result arrives in onInflateFinished
        // on the main thread.
        AsyncLayoutInflater(this).inflate(R.layout.activity_game_details, null, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the game that TimeService tracks for usage.
        TimeService.setUsageGame(null)
        mProgressDialog?.dismiss()
    }

    fun onDismissDialog() {
        mViewPager?.gameDetailsFragment?.dialogStart()
    }

    /**
     * Stores the view so that CreateTask can bind it. The SINGLE_GAME extra picks between the
     * one-game request and the full-list reload.
     */
    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        mView = view

        val singleGame = intent.getBooleanExtra(SINGLE_GAME, false)

        if (mGame == null) {
            if (singleGame) {
                fetchGame()
            } else {
                fetchGames()
            }
        } else {
            CreateTask().execute(this)
        }
    }

    override fun onPause() {
        super.onPause()

        // The game listener is removed before subscribing. Open dialogs are dropped here, so they
        // are never carried over after pause.
        active = false
        setGameListener(null)
        subscribe()

        // Dismiss any open dialogs
        if (mUsageDialog != null) {
            mUsageDialog?.dismiss()
            mUsageDialog = null
        }
        if (mInstallDialog != null) {
            mInstallDialog?.dismiss()
            mInstallDialog = null
        }
    }

    override fun onResume() {
        // The listener is installed before super.onResume. It looks up the game by the current
        // package number, and updateGame ignores a null result.
        setGameListener {
            updateGame(GameManager.getInstance().getGame(mGame?.packageNumber ?: ""))
        }
        super.onResume()

        active = true

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The notification id is the hash code of the package number, or 0 when there is no game.
        // For example, a pending notification posted under that hash is removed here.
        notificationManager?.cancel(if (mGame?.packageNumber != null) mGame?.packageNumber.hashCode() else 0)

        if(fromBadges != "true") {
            DialogManager.showDialogs(this)
        }
    }

    /**
     * Keeps the dialog so that onPause can dismiss it, and pauses the details fragment.
     * onDismissDialog restarts the fragment through dialogStart.
     */
    fun showInstallDialog(dialog: GenericDialog) {
        mInstallDialog = dialog
        mInstallDialog?.show()
        mViewPager?.gameDetailsFragment?.dialogPause()
    }

    /**
     * Builds a usage dialog for the current game, possibly null. Like the install dialog, onPause
     * dismisses it and the details fragment is paused until onDismissDialog.
     */
    fun showUsageDialog() {
        mUsageDialog = UsageDialog(this, mGame)
        mUsageDialog?.show()
        mViewPager?.gameDetailsFragment?.dialogPause()
    }

    /**
     * A null game is ignored, so the screen keeps showing the last known game.
     */
    fun updateGame(game: Game?) {
        if (game != null) {
            mGame = game
            mViewPager?.gameDetailsFragment?.updateGame(game)
        }
    }

    companion object {
        /**
         * Pager page indices: details at 0, chat at 1 and leaderboard at 2.
         */
        var CHAT_PAGE = 1
        var LEADERBOARD_PAGE = 2
        var DETAILS_PAGE = 0
        const val START_PAGE_ARG = "start_page"
        const val SINGLE_GAME = "singleGame"
        const val FROM_BADGE_NOTIF = "FROM_BADGE_NOTIFICATION"

        const val PID_ARG = "pid"
        const val OID_ARG = "oid"
        const val NID_ARG = "nid"

        /**
         * Range for uniform title auto-sizing, in dip: from 18 to 23 in steps of 1.
         */
        private const val MAX_TITLE_SIZE = 23
        private const val MIN_TITLE_SIZE = 18

        /**
         * Returns the activity only when an inflated view exists. onPostExecute, on the main
         * thread, then binds that view and makes it the content, and a null result leaves the
         * current content in place.
         */
        private class CreateTask : AsyncTask<GameDetails?, Void, GameDetails?>() {
            /**
             * Only the first argument is read, and getOrNull gives null for an empty argument
             * list.
             */
            override fun doInBackground(vararg args: GameDetails?): GameDetails? {
                val details = args.getOrNull(0)

                val view = details?.mView
                if(view != null){
                    return details
                }

                return null
            }

            override fun onPostExecute(res: GameDetails?) {
                super.onPostExecute(res)

                if (res != null) {
                    val view = res.mView
                    if(view != null){
                        res.bindXButtonEvent(view)
                        res.bindMuteButton(view)
                        res.createGameDetails(view)
                        res.setContentView(view)
                    }
                }
            }
        }
    }
}
