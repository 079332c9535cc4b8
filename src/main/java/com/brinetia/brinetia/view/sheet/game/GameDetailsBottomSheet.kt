/*
 * Shows one game's details in a bottom sheet. It reads the game, list id, analytics provider and
 * optional detail type from its arguments, hands the game to GameViewModel, and builds a list
 * through GameDetailsAdapter plus a Compose video area driven by GameDetailsViewModel's LiveData.
 * Once the dialog is shown, the sheet slides up and a delayed coroutine may lock it and advance
 * the tutorial when the tutorial is at a given state. onDismiss then picks between sliding down
 * and closing the overlay, based on the shared isDismissing flag. onPause and onResume use
 * mGameButton, which onViewCreated assigns only when the arguments hold a Game.
 */
package com.brinetia.brinetia.view.sheet.game

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.component.scroll.recyclerView.SlowScrollingLinearLayoutManager
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.recycler.adapter.game.GameDetailsAdapter
import com.brinetia.brinetia.util.strings.TimerFactory
import com.brinetia.brinetia.view.sheet.abstracts.BaseBottomSheet
import com.brinetia.brinetia.view.views.badge.BadgeView
import com.brinetia.brinetia.view.views.game.GameDetailsButton
import com.brinetia.brinetia.viewModel.viewModels.game.GameViewModel
import com.brinetia.brinetia.viewModel.viewModels.game.selectGame
import com.brinetia.brinetia.viewModel.viewModels.game.onDetailsOpened
import com.brinetia.brinetia.viewModel.viewModels.game.refreshGameDetails

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import unnamed.CoroutineContexts

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.GameAnalyticsProvider
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel
import androidx.annotation.Keep
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import unnamed.initTutHelper
import com.brinetia.brinetia.view.fragment.game.HideView
import com.brinetia.brinetia.viewModel.viewModels.game.refreshGame

@Keep
class GameDetailsBottomSheet : BaseBottomSheet() {
    /**
     * Created in onViewCreated only for games with a campaign; onDestroy cancels it and clears the
     * reference.
     */
    var countDownTimer: CountDownTimer? = null
    lateinit var videoView: ComposeView
    lateinit var recyclerView: PaginatedRecycler
    var adapter: GameDetailsAdapter? = null
    lateinit var mGameButton: GameDetailsButton
    /**
     * onViewCreated resets this to false, and showReviewPromptAfterDelay sets it to true when it
     * locks the sheet. onDismiss reads it to decide between the slide-down animation and
     * dismissing the tutorial overlay.
     */
    var isDismissing = false
    var hasPendingFlag = false

    val layoutId: Int = R.layout.fragment_game_details_bottom_sheet
    val containerId: Int = R.id.game_details_bottom_sheet
    /**
     * viewModels() scopes both view models to this fragment, so they are reused for as long as the
     * fragment lives.
     */
    val gameViewModel: GameViewModel by viewModels()
    val detailsViewModel: GameDetailsViewModel by viewModels()

    companion object {
        // Used as the target height of the slide-down in onDismiss and as the starting value of
        // BadgeView.counter in onResume.
        const val INITIAL_VALUE = 0

        // The detail type is stored only when isBottomSheet is true, as 2. onViewCreated reads it
        // with a default of 1, so callers passing false get type 1.
        fun newInstance(
            game: Game,
            listId: String,
            gameAnalyticsProvider: GameAnalyticsProvider,
            isBottomSheet: Boolean
        ): GameDetailsBottomSheet {
            val fragment = GameDetailsBottomSheet()
            val bundle = Bundle()

            // These keys must match the ones read back in getAnalyticsBundle, onDestroy and
            // onViewCreated, or those reads find nothing and the sheet stays unbound.
            bundle.putSerializable("com.brinetia.brinetia.GAME_DETAILS", game)
            bundle.putSerializable("GAME_LIST_ARG", listId)
            bundle.putParcelable("game_analytics_provider", gameAnalyticsProvider)

            if(isBottomSheet) {
                bundle.putSerializable("game_details_type", 2)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun getSheetViewId(): Int {
        return containerId
    }

    /** The height the sheet slides up to when shown (onCreateDialog). */
    fun calcDesiredHeight(): Int = getMaxWidth()

    /** Where a tall tutorial hole ends inside the sheet: the top of the install button. */
    val tutorialHeight: Int?
        get() = if (::mGameButton.isInitialized) mGameButton.top else null

    /**
     * Returns null when the game argument is missing or is not a Game.
     */
    override fun getAnalyticsBundle(): Bundle? {
        val game = arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS") as? Game
        return game?.buildAnalyticsBundle()
    }

    /**
     * The cast below assumes BaseBottomSheet creates a BottomSheetDialog. dismissWithAnimation
     * makes dismissal play the sheet's slide-out animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Once shown, the sheet slides up to its height and the delayed review prompt is started
        // in the sheet's lifecycle scope.
        dialog.setOnShowListener {
            animateSheet(getMaxWidth(), 350L, VideoLayoutInitializer(this))
            // Because the coroutine runs in lifecycleScope, it is cancelled during either delay if
            // the fragment is destroyed first.
            lifecycleScope.launch(CoroutineContexts.context) { showReviewPromptAfterDelay() }
        }
        (dialog as BottomSheetDialog).dismissWithAnimation = true
        return dialog
    }

    /**
     * Cancelling the timer stops it ticking into views that are gone. The close event is logged
     * only when the arguments still hold a Game.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null

        (arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS") as? Game)?.let { game ->
            Analytics.logEvent("GAME_PREVIEW_CLOSE", game.buildAnalyticsBundle())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        when {
            // A cancelable sheet that is not already being dismissed animates back to
            // INITIAL_VALUE (0) over 250 ms, and SlideDownCompleteReference runs when that finishes.
            isCancelable && !isDismissing -> {
                animateSheet(INITIAL_VALUE, 250L,
                    SlideDownCompleteReference(this)
                )
            }
            // Set by showReviewPromptAfterDelay. The overlay is dismissed only while the view
            // still has a context. In the remaining case no extra work runs, and super.onDismiss
            // always runs afterwards.
            isDismissing -> {
                view?.context?.let {
                    TutorialOverlay.dismiss()
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // The button cannot be pressed while paused. onResume turns it back on through
        // removeLoad.
        mGameButton.onPause()
    }

    override fun onResume() {
        super.onResume()
        mGameButton.removeLoad(true)

        (gameViewModel.game as Game?)?.let {
            BadgeManager.checkBadgeForGame(requireContext(), it)
            with(gameViewModel){
                fetchBadges(
                    requireContext(),
                    it,
                    callback = UnlockNotificationHandler(this@GameDetailsBottomSheet, it)
                )
            }
        }

        // Any overlay still on screen is closed once the tutorial no longer needs to show.
        if (!TutorialOverlay.shouldShowTutorial(requireContext())) TutorialOverlay.dismiss()
        // A fresh reference on every resume restarts the badge counter at 0.
        BadgeView.counter = AtomicReference(INITIAL_VALUE)
    }

    /**
     * All binding happens inside the let, so without a Game argument the lateinit views stay
     * unassigned and no adapter is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS") as? Game)?.let { game ->
            gameViewModel.selectGame(game)

            mGameButton = view.findViewById(R.id.game_details_install_button)
            recyclerView = view.findViewById(R.id.content_view)
            videoView = view.findViewById(R.id.video_view)

            videoView.setContent { renderContent(game) }

            // Reset on each view creation. showReviewPromptAfterDelay may later flip both flags
            // for the tutorial.
            isCancelable = true
            isDismissing = false

            val gameDetailType = arguments?.getInt("game_details_type", 1)
                ?: 1

            val boost = detailsViewModel.getVideoToggleListener(game)

            val gamePresent = gameViewModel.shouldShowBadges(requireContext(), game)
            val achievements = GameAchievement.isEnabledForGame(requireContext(), game)
            val removeActionLambda = DismissSheetAction(this)

            adapter = GameDetailsAdapter(
                gameDetailType,
                game,
                boost,
                gamePresent,
                achievements,
                removeActionLambda
            )

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@GameDetailsBottomSheet.context)
                // A null item animator turns off change animations when rows are rebound.
                itemAnimator = null
                adapter = this@GameDetailsBottomSheet.adapter
            }

            gameViewModel.refreshGame(view.context, game)

            val ctx = view.context
            // newInstance never puts these two keys, so sheets built through it read false for
            // both.
            val fromTTFailure: Boolean = arguments?.getBoolean("from_tt_fail") ?: false
            // An empty list id is used when the argument is absent.
            val listId: String = arguments?.getString("GAME_LIST_ARG") ?: ""
            val isStrictInstall: Boolean = arguments?.getBoolean("show_permissions_sheet") ?: false

            // API 33 and above use the typed getParcelable, and older versions use the untyped
            // one. Either way the result is cast, giving null when the value is missing or of
            // another type.
            val provider = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "game_analytics_provider",
                    GameAnalyticsProvider::class.java)
            } else {
                arguments?.getParcelable<Parcelable>(
                    "game_analytics_provider")
            } as? GameAnalyticsProvider

            val tutorialHelper = initTutHelper(view, fromTTFailure)

            GameDetailsButton.setup(
                mGameButton,
                game,
                listId,
                provider ?: GameAnalyticsProvider.Default,
                previewMode = true,
                onFinish = HideView(tutorialHelper),
            )
            gameViewModel.onDetailsOpened(
                ctx,
                game,
                isStrictInstall,
                listId,
                provider
            )

            // Launched in the view model's scope, so the refresh outlives this view until the view
            // model is cleared.
            gameViewModel.viewModelScope.launch {
                GameViewModel.refreshGameDetails(ctx, game)
            }

            val campaign = game.campaign
            // Without a campaign the "ends in" row is hidden. Otherwise a timer counts
            // campaign.timeRemaining() into the text view and starts at once. It is kept so
            // onDestroy can cancel it, and no timer is made if the text view is absent.
            if (campaign == null)
                view.findViewById<ConstraintLayout>(R.id.ends_in_layout).visibility = View.GONE
            else {
                view.findViewById<TextView>(R.id.ends_in_bottom_sheet)?.let { endsIn ->
                    countDownTimer = TimerFactory.createTimer(
                        endsIn.context,
                        endsIn,
                        campaign.timeRemaining(),
                        endsIn.context.getString(R.string.boost_ends_in),
                        RefreshViewHolderAction(this)
                    ).start()
                }
            }

            // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed,
            // not when the fragment is.
            detailsViewModel.isMuted.observe(viewLifecycleOwner, Observer(MuteToggleListener(this, game)))
        }
    }

    /**
     * Each observeAsState recomposes when its LiveData changes. Crossfade fades over 500 ms
     * between the two visible states, and a null showVideo counts as hidden.
     */
    @Composable
    fun renderContent(game: Game) {
        val playVideo = detailsViewModel.playVideo.observeAsState()
        val isMuted = detailsViewModel.isMuted.observeAsState()

        Crossfade(
            targetState = detailsViewModel.showVideo.observeAsState().value == true,
            animationSpec = tween(500)
        ) { visible ->
            GameDetailsVideo(visible, game, playVideo, isMuted, detailsViewModel)
        }
    }

    /**
     * Requests playback only when the video has not yet played, no tutorial is due and canAutoPlay
     * allows it. With no context, shouldLoad is false. It reads videoView, so onViewCreated must
     * have bound it first.
     */
    fun maybeShowVideo() {
        val shouldLoad = context?.let {
            detailsViewModel.canAutoPlay(it)
        } ?: false

        if(!detailsViewModel.hasPlayedVideo &&
            !TutorialOverlay.shouldShowTutorial(videoView.context) &&
            shouldLoad) {
            detailsViewModel.playVideo.value = true
        }
    }

    // At tutorial step 5, locks the sheet, scrolls to the last item and shows the next tutorial step.
    suspend fun showReviewPromptAfterDelay() {
        // Waits 175 ms after the dialog is shown before checking the tutorial state.
        delay(175L)
        if (TutorialOverlay.loadTutorialState() != 5) return
        // With isDismissing true, onDismiss skips the slide-down and closes the overlay instead.
        // With isCancelable false, the user cannot cancel the sheet during the step.
        isDismissing = true
        isCancelable = false

        // Set on the class rather than on this recycler's LinearLayoutManager, and never reset
        // here.
        SlowScrollingLinearLayoutManager.scrollTime = Float.MAX_VALUE
        // Targets the last index: 4 items give position 3, a null adapter gives 0, and an empty
        // adapter gives -1.
        recyclerView.smoothScrollToPosition((adapter?.itemCount ?: 1) - 1)

        // A second pause before advancing, so the scroll has started before the next step
        // is shown.
        delay(175L)

        // The state is advanced before the overlay is shown, so the overlay opens at the following
        // step. activity is null if the fragment has been detached by then.
        TutorialOverlay.incrementState()
        TutorialOverlay.show(activity)
    }
}
