/*
 * Builds a game's details screen: a background image with a preview video on top, a RecyclerView
 * of level, badge-title, badge and details rows, a boost campaign banner with a countdown, and a
 * parallax background. onViewCreated reads the game from the arguments, and createDetailsFragment
 * then computes timezone offsets, refreshes the game from GameManager and sets up the video, list,
 * parallax and boost, in that order. Video playback is gated by four pause flags that the
 * lifecycle, dialog and page callbacks share. Badges are fetched through BadgeManager, and every
 * fetch outcome ends in addGameDetails, which appends the details row and initializes the install
 * button. onResume can later refetch badges through updateBadges, which either builds the badge
 * section or replaces the badge rows in place.
 */
package com.brinetia.brinetia.gamedetails.gameinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.badges.Badge
import com.brinetia.brinetia.badges.BadgeManager
import com.brinetia.brinetia.badges.EventBadge
import com.brinetia.brinetia.badges.GameBadgesManager
import com.brinetia.brinetia.badges.InAppEventBadge
import com.brinetia.brinetia.badges.TimeBadge
import com.brinetia.brinetia.badges.TimeConditionBadge
import com.brinetia.brinetia.badges.TimeStageBadge
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.gamedetails.gameinfo.levelholders.IconGxpHistoryHolder
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsActivity
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.video.BrinetiaS3VideoView
import com.brinetia.brinetia.views.BadgeView
import com.brinetia.brinetia.dialogs.SimpleDialog
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.TimeZone

class GameDetailsFragment : Fragment() {
    /**
     * Set in onAttach and used by both badge fetches, so those fetches need the fragment to be
     * attached first.
     */
    private lateinit var mContext: Context
    /**
     * True after onPause, dialogPause or pagePause; onResume restarts the loader only when this is
     * set.
     */
    private var mPaused: Boolean = false
    /**
     * Set to true in setUpVideo for install-type games with a playable video; it blocks autoplay
     * in onResume, startVideo() and the loaded listener's first branch.
     */
    var mUserPaused: Boolean = false
    private var mDialogPaused: Boolean = false
    private var mPagePaused: Boolean = false
    private var mGame: Game? = null
    private var mGameButton: GameDetailsButton? = null
    var videoView: BrinetiaS3VideoView? = null
    /**
     * Timer for the boost timer
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Whole-hour difference between the game's timezone offset and the device's current offset; it
     * is computed in createDetailsFragment and handed to TimeConditionBadge.
     */
    private var totalOffset: Int = 0
    /**
     * The device's DST savings in milliseconds when the current moment is in daylight time,
     * otherwise 0.
     */
    private var dstSavings: Int = 0
    private var recyclerView: PaginatedRecycler? = null
    var adapter: GameDetailsAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // If inflation throws, the host activity is finished and null is returned, so no view
            // is set up.
            return inflater.inflate(R.layout.fragment_game_details, container, false) as ViewGroup
        } catch (e: InflateException) {
            (context as? Activity)?.finish()
            return null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the argument is missing or is not a Game, mGame stays null and
        // createDetailsFragment returns early, leaving the layout unpopulated.
        mGame = arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS") as? Game
        createDetailsFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the video view, the boost countdown and the level holder's timer together, so
        // none of them outlives the fragment.
        videoView?.destroy()
        countDownTimer?.cancel()
        adapter?.gameDetailsLevelHolder?.cancelTimer()
    }

    override fun onPause() {
        super.onPause()
        mGameButton?.onPause()
        // Records that the lifecycle paused the video, so onResume knows it may restart it.
        mPaused = true
        videoView?.pauseVideo(true, true,true)
    }

    override fun onResume() {
        super.onResume()
        mGameButton?.removeLoad(true)
        videoView?.let {
            // Restarts only when the lifecycle caused the pause, no user, dialog or page pause is
            // active, the video can play and the activity shows the details page; it starts the
            // loader rather than playback.
            if (mPaused && !mUserPaused && !mDialogPaused && !mPagePaused && it.canPlayVideo() && (activity as? GameDetails)?.page == GameDetails.DETAILS_PAGE) {
                mPaused = false
                it.startLoader()
            }
        }
        // Swaps in GameManager's copy of the game when one exists, so changes made elsewhere while
        // paused are seen.
        val gameManagerGame = GameManager.getInstance().getGame(mGame?.packageNumber)
        if (gameManagerGame != null) {
            mGame = gameManagerGame
        }
        mGame?.let { cachedGame ->
            val localUser = UserManager.localUser() ?: return@let
            val uid = localUser.uid ?: return@let
            // The unlock flag key is the uid joined with the package number and "-BU"; for example
            // uid "u1" and package number 42 give "u142-BU".
            val key = uid + cachedGame.packageNumber + "-BU"
            // a stored "true" flag means the badges of this game have been unlocked
            if (PrefUtils.getFromPrefs(key, "") == "true") {
                // The flag is removed as soon as it is read, so the unlock is applied only once.
                PrefUtils.removeFromPrefs(key)
                cachedGame.badgesUnlocked = true
                cachedGame.badgesStatus = Game.BADGES_UNLOCKED
                GameManager.getInstance().updateKeepPlayingList(cachedGame, false)
            }
            // update badges if necessary
            val pid = cachedGame.packageNumber
            // Badges are refetched only when BadgeManager reports them stale, the game's badges
            // are unlocked and the "badge" feature is enabled.
            if (BadgeManager.needsUpdating(pid)) {
                if (cachedGame.badgesUnlocked && FeatureManager.checkEnabled("badge"))
                    updateBadges()
            }
        }
        if (!TutorialOverlay.shouldShowTutorial(context))
            TutorialOverlay.dismiss()
        BadgeView.resetClickFlag()
    }

    /**
     * pauses the video while a dialog is open
     */
    fun dialogPause() {
        // Sets the dialog flag and the general pause flag together; the user-pause state is passed
        // through unchanged.
        mDialogPaused = true
        mPaused = true
        videoView?.pauseVideo(false, mUserPaused)
    }

    /**
     * resumes the video once the dialog is closed
     */
    fun dialogStart() {
        mDialogPaused = false
        // Playback resumes only if neither the user nor the page is also holding a pause.
        startVideo()
    }


    /**
     * page pause for the GameDetails
     */
    fun pagePause() {
        mPagePaused = true
        mPaused = true
        videoView?.pauseVideo(false, mUserPaused)
    }

    /**
     * page start for the GameDetails
     */
    fun pageStart() {
        mPagePaused = false
        startVideo()
    }

    /**
     * starts the video instantly unless it is paused by the user, a dialog or the page
     */
    private fun startVideo() {
        // All three pause reasons must be clear; only then is the general flag reset and the video
        // started instantly with the pop-over.
        if (!mUserPaused && !mDialogPaused && !mPagePaused) {
            mPaused = false
            startVideo(true, true)
        }
    }

    /**
     * starts the video given the two arguments
     * @param instant whether it should start it instantly
     */
    fun startVideo(popOver: Boolean, instant: Boolean) {
        // Only the dialog and page flags are checked here; callers decide about mUserPaused
        // themselves.
        if (!mDialogPaused && !mPagePaused) {
            // While the tutorial should be shown, the video never starts.
            if (TutorialOverlay.shouldShowTutorial(context))
                return
            videoView?.let {
                if (it.canPlayVideo()) {
                    if (instant)
                        videoView?.startVideo(popOver)
                    else {
                        // Delayed path: the loader shows at once and playback follows after
                        // FADE_TIME / 10, which is 100 ms; the flags are checked again because a
                        // dialog or page pause may arrive during the delay.
                        val handler = Handler()
                        videoView?.startLoader()
                        handler.postDelayed({
                            if (!mDialogPaused && !mPagePaused)
                                videoView?.startVideo(popOver)
                        }, FADE_TIME / 10)
                    }
                }

            }
        }
    }

    private fun constructBadge(jsonBadge: JSONObject): Badge {
        // The type number picks the badge class: 0, 1, 2 and 3 map to the four specific classes,
        // and any other value produces an EventBadge.
        return when (JSONParser.parseJSONInteger(jsonBadge, "type")) {
            0 -> TimeBadge(jsonBadge)
            1 -> TimeStageBadge(jsonBadge)
            // TimeConditionBadge depends on the offsets set in createDetailsFragment; that method
            // sets them before setUpTextViews starts the badge loading.
            2 -> TimeConditionBadge(
                jsonBadge,
                totalOffset,
                dstSavings
            )
            3 -> InAppEventBadge(jsonBadge)
            else -> EventBadge(jsonBadge)
        }
    }

    private fun setUpVideo(view: View, game: Game) {
        val image = view.findViewById<ImageView>(R.id.game_details_background_image)
        val loader = view.findViewById<ImageView>(R.id.video_loader)
        val dimmer = view.findViewById<View>(R.id.video_dimmer)
        val playButton = view.findViewById<ImageView>(R.id.play_symbol)
        val videoHolder = view.findViewById<RelativeLayout>(R.id.video_holder)

        val buttonParams = playButton.layoutParams as ViewGroup.MarginLayoutParams
        // The play button and the loader are both lifted by DETAILS_REDESIGN_BUTTON_SHIFT,
        // converted by ScreenUtils.getPixels.
        buttonParams.bottomMargin = ScreenUtils.getPixels(playButton.context, DETAILS_REDESIGN_BUTTON_SHIFT)
        playButton.layoutParams = buttonParams

        val loaderParams = loader.layoutParams as ViewGroup.MarginLayoutParams
        loaderParams.bottomMargin = ScreenUtils.getPixels(loader.context, DETAILS_REDESIGN_BUTTON_SHIFT)
        loader.layoutParams = loaderParams

        // The detailsHigh URL is preferred; without it, the best fit from imgList at ratio 3 is
        // used; with neither, the image is left as it is.
        if (!game.detailsHigh.isNullOrEmpty())
            ImageHelper.displayImageFromUrl(game.detailsHigh, image)
        else if (game.imgList?.isNotEmpty() ?: false)
            ImageHelper.insertBestFit(image, game.imgList, DETAILS_RATIO, 0)

        // Any earlier video view is destroyed before a new one is built; a null video URL is
        // passed as an empty string.
        videoView?.destroy()
        context?.let {
            videoView = BrinetiaS3VideoView(it, game.videoURL ?: "", FADE_TIME, VIDEO_WIDTH, VIDEO_HEIGHT)
        }
        videoView?.clearFadeViews()
        videoView?.addFadeView(image)
        // Once loaded, the video autoplays when the game is not install-type, the user has not
        // paused and the details page is showing; otherwise it plays only if playBeforeLoad is
        // set. Both branches use the delayed path.
        videoView?.let { loadedView ->
            loadedView.onLoadedListener = {
                val cachedGame = mGame
                if (cachedGame != null && !cachedGame.isInstall && !mUserPaused
                    && (activity as? GameDetails)?.page == GameDetails.DETAILS_PAGE)
                    startVideo(true, false)
                else if (loadedView.playBeforeLoad)
                    startVideo(true, false)
            }
        }
        // The fade-out of the background image is logged as an instant play, with a bundle built
        // from GAME_LIST_ARG.
        videoView?.onFadeOutListener = {
            val gameListString = arguments?.getString("GAME_LIST_ARG") ?: ""
            Analytics.logEvent("GAME_DETAILS_INSTANT_PLAY", mGame?.getGameBundle(gameListString))
        }
        // Returns true for every error.
        videoView?.setOnErrorListener { _, _, _ ->
            true
        }

        videoView?.playButton = playButton
        playButton.setImageDrawable(context?.createDrawable(R.attr.button_play_circle))
        videoView?.loader = loader
        videoView?.dimmer = dimmer


        // Install-type games with a playable video start in the user-paused state with the play
        // button visible, so they never autoplay.
        if ((mGame?.isInstall ?: false) && videoView?.canPlayVideo() ?: false) {
            playButton.visibility = View.VISIBLE
            mUserPaused = true
        }

        // The holder is cleared first so only one video view is attached; setUpData runs after the
        // view is added.
        videoView?.let { videoView ->
            videoHolder.removeAllViews()
            videoHolder.addView(videoView)
            videoView.setUpData()
        }
    }

    private fun setUpTextViews(view: View) {
        // set up the content list
        recyclerView = view.findViewById(R.id.content_view)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With no item animator, the row replacements made by setBadge and setItem apply without
        // change animations.
        recyclerView?.itemAnimator = null

        mGame?.let {
            adapter = GameDetailsAdapter(context, listOf(), this, it)
            recyclerView?.adapter = adapter
        }

        // Row layout: position 0 is the level row; when badges show, position 1 is the title, then
        // the badge rows follow, then the details row. scrollToBadges and scrollToLoyalty rely on
        // position 1.
        adapter?.add(GameDetailsItem().apply {
            game = mGame
            itemType = GameDetailsItem.ItemType.LEVEL
        })

        // On the badge path, the details row is added only after the fetch completes; otherwise it
        // is added right away.
        if (mGame?.badgesUnlocked == true && FeatureManager.checkEnabled("badge")) {
            adapter?.add(GameDetailsItem().apply {
                itemType = GameDetailsItem.ItemType.TITLE
            })
            getBadges(view)
        } else
            addGameDetails(view)
    }


    private fun getBadges(view: View) {
        // The loader row is an anonymous GameDetailsItem whose isLoader returns true; it stays
        // visible until a fetch callback runs.
        adapter?.addLoader(object : GameDetailsItem() {
            override fun isLoader() = true
        })
        mGame?.let { cachedGame ->
            BadgeManager.fetchBadges(mContext, cachedGame.packageNumber, object : BadgeManager.BadgesHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse?) {
                    val jsonBadges = JSONParser.parseJSONArray(response?.data, "badgeStatuses")
                    BadgeManager.setBadges(cachedGame.packageNumber, jsonBadges)
                    onBadgeRetrievalSuccess(jsonBadges, false)
                    addGameDetails(view)
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
                    context?.let { BrinetiaErrorDialog.createBrinetiaErrorDialog(it, errorDomain, errorMessage, errorCode) }
                    adapter?.removeLoader()
                    addGameDetails(view)
                }

                override fun onBadgesHit(jsonBadges: JSONArray?) {
                    jsonBadges?.let { onBadgeRetrievalSuccess(it, false) }
                    addGameDetails(view)
                }
            })
        }
    }

    /**
     * With fromUpdate false, badge rows are appended; with fromUpdate true, existing badge rows
     * are replaced in place through setBadge.
     */
    fun onBadgeRetrievalSuccess(
        jsonBadges: JSONArray,
        fromUpdate: Boolean
    ) {
        // i counts only the badges that are kept, separately from j, so skipped entries leave no
        // gaps: for entries [A, multi B, C], A goes to slot 0 and C to slot 1.
        var i = 0
        for (j in 0 until jsonBadges.length()) {
            val jsonBadge = JSONParser.parseJSONObject(jsonBadges, j)
                ?: continue

            val detailsItem = GameDetailsItem().apply {
                itemType = GameDetailsItem.ItemType.BADGE
            }
            val badge = constructBadge(jsonBadge)
            detailsItem.badgeInfo = badge
            // Multi and weekender TimeConditionBadges are built but never shown as rows.
            if (badge is TimeConditionBadge &&
                (badge.isMulti || badge.isWeekender))
                continue
            val detailsAdapter = adapter

            if (fromUpdate) {
                detailsAdapter?.setBadge(detailsItem, i)
                i++
            } else
                detailsAdapter?.add(detailsItem)
            if (badge is EventBadge) {
                // An uncompleted chat EventBadge marks the game as having an active chat badge;
                // nothing in this class clears that mark.
                if (badge.isChatBadge && !badge.isCompleted)
                    mGame?.let { game ->
                        BadgeManager.setActiveChatBadge(game.packageNumber, true)
                    }
            }
        }
        mGame?.let { game ->
            if (jsonBadges.length() != game.numBadges) {
                game.numBadges = jsonBadges.length()
                GameManager.getInstance().updateKeepPlayingList(game, false)
                GameBadgesManager.clearInstalls()
            }
        }
        // The notification extra is consumed on the first badge load, so later updates from
        // onResume do not repeat the scroll or loyalty launch.
        arguments?.getString("from_unlock_notif")?.let {
            arguments?.remove("from_unlock_notif")
            // "loyalty" and "badge" scroll the list, "loyalty_earned" opens the loyalty units
            // screen, and any other value does nothing.
            when (it) {
                "loyalty" -> scrollToLoyalty()
                "loyalty_earned" -> {
                    mGame?.let { cachedGame ->
                        val (multiplier, max) = IconGxpHistoryHolder.getLoyaltyMultiplierAndMax(
                            cachedGame.unitMultiplier,
                            FeatureManager.checkEnabled("loyalty_gems")
                        )
                        context?.let { c ->
                            Analytics.logEvent("LOYALTY_UNITS_LAUNCHED_NOTIF", cachedGame.gameBundle)
                            val loyaltyIntent = Intent(c, LoyaltyUnitsActivity::class.java).apply {
                                putExtra("game_name_extra", cachedGame.title)
                                putExtra("multiplier_extra", multiplier)
                                putExtra("max_extra", max)
                                putExtra("game_pid", cachedGame.packageNumber)
                            }
                            c.startActivity(loyaltyIntent)
                            (c as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                        }
                    }
                }
                "badge" -> scrollToBadges()
                else -> {}
            }
        }
    }

    private fun setUpBoost(view: View) {
        val campaign = mGame?.campaign
        val campaignBanner = view.findViewById<View>(R.id.boost_banner)
        val campaignShadow = view.findViewById<View>(R.id.boost_shadow)
        val anchor = view.findViewById<View>(R.id.anchor)
        val anchorParams = anchor.layoutParams as ConstraintLayout.LayoutParams
        // With no valid campaign, the banner and shadow are hidden and the anchor sits at
        // IMAGE_HEIGHT (223); with a valid one, it sits at BANNER_HEIGHT + IMAGE_HEIGHT, which is
        // 273, both converted by getPixels.
        if (campaign == null || !campaign.isValid()) {
            campaignBanner.visibility = View.GONE
            campaignShadow.visibility = View.GONE
            anchorParams.topMargin = ScreenUtils.getPixels(context, IMAGE_HEIGHT)
            anchor.layoutParams = anchorParams
            return
        }
        campaignBanner.visibility = View.VISIBLE
        campaignShadow.visibility = View.VISIBLE
        anchorParams.topMargin = ScreenUtils.getPixels(context, BANNER_HEIGHT + IMAGE_HEIGHT)
        anchor.layoutParams = anchorParams

        // An empty campaign explanation falls back to the generic boost explanation string.
        val explanation = if (campaign.campExplanation.isEmpty()) view.context.getString(R.string.boost_explanation) else campaign.campExplanation
        view.findViewById<View>(R.id.campaign_info).setOnClickListener {
            SimpleDialog(it.context, "CAMPAIGN_EXPLANATION", campaign.campTitle, explanation, it.context.getString(R.string.ok_button), titleImageId = R.drawable.icon_lightning_bolt).show()
        }

        val countDownView = view.findViewById<TextView>(R.id.boost_timer)
        // Any earlier countdown is cancelled first so two timers never drive the same banner.
        countDownTimer?.cancel()
        if (countDownView != null)
            // When the countdown ends, the banner is hidden (the shadow is not), the anchor
            // returns to IMAGE_HEIGHT and the adapter resets its boost state; no timer is created
            // if the timer view is absent.
            countDownTimer = CountDownFactory.getEventTimer(countDownView.context, countDownView, campaign.timeRemaining(), countDownView.context.getString(R.string.ends_in)) {
                campaignBanner.visibility = View.GONE
                anchorParams.topMargin = ScreenUtils.getPixels(countDownView.context, IMAGE_HEIGHT)
                anchor.layoutParams = anchorParams
                adapter?.resetBoost()
            }.start()
    }

    private fun setUpParallaxEffect(view: View) {
        val image = view.findViewById<ImageView>(R.id.game_details_background_image)
        val params = image.layoutParams as ConstraintLayout.LayoutParams
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Parallax: the background's bottom margin follows a third of the list's scroll
                // offset, so 300 px of scrolling moves it by 100 px.
                params.bottomMargin = recyclerView.computeVerticalScrollOffset() / (DETAILS_RATIO.toInt())
                image.layoutParams = params
            }
        })
        // One-shot listener: after the first layout, if the tutorial should show, the list scrolls
        // by the tutorial's minimum height minus the screen height (900 px needed on an 800 px
        // screen gives 100 px) and the overlay is shown; the listener removes itself either way.
        recyclerView?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (TutorialOverlay.shouldShowTutorial(context)) {
                    val scrollDistance = ScreenUtils.getPixels(
                        context,
                        TutorialOverlay.getMinScreenSize(mGame)
                    ) - ScreenUtils.getScreenHeightPixels(
                        context
                    )
                    if (scrollDistance > 0)
                        recyclerView?.scrollBy(0, scrollDistance)
                    TutorialOverlay.show(context)
                }
                recyclerView?.removeOnLayoutChangeListener(this)
            }
        })
    }


    /**
     * Called from every badge path; it appends the DETAILS row and hooks the install button to the
     * web view and, when needed, a popover.
     */
    fun addGameDetails(view: View) {
        adapter?.addLoader(object : GameDetailsItem() {
            override fun isLoader() = true
        })
        adapter?.add(GameDetailsItem().apply {
            game = mGame
            itemType = GameDetailsItem.ItemType.DETAILS
        })
        val webView = view.findViewById<WebView>(R.id.game_web)
        mGameButton = view.findViewById(R.id.game_details_install_button)
        // A true from_tt_fail argument makes the install button receive the time-track failure
        // popover.
        val from_tt_fail = arguments?.getBoolean("from_tt_fail") ?: false
        mGame?.let { cachedGame ->
            val gameListString = arguments?.getString("GAME_LIST_ARG") ?: ""
            mGameButton?.initializeButton(
                cachedGame,
                gameListString,
                webView,
                if (from_tt_fail) initializeTimeTrackFailPopover() else null
            )
            // The impression is logged only when TimeHelper reports the game as not installed.
            if (!TimeHelper.isGameInstalled(mGame, context))
                Analytics.logEvent("GAME_DETAILS_IMPRESSION", cachedGame.gameBundle)
        }
        adapter?.removeLoader()
    }

    private fun initializeTimeTrackFailPopover(): View {
        val parent = view as ViewGroup
        // The bubble is inflated into the fragment's root view and constrained above
        // button_background; 0 is ConstraintLayout's parent id, so start and end attach to the
        // parent.
        val popover = layoutInflater.inflate(R.layout.dialog_rectangle_bubble, parent, false)
        parent.addView(popover)
        val popOverParams = popover.layoutParams as ConstraintLayout.LayoutParams
        popOverParams.setMargins(
                ScreenUtils.getPixels(context, 11),
                ScreenUtils.getPixels(context, 13),
                ScreenUtils.getPixels(context, 13),
                0
        )
        popOverParams.bottomToTop = R.id.button_background
        popOverParams.startToStart = 0
        popOverParams.endToEnd = 0
        popover.layoutParams = popOverParams
        // Tapping the bubble hides it.
        popover.setOnClickListener {
            it.visibility = View.GONE
        }
        return popover
    }


    private fun createDetailsFragment() {
        val view = view ?: return
        val cachedGame = mGame ?: return
        val calendar = Calendar.getInstance()

        val tz = TimeZone.getDefault()
        val rawOffset = tz.rawOffset
        // DST is checked for the current moment only, so the offsets reflect today's daylight
        // state.
        dstSavings = if (tz.inDaylightTime(calendar.time))
            tz.dstSavings
        else
            0

        // The offset is the game's timezone minus the device's raw and DST offsets, in whole
        // hours, with integer division truncating toward zero. For example, a device at
        // -18,000,000 ms in DST with 3,600,000 ms of savings and a game timezone of 0 gives
        // (18,000,000 - 3,600,000) / 3,600,000 = 4. With no game timezone, the device's raw offset
        // is used, so the result is minus the DST hours.
        totalOffset = (-rawOffset - dstSavings + (mGame?.timezone
                ?: TimeZone.getDefault().rawOffset)) / (3600 * 1000)

        // The order matters: setUpTextViews must create recyclerView before setUpParallaxEffect
        // attaches its listeners to it.
        updateGame()
        setUpVideo(view, mGame ?: cachedGame)
        setUpTextViews(view)
        setUpParallaxEffect(view)
        setUpBoost(view)
    }

    fun scrollToBadges() {
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(1, 0)
    }

    fun scrollToLoyalty() {
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(1, ScreenUtils.getPixels(context, LOYALTY_UNITS_SIZE))
    }

    /**
     * A count of 2 means only the level and details rows exist (badges were locked at creation).
     * In that case row 1 becomes the title, a loader is added, and on success the badges are
     * appended and addGameDetails runs; otherwise the existing badge rows are replaced in place.
     * childCount is captured before the fetch and used in both callbacks.
     */
    fun updateBadges() {
        val view = view ?: return
        adapter?.let { gameDetailsAdapter ->
            val childCount = gameDetailsAdapter.itemCount
            if (childCount == 2) {
                adapter?.setItem(GameDetailsItem().apply {
                    itemType = GameDetailsItem.ItemType.TITLE
                }, 1)
                adapter?.addLoader(object : GameDetailsItem() {
                    override fun isLoader() = true
                })
            }

            mGame?.let { cachedGame ->
                BadgeManager.fetchBadges(mContext, cachedGame.packageNumber, object : BadgeManager.BadgesHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse?) {
                        val jsonBadges = JSONParser.parseJSONArray(response?.data, "badgeStatuses")
                        BadgeManager.setBadges(cachedGame.packageNumber, jsonBadges)
                        if (childCount == 2) {
                            onBadgeRetrievalSuccess(jsonBadges, false)
                            addGameDetails(view)
                        } else
                            onBadgeRetrievalSuccess(jsonBadges, true)
                    }

                    override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
                        context?.let { BrinetiaErrorDialog.createBrinetiaErrorDialog(it, errorDomain, errorMessage, errorCode) }
                        if (childCount == 2) {
                            adapter?.removeLoader()
                            addGameDetails(view)
                        }
                    }
                })
            }
        }
    }

    /**
     * Stores the game and refreshes the level row's progress bar, but only when there is a local
     * user.
     */
    fun updateGame(game: Game) {
        mGame = game
        val localUser = UserManager.localUser() ?: return
        adapter?.gameDetailsLevelHolder?.setUpProgressBar(game, localUser)
    }

    private fun updateGame() {
        // Keeps the current game unless GameManager holds a copy with the same package number.
        if (mGame == null)
            return
        if (GameManager.getInstance().getGame(mGame?.packageNumber) != null)
            mGame = GameManager.getInstance().getGame(mGame?.packageNumber)
    }

    companion object {
        private const val IMAGE_HEIGHT = 223
        private const val LOYALTY_UNITS_SIZE = 103
        /**
         * FADE_TIME, 1000 ms, is given to the video view and also sets the 100 ms playback delay
         * in startVideo.
         */
        private const val FADE_TIME = (1000).toLong()
        private const val DETAILS_RATIO = 3f
        private const val BANNER_HEIGHT = 50
        private const val VIDEO_HEIGHT = 223
        private const val VIDEO_WIDTH = 0
        private const val DETAILS_REDESIGN_BUTTON_SHIFT = 35
    }
}
