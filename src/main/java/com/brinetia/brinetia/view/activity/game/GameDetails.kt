/*
 * Shows one game's details screen. onCreate reads the game, pid, flags and analytics provider from
 * the intent, falls back to GameManager for the game, and fills a first layout with the title and
 * the more menu. It then inflates the same layout again off the main thread. When that finishes,
 * onInflateFinished either fetches a missing game or runs GameDetailsLoadTask, which wires the
 * pager, tabs and back button and swaps the content view. The companion builds the launch intent
 * whose extra keys onCreate and the load task read back.
 */
package com.brinetia.brinetia.view.activity.game

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.view.activity.user.AppLockdownVisibleMold
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.InstallApi
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.permission.CombinedPermissionsDialog
import com.brinetia.brinetia.view.dialog.permission.UsageDialog
import com.brinetia.brinetia.view.sheet.permission.PermissionSheet
import com.brinetia.brinetia.view.viewPager.game.GameDetailsViewPager
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import com.brinetia.brinetia.viewModel.viewModels.game.GameViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import unnamed.GameAnalyticsProvider
import unnamed.GameListViewModel
import unnamed.GamePageChangeListener
import com.brinetia.brinetia.view.activity.game.PinnedShortcutProvider
import unnamed.RefreshAchievementsJob
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.view.activity.game.ShortcutViewModelProvider
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

/**
 * Acts as its own AsyncLayoutInflater listener, so the async inflate started in onCreate reports
 * back to onInflateFinished on this instance.
 */
class GameDetails : TimedActivity(), AsyncLayoutInflater.OnInflateFinishedListener {

    /**
     * Page the pager opens on. The load task applies it once and then resets it to 0.
     */
    var startPage = 0
    /**
     * Set only by onInflateFinished. While it is null, GameDetailsLoadTask leaves the screen
     * unchanged.
     */
    var rootView: View? = null
    var permissionDialog: GenericDialog? = null
    var analyticsProvider: GameAnalyticsProvider? = null
    var game: Game? = null
    /**
     * Comes from the "pid" extra and is empty when that extra is absent. A null game with an empty
     * pid sends onCreate to AppManager and makes onResume call finish().
     */
    var gamePid: String = ""
    var viewPager: GameDetailsViewPager? = null
    var loadingDialog: SweetLoader? = null
    /**
     * Dismissed and cleared in onResume once usage access is allowed, and also in onDestroy.
     */
    var pendingDialog: GenericDialog? = null
    var fromTtFail: Boolean = false
    /**
     * The value "badge" makes onResume pass the game's packageNumber to DialogManager.
     */
    var unlockNotifSource: String? = ""

    val mixlistViewModel: MixlistViewModel by viewModels()
    val gameViewModel: GameViewModel by viewModels()
    val gameListViewModel: GameListViewModel by viewModels()

    /**
     * launchMode belongs to the companion, so every construction overwrites the shared field with
     * 1, replacing its initial 2.
     */
    init {
        launchMode = 1
    }

    /**
     * Picks one of four paths. With a game already set, it builds the screen via
     * GameDetailsLoadTask. Without one, the "singleGame" extra triggers a single install lookup by
     * gamePid. Otherwise an enabled "mixlist" feature launches mixlistDelayCoroutine, and a
     * disabled one shows the loader and refreshes the mixlist with a GameLoadTask.
     */
    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        rootView = view

        val singleGame = intent.getBooleanExtra("singleGame", false)

        if (game == null) {
            if (singleGame) {
                loadingDialog?.show()
                InstallApi(this).oneInstall(gamePid, GameDetailsCallback(this))
            } else {
                if (FeatureManager.checkEnabled(this, "mixlist")) {
                    lifecycleScope.launch { mixlistDelayCoroutine() }
                } else {
                    loadingDialog?.show()

                    val viewModel = mixlistViewModel
                    val scope = lifecycleScope
                    val loadTask = GameLoadTask(this)

                    GameManager.refreshMixlist(viewModel, scope, loadTask)
                }
            }
        } else {
            GameDetailsLoadTask().execute(this)
        }
    }

    /**
     * The tutorial overlay can consume the press. Otherwise it opens MainActivity with a fade and
     * does not call super, so this method itself does not finish the activity.
     */
    override fun onBackPressed() {
        if (TutorialOverlay.onBackPressed(this, null)) return

        this.startActivity(Intent(this, MainActivity::class.java))
        this.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_details)

        // The game arrives as a Serializable extra. The safe cast leaves game null when the extra
        // is missing or of another type.
        val gameObj = intent.getSerializableExtra("com.brinetia.brinetia.GAME_DETAILS")
        game = gameObj as? Game

        // API 33 and later use the typed getParcelableExtra. Older versions use the deprecated
        // untyped call plus a safe cast.
        analyticsProvider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("game_analytics_provider", GameAnalyticsProvider::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("game_analytics_provider") as? GameAnalyticsProvider
        }

        unlockNotifSource = intent.getStringExtra("from_unlock_notif")
        fromTtFail = intent.getBooleanExtra("from_tt_fail", false)
        gamePid = intent.getStringExtra("pid") ?: ""
        val showTap = intent.getBooleanExtra("show_tutorial", false)

        if (game == null) {
            game = GameManager.getGame(gamePid)
        }

        // With neither a game nor a pid there is nothing to load, so control goes to AppManager
        // before any view is touched.
        if (game == null && gamePid == "") {
            AppManager.goToAppropriateScreen(this)
            return
        }

        val detailsView = findViewById<View>(R.id.game_details)
        setupMoreMenu(detailsView)

        val titleView = findViewById<TextView>(R.id.title)
        titleView.text = game?.title ?: ""
        // Uniform autosizing between 18 and 23 in steps of 1, in the unit given by the last
        // argument. The load task repeats this on the inflated title.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleView, 18, 23, 1, 1)

        if (TutorialOverlay.loadTutorialState() == 5) {
            TutorialOverlay.incrementState()
        }

        if (game == null) {
            game = GameManager.getGame(gamePid)
        }

        loadingDialog = SweetLoader(this)

        // Whenever the tutorial should show, the "start_page" extra is ignored and the pager
        // starts at page 0.
        startPage = if (!TutorialOverlay.shouldShowTutorial(this)) {
            intent.getIntExtra("start_page", 0)
        } else {
            0
        }

        // Until this inflate completes, the layout set above stays on screen. The result is
        // delivered to onInflateFinished because this activity is the listener.
        val inflator = AsyncLayoutInflater(this)
        inflator.inflate(R.layout.activity_game_details, null, this)

        // Achievements are refreshed only when a game object is known at this point, not for a
        // pid-only launch.
        game?.let { RefreshAchievementsJob.start(it) }

        if (showTap) TutorialOverlay.show(this)
    }

    /**
     * Dismisses both dialogs so neither outlives the activity. Only pendingDialog is nulled.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingDialog?.dismiss()
        pendingDialog = null
        loadingDialog?.dismiss()
    }

    /**
     * Clears the resume callback and the permission dialog. onResume creates a new ResumeHandler
     * each time.
     */
    override fun onPause() {
        super.onPause()
        resumeCallback = null
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    override fun onResume() {
        // Assigned before super.onResume(), so the callback is already set while the superclass's
        // onResume runs.
        resumeCallback = ResumeHandler(this)
        super.onResume()

        // finish() does not return from this method, so the notification and dialog steps below
        // still run.
        if (game == null && gamePid.isEmpty()) finish()

        // The notification id is the hashCode of the game's packageNumber, or 0 without a game.
        // That id is cancelled on every resume.
        val manager = getSystemService("notification") as? NotificationManager
        if (manager != null) {
            val notifId: Int = game?.let { g ->
                g.packageNumber.hashCode()
            } ?: 0
            manager.cancel(notifId)
        }

        // A pending dialog is only dropped once usage access has been granted. Until then it stays
        // up across resumes.
        if (pendingDialog != null && PermissionChecker.isUsageAccessAllowed(this)) {
            pendingDialog?.dismiss()
            pendingDialog = null
        }

        // Only a "badge" source forwards the game's packageNumber. Every other source passes an
        // empty id.
        var unlockId = ""
        if (unlockNotifSource == "badge") {
            unlockId = game?.packageNumber ?: ""
        }
        DialogManager.showDialogs(this, unlockId)
    }

    /**
     * Called twice: from onCreate on the first layout, and from the load task on the inflated
     * view. Spinner and dots are both hidden when there is no game, the game is not installed, or
     * shortcuts are not allowed for it.
     */
    fun setupMoreMenu(view: View) {
        val dropComponent = view.findViewById<NoDefaultSpinner>(R.id.spinner)
        val btnComponent = view.findViewById<ImageView>(R.id.dots)

        val menuIcon = this.createDrawable(R.attr.icon_more_vertical)
        btnComponent.setImageDrawable(menuIcon)

        val currentGame = game ?: run {
            dropComponent.visibility = View.GONE
            btnComponent.visibility = View.GONE
            return
        }

        // Both are lazy delegates. Because of the && below, the view model is only created when
        // isInstall is true.
        val viewProvider = lazy(PinnedShortcutProvider(view))
        val modelDelegate = lazy(ShortcutViewModelProvider(this, currentGame, viewProvider))

        val shortcutVisible = currentGame.isInstall && modelDelegate.value.allowedForGame

        if (shortcutVisible) {
            val menuTitle = getString(R.string.shortcut_create_menu_prompt)
            val titleList = listOf(menuTitle)
            // The menu holds one entry. Titles and click handlers are matched by list index, so
            // both lists must stay the same length.
            val clickHandler = ShortcutMenuItemListener(this, viewProvider.value, currentGame)
            val clickList = listOf(clickHandler)

            NoDefaultSpinner.setOptions(dropComponent, titleList, clickList)

            // The dots icon has no menu of its own. It opens the hidden spinner's dropdown through
            // performClick.
            btnComponent.setOnClickListener { dropComponent.performClick() }
        } else {
            dropComponent.visibility = View.GONE
            btnComponent.visibility = View.GONE
        }
    }

    /**
     * Shows the sheet with this activity's analytics provider, then records in gameListViewModel
     * that the sheet was shown.
     */
    fun showPermissionSheet(game: Game, listId: String) {
        val permSheet = PermissionSheet.PermissionSheetFactory.newInstance(game, listId, analyticsProvider)
        permSheet.show(this)
        gameListViewModel.setPermissionSheetShown(true)
    }

    /** The shown game's pid, empty while no game is loaded. */
    val gameID: String
        get() = game?.packageNumber ?: ""

    /**
     * Alias of refreshGame.
     */
    fun updateGame(game: Game) = refreshGame(game)

    /**
     * Runs loadGameCoroutine on the main dispatcher inside lifecycleScope, so the work is
     * cancelled when the activity is destroyed.
     */
    fun refreshGame(game: Game) {
        val scope = lifecycleScope
        scope.launch(Dispatchers.Main) { loadGameCoroutine(game, this@GameDetails) }
    }

    companion object {

        /**
         * Exposed as a plain static field to Java. It starts at 2 until an instance's init sets
         * it.
         */
        @JvmField
        var launchMode = 2

        // pages of the details pager: details (0) and leaderboard (1); no page is the chat page
        const val DETAILS_PAGE = 0
        /**
         * The negative value cannot match any pager index, which start at 0.
         */
        const val CHAT_PAGE = -1

        /** The other names callers open the details screen by. */
        fun startActivity(context: Context, game: Game?, startPage: Int = 0, listId: String = "") =
            start(context, game, startPage, listId)

        fun launch(context: Context, game: Game?, startPage: Int = 0, listId: String = "") =
            start(context, game, startPage, listId)

        /**
         * Always passes clickInstall as false, so intents built here never carry "click_install".
         * The fade transition is applied only when the context is an Activity.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            game: Game?,
            startPage: Int = 0,
            listId: String = "",
            intentFlags: Int = 0,
            showPermissions: Boolean = false,
            showTutorial: Boolean = false,
            analyticsProvider: GameAnalyticsProvider = GameAnalyticsProvider.Default
        ) {
            context.startActivity(
                createIntent(
                    context,
                    game,
                    startPage,
                    listId,
                    intentFlags,
                    showPermissions,
                    false,
                    showTutorial,
                    analyticsProvider
                )
            )
            (context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
        }

        /**
         * Writes only non-default values, so the reader's defaults apply otherwise. For example,
         * startPage 0 is omitted and onCreate reads 0. intentFlags replace the flags only when
         * positive. "click_install" is set only when showPermissions is false.
         */
        fun createIntent(
            context: Context,
            game: Game?,
            startPage: Int,
            listId: String,
            intentFlags: Int,
            showPermissions: Boolean,
            clickInstall: Boolean,
            showTutorial: Boolean,
            analyticsProvider: GameAnalyticsProvider
        ): Intent {
            // The game extra is always written, even when null. onCreate's safe cast then yields
            // null and it falls back to the pid.
            val intent = Intent(context, GameDetails::class.java)
                .putExtra("com.brinetia.brinetia.GAME_DETAILS", game)

            if (startPage > 0) intent.putExtra("start_page", startPage)
            if (listId.isNotEmpty()) intent.putExtra("GAME_LIST_ARG", listId)
            if (intentFlags > 0) intent.flags = intentFlags
            if (showPermissions) intent.putExtra("show_permissions_sheet", true)
            if (!showPermissions && clickInstall) intent.putExtra("click_install", true)
            if (showTutorial) intent.putExtra("show_tutorial", true)

            return intent.putExtra("game_analytics_provider", analyticsProvider)
        }

        /**
         * The "combined_permissions" parameter of the "permissions_v2" feature chooses between the
         * combined dialog and the usage-only dialog.
         */
        fun loadTask(context: Context, game: Game): GenericDialog {
            return if (FeatureManager.getFeature(context, "permissions_v2").getBooleanParam("combined_permissions")) {
                CombinedPermissionsDialog(context, game)
            } else {
                UsageDialog(context, game)
            }
        }

        // Fills in the inflated layout and its tabs, then shows it once done.
        class GameDetailsLoadTask : AsyncTask<GameDetails, Void, GameDetails>() {

            /**
             * Only hands the activity on; the views and fragments are touched in onPostExecute, on
             * the main thread.
             */
            override fun doInBackground(vararg params: GameDetails): GameDetails? = params.firstOrNull()

            /**
             * Runs on the main thread, fills in the prepared view and replaces the content view with
             * it. Without an activity or a rootView it changes nothing.
             */
            override fun onPostExecute(result: GameDetails?) {
                super.onPostExecute(result)
                // Either a missing activity or a missing rootView ends the task with no view
                // changes.
                val details = result ?: return
                val view = details.rootView ?: return

                // The back button is optional in the layout. When present, it routes to the
                // activity's own onBackPressed.
                val backButton = view.findViewById<ImageView>(R.id.back_button)
                if (backButton != null) {
                    backButton.setOnClickListener { details.onBackPressed() }
                    backButton.setImageDrawable(details.createDrawable(R.attr.icon_back_arrow))
                }
                // The menu is rebuilt on the inflated view because that view replaces the one set
                // up in onCreate.
                details.setupMoreMenu(view)

                // Without a game, title, pager and tabs are skipped, but the inflated view still
                // becomes the content view.
                if (details.game != null) {
                    val titleView = view.findViewById<TextView>(R.id.title)
                    titleView.text = details.game?.title ?: ""
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleView, 18, 23, 1, 1)

                    details.viewPager = view.findViewById(R.id.viewpager)
                    val listId = details.intent?.getStringExtra("GAME_LIST_ARG") ?: ""
                    val showPermissions = details.intent?.getBooleanExtra("show_permissions_sheet", false) ?: false

                    var adapter: GameDetailsViewPager.GameDetailsPagerAdapter? = null
                    val pager = details.viewPager
                    if (pager != null) {
                        val pageCallback = PageSelectedCallback(details)
                        // Keeps up to two pages on each side of the current one alive.
                        pager.offscreenPageLimit = 2
                        adapter = pager.GameDetailsPagerAdapter(details.supportFragmentManager)

                        // Both fragments receive this same Bundle instance. Its keys mirror the
                        // intent extras the activity read.
                        val bundle = Bundle()
                        bundle.putSerializable("com.brinetia.brinetia.GAME_DETAILS", details.game)
                        bundle.putSerializable("from_unlock_notif", details.unlockNotifSource)
                        bundle.putSerializable("GAME_LIST_ARG", listId)
                        bundle.putSerializable("from_tt_fail", details.fromTtFail)
                        bundle.putSerializable("show_permissions_sheet", showPermissions)
                        bundle.putParcelable("game_analytics_provider", details.analyticsProvider)
                        pager.gameDetailsFragment.arguments = bundle
                        pager.leaderboardFragment.arguments = bundle

                        // The details fragment is always page 0. The leaderboard is added as page
                        // 1 only while the region lockdown is inactive, so the pager may hold a
                        // single page.
                        adapter.fragments.add(pager.gameDetailsFragment)
                        FeatureManager.checkEnabled(pager.context, "region_unavailable_lock")
                        val regionLock = AppLockdownVisibleMold(pager.context)
                        if (!regionLock.isRegionAppLockdownActive(pager.context)) {
                            adapter.fragments.add(pager.leaderboardFragment)
                        }

                        // Clears existing listeners first, so building the pager again does not
                        // stack duplicate GamePageChangeListeners.
                        pager.clearOnPageChangeListeners()
                        pager.addOnPageChangeListener(GamePageChangeListener(pageCallback, pager, details))
                    }

                    if (adapter != null) {
                        details.viewPager?.adapter = adapter
                    }

                    val tabs = view.findViewById<TabLayout>(R.id.tabs)
                    tabs?.setupWithViewPager(details.viewPager)

                    // A positive startPage is applied once, then reset to 0 so it is not applied
                    // again.
                    val page = details.startPage
                    if (page > 0) {
                        details.viewPager?.currentItem = page
                        details.startPage = 0
                    }
                }
                // The view replaces the layout from onCreate only after all wiring above is done.
                details.rootView = view
                details.setContentView(view)
            }
        }
    }
}
