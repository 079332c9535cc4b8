/*
 * Shows one game's details screen. It reads a Game from the fragment arguments and closes the
 * hosting activity when none is present. Otherwise it hands the game to two activity-scoped view
 * models and builds the media header, the recycler and adapter, the install button, the boost
 * banner with its countdown, and the achievement observers. Each onResume either launches a
 * pending shortcut game or refreshes the game from the cache, checks badges, runs the tutorial
 * step and consumes one-shot intent extras. The lateinit views are only set when a game exists, so
 * each later callback checks them with isInitialized first.
 */
package com.brinetia.brinetia.view.fragment.game

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.GameShortcutManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.game.GameDetailsAdapter
import com.brinetia.brinetia.util.strings.TimerFactory
import com.brinetia.brinetia.util.strings.replaceDefaultPlaceholder
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.views.badge.BadgeView
import com.brinetia.brinetia.view.views.game.GameDetailsButton
import com.brinetia.brinetia.viewModel.viewModels.game.GameViewModel
import com.brinetia.brinetia.viewModel.viewModels.game.boostVisibility
import com.brinetia.brinetia.viewModel.viewModels.game.refreshGame
import com.brinetia.brinetia.viewModel.viewModels.game.refreshGameDetails
import com.brinetia.brinetia.viewModel.viewModels.game.setGame
import com.brinetia.brinetia.viewModel.viewModels.game.trackDetailsOpened
import com.brinetia.timetracking.util.TimeTrackingUtil
import kotlinx.coroutines.launch
import unnamed.HeaderClickListener
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.GameAnalyticsProvider
import unnamed.initTutHelper
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel
import androidx.annotation.Keep
import unnamed.LayoutChangeListener
import unnamed.ParallaxDecoration
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * Keep tells shrinking tools to retain this class even though it may only be reached through
 * reflection or layout references.
 */
@Keep
class GameDetailsFragment : Fragment() {
    /**
     * This is only assigned after a game argument is found, so the scroll helpers return early
     * while it is unset.
     */
    private lateinit var recyclerView: PaginatedRecycler
    /**
     * This is unset when onViewCreated returned early, which is why onPause, onResume and
     * tutorialHeight check it first.
     */
    private lateinit var mGameButton: GameDetailsButton
    /**
     * This is created in setupRecycler, and onDestroy checks isInitialized before it reaches the
     * adapter's game holder.
     */
    lateinit var adapter: GameDetailsAdapter
    var hasPendingRefresh = false
    /**
     * When this is true, onResume skips all its work, because the activity is already finishing.
     */
    private var gameMissing = false
    /**
     * This holds the boost countdown so that it can be cancelled before a replacement starts and
     * again in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Both view models are scoped to the activity, so their state is shared with the activity and
     * with other fragments in it.
     */
    val gameViewModel by activityViewModels<GameViewModel>()
    internal val detailsViewModel by activityViewModels<GameDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast yields null both when the key is absent and when it holds another type.
        val game =
            arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS") as? Game
        // Returning here leaves every lateinit field unassigned, and the later lifecycle guards
        // rely on that.
        if (game == null) {
            gameMissing = true
            (context as? Activity)?.finish()
            return
        }

        // The game is set first so that GameContent, tracking and the refresh calls below all see
        // it.
        gameViewModel.setGame(game)
        mGameButton = view.findViewById(R.id.game_details_install_button) as GameDetailsButton
        val mediaView = view.findViewById(R.id.video_view) as ComposeView
        mediaView.setContent(
            content = {
                GameContent(this, game)
            }
        )

        recyclerView = view.findViewById(R.id.content_view) as PaginatedRecycler
        setupRecycler(game)

        requireView().run {
            val ctx = context
            // Any missing argument falls back to false or an empty string, so later calls never
            // receive null for these.
            val fromTimeTrackingError = arguments?.getBoolean("from_tt_fail") ?: false
            val gameListArgument = arguments?.getString("GAME_LIST_ARG") ?: ""
            val shouldShowPermissions = arguments?.getBoolean("show_permissions_sheet") ?: false
            val provider: GameAnalyticsProvider? = arguments?.run {
                // From API 33 the typed overload is used; older versions use the untyped call and
                // a safe cast, so a value of the wrong type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("game_analytics_provider", GameAnalyticsProvider::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>("game_analytics_provider") as? GameAnalyticsProvider
                }
            }

            // The tutorial helper is wrapped in HideView and passed as the button's onFinish
            // callback.
            initTutHelper(this, fromTimeTrackingError).let {
                GameDetailsButton.setup(
                    mGameButton,
                    game,
                    gameListArgument,
                    provider ?: GameAnalyticsProvider.Default,
                    onFinish = HideView(it),
                )
            }
            gameViewModel.trackDetailsOpened(ctx, game, shouldShowPermissions, gameListArgument, provider)
            // The refresh is launched in the view model's scope, so it is not cancelled when this
            // fragment's view is destroyed.
            gameViewModel.viewModelScope.launch {
                GameViewModel.refreshGameDetails(ctx, game)
            }

            val imageView = findViewById<View>(R.id.game_details_background_image) as ImageView
            // As the list scrolls, the parallax listener acts on the background image.
            recyclerView.addOnScrollListener(
                ParallaxDecoration(imageView)
            )
            val onLayoutChangeListener = LayoutChangeListener(
                this,
                this@GameDetailsFragment,
                game,
            )
            recyclerView.addOnLayoutChangeListener(onLayoutChangeListener)

            val campaign = game.campaign
            val boostBanner = findViewById<View>(R.id.boost_banner)
            val boostShadow = findViewById<View>(R.id.boost_shadow)
            // The banner and its shadow always take the same visibility value for this game.
            boostBanner.visibility = gameViewModel.boostVisibility(game)
            boostShadow.visibility = gameViewModel.boostVisibility(game)

            findViewById<View>(R.id.anchor).run {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // A valid campaign moves the anchor down to the pixel value of 273 instead of 223,
                // as converted by ScreenUtils.getPixels.
                params.topMargin = if (game.campaign?.isValid() == true) {
                    ScreenUtils.getPixels(ctx, 273)
                } else {
                    ScreenUtils.getPixels(ctx, 223)
                }
                // Assigning layoutParams again makes the view apply the changed margin; changing
                // the object alone does not request a new layout.
                layoutParams = params
            }

            // The click listener is built even when campaign is null.
            findViewById<View>(R.id.campaign_info).setOnClickListener(
                detailsViewModel.getBoostExplanationClickListener(campaign)
            )

            // The countdown only runs for a valid campaign, and only if the timer text view
            // exists.
            if (campaign?.isValid() == true) {
                findViewById<TextView>(R.id.boost_timer)?.let { timerView ->
                    val timerContext = timerView.context
                    val remainingTime = campaign.timeRemaining()
                    val endsInPrefix = timerView.context.getString(R.string.ends_in)
                    // Any earlier timer is cancelled so that two timers never write to the same
                    // view.
                    countDownTimer?.cancel()
                    // The factory's timer is started right away, and start() returns that same
                    // timer, which is then kept for later cancellation.
                    countDownTimer = TimerFactory.createAccentTimer(
                        timerContext,
                        timerView,
                        remainingTime,
                        endsInPrefix,
                        RefreshViewHolder(this@GameDetailsFragment),
                    ).start()
                }
            }

            // distinctUntilChanged drops repeated equal lists, and observing with
            // viewLifecycleOwner stops delivery once the view is destroyed.
            gameViewModel.achievementRepository
                .observeAchievements(game.packageNumber)
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, Observer(SubmitAchievements(this@GameDetailsFragment)))
            // The expansion state set through the adapter's footer callback comes back here and
            // updates the adapter.
            detailsViewModel.achievementsExpanded.observe(viewLifecycleOwner, Observer(UpdateAdapterFlag(this@GameDetailsFragment)))
        }
    }

    /**
     * If inflation fails, the activity is finished and null is returned, so onViewCreated is not
     * called.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? =
        try {
            inflater.inflate(R.layout.fragment_game_details, parent, false) as ViewGroup
        } catch (e: InflateException) {
            (context as? Activity)?.finish()
            null
        }

    fun setupRecycler(game: Game) {
        val units = detailsViewModel.getVideoToggleListener(game)
        // Badge display and achievement support are decided once, here, from the context and the
        // game.
        adapter = GameDetailsAdapter(0, game, units, gameViewModel.shouldShowBadges(requireContext(), game), GameAchievement.isEnabledForGame(requireContext(), game), null)
        adapter.setHeaderClickListener(HeaderClickListener(detailsViewModel))
        // The footer toggles the expansion state in the view model, and the achievementsExpanded
        // observer carries that state back to the adapter.
        adapter.footerCallback = detailsViewModel.achievementExpandStateToggle
        val context = view?.context
        recyclerView.layoutManager = LinearLayoutManager(context)
        // With no item animator, adapter updates appear without change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        // The adapter may never have been created if the game argument was missing.
        if (::adapter.isInitialized) {
            adapter.gameHolder?.cancelTimer()
        }
        // The last game is cleared so a later screen does not launch this one on resume.
        GameShortcutManager.launchOnResume = null
    }

    override fun onPause() {
        super.onPause()
        if (::mGameButton.isInitialized) {
            mGameButton.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Everything below needs a game, an adapter and a button, so nothing runs unless all three
        // are set.
        if (!gameMissing && ::adapter.isInitialized && ::mGameButton.isInitialized) {
            val lastGame = GameShortcutManager.launchOnResume
            // The pending launch is cleared before launching so it fires only once, and the rest
            // of the refresh is skipped on that resume.
            if (lastGame != null) {
                GameShortcutManager.launchOnResume = null
                TimeTrackingUtil.launchGame(requireContext(), lastGame)
                return
            }

            mGameButton.removeLoad(true)
            // An ObjectRef is used so that HandleBadges reads whichever game, original or cached,
            // is stored in it.
            val gameRef = Ref.ObjectRef<Game>()
            gameRef.element = gameViewModel.game
            // The game is swapped for the cached entry with the same package number when one
            // exists.
                val actualPackageCurrentlyPlaying =
                    GameManager.getGame(gameRef.element?.packageNumber ?: "")
                // When the cache holds an entry, it replaces the game both in the view model and
                // in the ref.
                actualPackageCurrentlyPlaying?.let {
                    gameViewModel.setGame(it)
                    gameRef.element = it
                }
            // Badge checks and fetches only happen for a non-null game.
            gameRef.element?.let {
                BadgeManager.checkBadgeForGame(
                    requireContext(),
                    it,
                )

                gameViewModel.fetchBadges(
                    requireContext(),
                    it,
                    callback = HandleBadges(this, gameRef),
                )
            }

            gameViewModel.refreshGame(requireContext())
            val context = requireContext()
            // While the tutorial is unfinished, the overlay is shown and the reward rate is not.
            if (!TutorialOverlay.isTutorialFinished()) {
                TutorialOverlay.show(null)
            } else {
                adapter.gameHolder?.showRewardRate(gameRef.element)
            }

            // Each resume gives BadgeView a fresh counter starting at 0.
            BadgeView.counter = AtomicReference(0)
            val gameLast = gameRef.element
            (context as? GameDetails?)?.apply {
                intent?.let {
                    // Because of the else-if, the not-installed dialog takes precedence over the
                    // permissions check, while click_install is handled independently of both.
                    if (it.getBooleanExtra("show_not_installed_dialog", false)) {
                        val title = getString(R.string.game_launch_dialog_uninstalled_title)
                        val body = getString(R.string.game_launch_dialog_uninstalled_body)
                            .replaceDefaultPlaceholder(gameLast?.title)
                        val btnPositive =
                            getString(R.string.game_launch_dialog_uninstalled_positive)

                        val launchGameNotInstalledDialogTag = "LAUNCH_GAME_NOT_INSTALLED"
                        SimpleDialog(
                            this,
                            launchGameNotInstalledDialogTag,
                            title,
                            body,
                            btnPositive,
                        ).show()
                    } else if (it.getBooleanExtra("show_permissions", false)) {
                        mGameButton.ensurePermissions(gameLast) {}
                    }
                    if (it.getBooleanExtra("click_install", false)) {
                        mGameButton.performClick()
                    }
                    // Removing the extras keeps the next resume from showing the dialog or
                    // clicking install again.
                    it.removeExtra("show_not_installed_dialog")
                    it.removeExtra("show_permissions")
                    it.removeExtra("click_install")
                }
            }
        }
    }

    /** Where a tall tutorial hole ends on this page: the top of the install button. */
    val tutorialHeight: Int?
        get() = if (::mGameButton.isInitialized)
            /**
             * This is the button's top on screen minus the status bar height; for a button at y
             * 1800 with a 60 pixel bar, it gives 1740.
             */
            IntArray(2).also { mGameButton.getLocationOnScreen(it) }[1] - ScreenUtils.getStatusBarHeight(requireActivity())
        else null

    fun scrollToTop() {
        if (!::recyclerView.isInitialized) {
            return
        }
        (recyclerView.layoutManager as? LinearLayoutManager)?.run {
            // This aligns adapter position 1 with the top edge of the list, with no offset.
            scrollToPositionWithOffset(1, START_INDEX)
        }
    }

    fun scrollToTopWithOffset() {
        if (!::recyclerView.isInitialized) {
            return
        }
        (recyclerView.layoutManager as? LinearLayoutManager)?.run {
            // This uses the same position as scrollToTop, but leaves a gap of the pixel value of
            // 103 above the item.
            scrollToPositionWithOffset(1, ScreenUtils.getPixels(context, 103))
        }
    }

    companion object {
        internal const val START_INDEX = 0
    }
}
