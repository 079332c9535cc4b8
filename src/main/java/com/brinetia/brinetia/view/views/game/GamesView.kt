/*
 * Hosts the games tab: it fills a paginated vertical recycler, shows a boost-campaign banner and
 * wires the easter-egg and live-campaign buttons. onCreate must run first, because it assigns the
 * lateinit recycler and buttons and creates exactly one of two adapters, chosen by the
 * "game_lists" feature flag. Later methods such as refreshGames and onDestroy check which adapter
 * is non-null to pick their path. Scroll positions go into MainViewModel in onDestroy and are read
 * back in the next onCreate. refreshGames empties the current adapter, then asks GameManager to
 * reload the mixlist with a callback matched to that adapter.
 */
package com.brinetia.brinetia.view.views.game

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDataSource
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.GameShortcutHelper
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions
import com.brinetia.brinetia.recycler.adapter.game.GamesAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.CategoryRowHolder
import com.brinetia.brinetia.util.strings.TimerFactory
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveOpsDialogViewModel
import com.brinetia.timetracking.util.TimeTrackingUtil
import unnamed.BannerRecyclerSetup
import unnamed.CampaignInfoClickListener
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import kotlinx.coroutines.GlobalScope
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.lifecycle.MutableLiveData
import unnamed.GameListAdapter
import unnamed.GameListLoadCallback
import unnamed.GameListModel
import com.brinetia.brinetia.util.security.FraudUtils
import unnamed.GamesRecyclerListener
import unnamed.GamesViewCallback
import unnamed.GamesViewCallbacks
import com.brinetia.brinetia.view.interfaces.Timer
import androidx.annotation.Keep
import com.brinetia.brinetia.viewModel.interfaces.main.MainView
import unnamed.PostResumeAction
import com.brinetia.common.model.singleton.feature.FeatureManager
import unnamed.StoreProvider
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import unnamed.TutorialLayoutListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import java.util.ArrayList
import java.util.Date

@Keep
class GamesView(
    context: Context,
    attrs: AttributeSet
) : TouchCaptureConstraintLayout(context, attrs), MainView {

    companion object {
        /** Store of the tab's view models (StoreProvider), shared by every games view. */
        @JvmField
        val sharedStore = ViewModelStore()
    }

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var loaderView: LoaderView? = null
    lateinit var recyclerView: SmoothPaginatedRecycler
    var gameAdapter: GamesAdapter? = null
    var gameListAdapter: GameListAdapter? = null

    val liveOpsViewModel = EasterEggViewModel()
    lateinit var easterButton: ImageView

    /**
     * ViewModelProvider returns the instance already held in the given store when one exists, so
     * views that use the same store share this LiveOpsDialogViewModel.
     */
    val campaignViewModel =
        ViewModelProvider(StoreProvider(5)).get(LiveOpsDialogViewModel::class.java)
    lateinit var liveIconButton: ImageView

    /**
     * Each entry undoes one observe call from observeButtons; onDestroy runs and clears them, so
     * observers tied to the activity's lifecycle do not outlive this view.
     */
    private val buttonObserverRemovals = ArrayList<() -> Unit>()

    lateinit var searchButton: View

    var boostTimer: CountDownTimer? = null

    /**
     * Starts true and is set false by the first onCreate in either branch below; nothing shown
     * sets it back to true.
     */
    var firstLoad = true

    init {
        // Instances are created but not kept
        MixlistRepository()
        GameDataSource()
    }

    val mixlistViewModel =
        ViewModelProvider(StoreProvider(6)).get(MixlistViewModel::class.java)

    init {
        MutableLiveData<Any>()
    }

    override fun setUseScrollState(shouldUseData: Boolean) {
        // Explicitly do nothing.
    }

    override fun onCreate() {
        recyclerView = findViewById(R.id.vertical_scroll)
        swipeRefreshLayout = findViewById(R.id.swipe_container)
        // The delay is set here, before scheduleShow may be called further down in this method.
        loaderView = findViewById<LoaderView>(R.id.loader)?.apply {
            delay = 1000L
        }

        val horizontalRecyclerView = findViewById<RecyclerView>(R.id.banner_recycler_view)
        BannerRecyclerSetup.setupRecyclerView(
            0,
            horizontalRecyclerView
        )

        // Only one adapter is ever created, so either gameListAdapter or gameAdapter stays null
        // for the life of this view.
        if (FeatureManager.checkEnabled(context, "game_lists")) {
            gameListAdapter = GameListAdapter(recyclerView)
            recyclerView.adapter = gameListAdapter
        } else {
            val games = GameManager.getMoreGames()
            val activity = context as? MainActivity
            gameAdapter = GamesAdapter(games, recyclerView, null).also {
                recyclerView.adapter = it
            }
            // Pagination is hooked up only for the GamesAdapter path; the game-list path sets no
            // getMoreItems here.
            recyclerView.getMoreItems = GamesViewRefreshAction(this)
        }

        // The layout manager must exist before the saved state below can be restored into it.
        recyclerView.layoutManager = LinearLayoutManager(context)

        MainViewModel.savedGamesState?.let { parcelable ->
            recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
        }
        // The saved state is consumed once, so a later onCreate without a new onDestroy starts at
        // the top.
        MainViewModel.savedGamesState = null

        recyclerView.addOnScrollListener(GamesRecyclerListener(this))

        clearEmptyMessage()

        // With no games loaded, show the loader and fetch at once; otherwise the current
        // GameManager data is shown without a refresh.
        if (GameManager.getNumberOfGames() == 0) {
            firstLoad = false
            loaderView?.scheduleShow()
            refreshGames()
        } else if (firstLoad) {
            firstLoad = false
        }

        swipeRefreshLayout?.setOnRefreshListener(
            GamesViewCallbacks(this)
        )
        swipeRefreshLayout?.setColorSchemeColors(context.getAttrColor(R.attr.colorAccent))

        updateBoostBanner()
        observeButtons()
    }

    override fun onPause() {
        // Explicitly do nothing.
    }

    fun onStop() {
        // Explicitly do nothing.
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer writes into views that are being torn down.
        boostTimer?.cancel()
        boostTimer = null

        buttonObserverRemovals.forEach { it() }
        buttonObserverRemovals.clear()

        Timer.cancelAllTimerViews(recyclerView)

        // Only children currently attached to the recycler are visited; each CategoryRowHolder
        // that has an item stores its horizontal row's scroll state in that item model.
        gameListAdapter?.let { listAdapter ->
            val childCount = listAdapter.recyclerView.childCount

            for (i in 0 until childCount) {
                val viewHolder = listAdapter.recyclerView.getChildViewHolder(
                    listAdapter.recyclerView.getChildAt(i)
                )
                val holder = viewHolder as? CategoryRowHolder

                holder?.let {
                    val model = it.item

                    model?.let { categoryRowHolderModel ->
                        val layoutManager = it.recyclerView.layoutManager

                        categoryRowHolderModel.scrollState = layoutManager?.onSaveInstanceState()
                    }
                }
            }
        }

        // Save recycler positions
        MainViewModel.savedGamesState = recyclerView.layoutManager?.onSaveInstanceState()

        // Null whenever the game-list adapter is in use, because gameAdapter is then null.
        MainViewModel.savedShopState =
            gameAdapter?.keepPlayingHolder?.horizontalRecycler?.layoutManager?.onSaveInstanceState()

        GameShortcutHelper.lastGame = null
    }

    override fun onResume() {
        val lastGame = GameShortcutHelper.lastGame

        // A pending shortcut game is consumed and launched, and the method returns early, skipping
        // the tutorial and the posted resume action.
        if (lastGame != null) {
            GameShortcutHelper.lastGame = null
            TimeTrackingUtil.launchGame(context, lastGame)
            return
        }

        if (TutorialOverlay.shouldShowTutorial(context)) {
            // An unfinished tutorial is shown directly; otherwise its state is advanced and the
            // next step waits for a layout pass through TutorialLayoutListener.
            if (!TutorialOverlay.isTutorialFinished() && TutorialOverlay.shouldShowTutorial(context)) {
                TutorialOverlay.show(context)
            } else {
                TutorialOverlay.incrementState()
                addOnLayoutChangeListener(TutorialLayoutListener(this))
            }
        }

        // Posting defers the action until the recycler's queued work, such as a pending layout,
        // has run.
        recyclerView.post(PostResumeAction(this, 0))
    }

    fun updateEmptyMessage() {
        val emptyTextView = findViewById<TextView>(R.id.empty_games)
        val subEmptyTextView = findViewById<TextView>(R.id.follow_us)

        emptyTextView.text = context.getString(R.string.no_games)
        subEmptyTextView.text = context.getString(R.string.follow_us)

        val layoutParams: ViewGroup.MarginLayoutParams =
            emptyTextView.layoutParams as ViewGroup.MarginLayoutParams

        // With density 2.0 and at least one install, the top margin becomes 40 × 2.0 = 80 px; with
        // no installs it becomes -80 px, pulling the text upward.
        val scalar = if (GameManager.getNumberOfInstalls() > 0) {
            40f
        } else {
            -40f
        }

        val marginScalar = scalar * ScreenUtils.getDensity(context)

        layoutParams.topMargin = marginScalar.toInt()
        emptyTextView.layoutParams = layoutParams
    }

    /**
     * The context must be a LifecycleOwner, or the casts below throw; observers follow that
     * owner's lifecycle and are also removed in onDestroy.
     */
    fun observeButtons() {
        searchButton = findViewById(R.id.searchButton)

        easterButton = findViewById(R.id.easterButton)

        liveIconButton = findViewById(R.id.liveIconButton)

        // Easter Egg button
        val easterEggData = liveOpsViewModel.getEasterEggLiveData()
        val easterObserver = Observer(EasterButtonBinder(this))
        easterEggData.observe(
            context as LifecycleOwner,
            easterObserver
        )
        buttonObserverRemovals.add { easterEggData.removeObserver(easterObserver) }

        val iconDialogData = campaignViewModel.observeIconDialog()
        val iconObserver = Observer(LiveIconBinder(this))
        iconDialogData.observe(
            context as LifecycleOwner,
            iconObserver
        )
        buttonObserverRemovals.add { iconDialogData.removeObserver(iconObserver) }
    }

    /**
     * Order matters: the adapter is emptied and pending impressions cleared before the fetch, so
     * stale rows are never mixed with new results.
     */
    fun refreshGames() {
        val appContext = context

        gameAdapter?.let {
            it.games = ArrayList()
            PendingImpressions.clear(appContext)
            it.notifyDataSetChanged()
        }

        gameListAdapter?.let {
            it.items.clear()
            PendingImpressions.clear(appContext)
            it.notifyDataSetChanged()
        }

        // Milliseconds since the epoch, stored as the time of the last refresh even when the
        // emulator check below stops the fetch.
        val now = Date().time

        DataStorePrefs.setLongAsync(
            appContext,
            "last_auto_refresh",
            now
        )

        // On an emulator no fetch is made: the empty message is shown and both loading indicators
        // are stopped.
        if (FraudUtils.isEmulator(appContext)) {
            updateEmptyMessage()
            loaderView?.hide()
            swipeRefreshLayout?.isRefreshing = false
            return
        }

        clearEmptyMessage()

        gameAdapter?.let {
            GameManager.refreshMixlist(
                mixlistViewModel,
                findViewTreeLifecycleOwner()?.lifecycleScope ?: GlobalScope,
                GamesViewCallback(this, appContext)
            )
        }

        gameListAdapter?.let {
            GameManager.refreshMixlist(
                mixlistViewModel,
                findViewTreeLifecycleOwner()?.lifecycleScope ?: GlobalScope,
                GameListLoadCallback(this, appContext)
            )
        }
    }

    fun clearEmptyMessage() {
        val emptyTextView = findViewById<TextView>(R.id.empty_games)
        val subEmptyTextView = findViewById<TextView>(R.id.follow_us)
        emptyTextView.text = ""
        subEmptyTextView.text = ""
    }

    /**
     * Hides the banner when no global campaign exists; otherwise it replaces any running
     * countdown, so at most one timer writes to the banner.
     */
    fun updateBoostBanner() {
        val boostLayout = findViewById<View>(R.id.boost_layout)
        val boostShadow = findViewById<View>(R.id.boost_shadow)
        val globalCampaign = GlobalCampaignManager.getGlobalCampaign()

        if (globalCampaign == null) {
            boostLayout.visibility = View.GONE
            boostShadow.visibility = View.GONE
            return
        }

        boostLayout.visibility = View.VISIBLE
        boostShadow.visibility = View.VISIBLE

        val boostTitle = findViewById<TextView>(R.id.boost_title)
        val boostTimerText = findViewById<TextView>(R.id.boost_timer)
        val boostExplanation = findViewById<TextView>(R.id.campaign_info)

        boostTimer?.cancel()
        boostTimer = null

        boostTitle.text = globalCampaign.campTitle

        // An empty campaign explanation falls back to the default string resource.
        val explanation = globalCampaign.campExplanation.ifEmpty {
            context.getString(R.string.boost_explanation)
        }

        boostExplanation.setOnClickListener(
            CampaignInfoClickListener(globalCampaign, explanation, 22)
        )

        // Counts down to the campaign's end; DimmerHideAction is given boostLayout and this view.
        boostTimer = TimerFactory.createTimer(
            context,
            boostTimerText,
            globalCampaign.end,
            context.getString(R.string.ends_in),
            DimmerHideAction(boostLayout, this)
        ).start()
    }

    /**
     * Pairs a Game with its MixlistItem category; the factory builds placeholder entries with
     * fixed default text.
     */
    @Keep
    data class GameListItem(var game: Game, var categoryItem: MixlistItem) {
        object GameItemFactory {
            @JvmStatic
            fun createDefault(): GameListItem {
                // Placeholder item
                return GameListItem(
                    Game(null),
                    MixlistItem("Game category default text", "", "", 0, 0, "", "", false, 0L, 1)
                )
            }

            /**
             * Three identical placeholder items, each from a separate createDefault call.
             */
            @JvmStatic
            fun createDefaultList(): List<GameListItem> {
                return listOf(
                    createDefault(),
                    createDefault(),
                    createDefault()
                )
            }
        }
    }
}
