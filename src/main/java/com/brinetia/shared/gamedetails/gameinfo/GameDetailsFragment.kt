/*
 * Shows one game's details: a header image with an optional video, an optional boost banner with a
 * countdown, and a paginated list holding a level row, an optional badge section and a details
 * row. onViewCreated reads the Game from the arguments. createDetailsFragment then computes
 * timezone offsets, swaps in GameManager's copy of the game, and builds the video, the list, the
 * parallax effect and the banner, in that order. Badges arrive from BadgeManager through a
 * callback, and every callback path appends the details row after the badges. Video playback
 * depends on four pause flags (user, dialog, page, lifecycle) that the public pause and start
 * methods set and clear.
 */
package com.brinetia.shared.gamedetails.gameinfo

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.graphics.drawable.VectorDrawableCompat
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.format.DateUtils
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.badges.Badge
import com.brinetia.shared.badges.BadgeManager
import com.brinetia.shared.badges.EventBadge
import com.brinetia.shared.badges.InAppEventBadge
import com.brinetia.shared.badges.TimeBadge
import com.brinetia.shared.badges.TimeConditionBadge
import com.brinetia.shared.badges.TimeStageBadge
import com.brinetia.shared.dialogs.base.SimpleDialog
import com.brinetia.shared.dialogs.main.TutorialOverlay
import com.brinetia.shared.game.Game
import com.brinetia.shared.game.GameManager
import com.brinetia.shared.gamedetails.GameDetails
import com.brinetia.shared.imageutils.ImageHelper
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.pagination.PaginatedRecycler
import com.brinetia.shared.stringutils.CountDownFactory
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.utils.BrinetiaErrorDialog
import com.brinetia.shared.utils.ScreenUtils
import com.brinetia.shared.video.BrinetiaVideoView
import com.brinetia.shared.views.BadgeView
import com.nostra13.universalimageloader.core.ImageLoader

import java.util.Calendar
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

/**
 * The pause flags combine so that the video restarts only when none of the user, dialog and page
 * flags is set; mPaused only records that playback was stopped by a lifecycle or page or dialog
 * pause.
 */
class GameDetailsFragment : Fragment() {
    internal var adapter: GameDetailsAdapter? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Daylight offset in milliseconds when the default timezone is in DST right now, otherwise 0;
     * handed to TimeConditionBadge.
     */
    private var dstSavings: Int = 0
    private var mDialogPaused: Boolean = false
    private var mGame: Game? = null
    private var mGameButton: GameDetailsButton? = null
    private var mPagePaused: Boolean = false
    private var mPaused: Boolean = false
    /**
     * Set once the video view reports it has loaded; startVideo refuses to play before then.
     */
    private var mPreparationFinished: Boolean = false
    var mUserPaused: Boolean = false
    private var recyclerView: PaginatedRecycler? = null
    /**
     * Whole hours between the game's timezone and the device's current offset, computed in
     * createDetailsFragment before any badge is built.
     */
    private var totalOffset: Int = 0
    var videoView: BrinetiaVideoView? = null

    /**
     * Maps the badge "type" integer to a Badge subclass, and any other value becomes an
     * EventBadge. TimeConditionBadge reads totalOffset and dstSavings, so this must run after
     * createDetailsFragment has set them.
     */
    private fun constructBadge(jsonBadge: JSONObject): Badge {
        when (JSONParser.parseJSONInteger(jsonBadge, "type")) {
            0 -> return TimeBadge(jsonBadge)
            1 -> return TimeStageBadge(jsonBadge)
            2 -> return TimeConditionBadge(jsonBadge, totalOffset, dstSavings)
            3 -> return InAppEventBadge(jsonBadge)
            else -> return EventBadge(jsonBadge)
        }
    }

    /**
     * Without a valid campaign the banner is hidden and the anchor sits at IMAGE_HEIGHT; with one,
     * the anchor moves down by the banner, 223 + 50 = 273 units given to ScreenUtils.getPixels.
     */
    private fun setUpBoost(view: View) {
        val game = mGame
        val campaign = game?.campaign
        val boostBanner = view.findViewById<View>(R.id.boost_banner)
        val anchor = view.findViewById<View>(R.id.anchor)
        val anchorParams = anchor.layoutParams as ConstraintLayout.LayoutParams
        if (campaign == null || !campaign.isValid()) {
            boostBanner.visibility = View.GONE
            anchorParams.topMargin = ScreenUtils.getPixels(context, IMAGE_HEIGHT)
            anchor.layoutParams = anchorParams
        } else {
            boostBanner.visibility = View.VISIBLE
            anchorParams.topMargin = ScreenUtils.getPixels(context, IMAGE_HEIGHT + BANNER_HEIGHT)
            anchor.layoutParams = anchorParams

            // An empty campaign explanation falls back to the generic string resource.
            val dialogMessage = if (campaign.campExplanation.isEmpty()) {
                view.context.getString(R.string.campaign_explanation)
            } else {
                campaign.campExplanation
            }

            view.findViewById<View>(R.id.campaign_info).setOnClickListener {
                SimpleDialog(it.context, "CAMPAIGN_EXPLANATION", campaign.campTitle, dialogMessage,
                        it.context.getString(R.string.ok_button), null, null, null, null,
                        R.drawable.lightning_bolt).show()
            }

            val t = view.findViewById<TextView>(R.id.boost_timer)
            if (t != null) {
                // Kept in a field so onDestroyView can cancel it. When it finishes, it undoes the
                // banner layout and tells the adapter to drop its boost state.
                countDownTimer = CountDownFactory.getEventTimer(t.context, t,
                        campaign.timeRemaining(),
                        t.context.getString(R.string.ends_in)) {
                    boostBanner.visibility = View.GONE
                    anchorParams.topMargin = ScreenUtils.getPixels(t.context, IMAGE_HEIGHT)
                    anchor.layoutParams = anchorParams
                    adapter?.resetBoost()
                }.start()
            }
        }
    }

    /**
     * Puts a loader row in the list, then asks BadgeManager for badges. The cached hit, the
     * network success and the failure all end in addGameDetails, so the details row always comes
     * after the badge rows. A cached hit with a null array adds no badge rows.
     */
    private fun getBadges(view: View) {
        if (adapter != null) {
            adapter!!.addLoader(object : GameDetailsItem() {
                override fun isLoader(): Boolean {
                    return true
                }
            })
        }
        mGame?.let {
            BadgeManager.fetchBadges(context, it.packageNumber, object : BadgeManager.BadgesHttpResponseHandler() {
                override fun onBadgesHit(jsonBadges: JSONArray?) {
                    if (jsonBadges != null) onBadgeRetrievalSuccess(jsonBadges, false)
                    addGameDetails(view)
                }

                override fun onSuccess(response: BrinetiaServerResponse?) {
                    // The fetched array is stored in BadgeManager before rendering, so later
                    // visits can be served from that store.
                    val jsonBadges = JSONParser.parseJSONArray(response?.data, "badgeStatuses")
                    BadgeManager.setBadges(it.packageNumber, jsonBadges)
                    onBadgeRetrievalSuccess(jsonBadges, false)
                    addGameDetails(view)
                }

                // Shows the error only while the fragment still has a context, and still appends
                // the details row so the screen is not left empty.
                override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
                    val context = context
                    if (context != null) {
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errorCode)
                    }
                    adapter?.removeLoader()
                    addGameDetails(view)
                }
            })
        }
    }

    /**
     * Does nothing without an inflated view or a game, so onViewCreated must set mGame first.
     */
    private fun createDetailsFragment() {
        val view = view ?: return

        val game = mGame ?: return

        val calendar = Calendar.getInstance()
        val timezone = TimeZone.getDefault()
        val currentOffset = timezone.rawOffset
        dstSavings = if (timezone.inDaylightTime(calendar.getTime())) {
            timezone.dstSavings
        } else {
            0
        }
        // Example: device raw offset +1h (3,600,000 ms) with DST active (3,600,000) gives
        // −7,200,000; with a game timezone of 0, totalOffset is −7,200,000 / 3,600,000 = −2 hours.
        // Integer division truncates partial hours.
        val totalGMTOffset = -currentOffset - dstSavings
        val userOffset = if (mGame == null) TimeZone.getDefault().rawOffset else mGame!!.timezone
        totalOffset = (totalGMTOffset + userOffset) / DateUtils.HOUR_IN_MILLIS.toInt()

        // Refreshes mGame from GameManager before any view reads it.
        updateGame()

        setUpVideo(view, mGame ?: game)
        // Must come before setUpParallaxEffect and setUpBoost, which use the recyclerView and
        // adapter it creates.
        setUpTextViews(view)
        setUpParallaxEffect(view)
        setUpBoost(view)
    }

    /**
     * The background prefers the detailsHigh URL and otherwise takes the best-fitting image from
     * imgList at DETAILS_RATIO.
     */
    private fun setUpVideo(view: View, game: Game) {
        val backgroundImageView: ImageView = view.findViewById(R.id.game_details_background_image)
        val loader: ImageView = view.findViewById(R.id.video_loader)
        val dimmer: View = view.findViewById(R.id.video_dimmer)
        val overlay: ImageView = view.findViewById(R.id.play_symbol)
        val holder: RelativeLayout = view.findViewById(R.id.video_holder)
        val imageOptions = ImageHelper.getDefaultImageOptions()

        if (!game.detailsHigh.isNullOrEmpty()) {
            ImageLoader.getInstance().displayImage(game.detailsHigh, backgroundImageView, imageOptions)
        } else if (game.imgList != null && !game.imgList!!.isEmpty()) {
            ImageHelper.insertBestFit(backgroundImageView, game.imgList, DETAILS_RATIO, 0)
        }

        // Releases any earlier player before a new one replaces it.
        videoView?.destroy()
        context?.let {
            videoView =
                    BrinetiaVideoView(it, game.videoURL ?: "", FADE_TIME, 0, VIDEO_HEIGHT)
        }

        videoView?.apply {
            clearFadeViews()
            addFadeView(backgroundImageView)
            // Games that are not installed autoplay as soon as the video loads; installed ones
            // wait.
            setOnLoadedListener {
                mPreparationFinished = true
                if (mGame?.isInstall == false) {
                    startVideo(true, false)
                }
            }
            setOnFadeOutListener { Analytics.logEvent("GAME_DETAILS_INSTANT_PLAY", mGame?.gameBundle) }
        }
        overlay.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.play_circle, null))
        videoView?.setPlayButton(overlay)

        // For installed games with a playable video, shows the play overlay and sets mUserPaused,
        // so onResume and startVideo() will not autoplay.
        if (mGame?.isInstall == true) {
            if (videoView?.canPlayVideo() == true) {
                overlay.visibility = View.VISIBLE
                videoView?.setLoader(loader)
                videoView?.setDimmer(dimmer)
                mUserPaused = true
            }
        }

        val video = videoView
        if (video != null) {
            // Clearing the holder first keeps a single player view in it when this runs again.
            holder.removeAllViews()
            holder.addView(video)
            video.setUpData()
        }
    }

    private fun setUpParallaxEffect(view: View) {
        val backgroundImageView: ImageView = view.findViewById(R.id.game_details_background_image)
        val backgroundImageViewParams: ConstraintLayout.LayoutParams =
                backgroundImageView.layoutParams as ConstraintLayout.LayoutParams

        // Parallax: the background's bottom margin follows one third of the list's scroll, e.g.
        // 300 px scrolled gives a margin of 100 px.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val ratio = DETAILS_RATIO.toInt()
                val offset: Int = recyclerView?.computeVerticalScrollOffset()?.div(ratio) ?: 0
                backgroundImageViewParams.bottomMargin = offset
                backgroundImageView.layoutParams = backgroundImageViewParams
            }
        })

        // Runs on the first layout only, then removes itself. If the tutorial is due, it scrolls
        // by the amount that the 788-unit image exceeds the screen height, then shows the overlay.
        val onLayoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                if (TutorialOverlay.shouldShowTutorial(context)) {
                    val imageHeight = ScreenUtils.getPixels(context, 788)
                    val screenHeight = ScreenUtils.getScreenHeightPixels(context)
                    val difference = imageHeight - screenHeight

                    if (difference > 0) {
                        recyclerView?.scrollBy(0, difference)
                    }

                    TutorialOverlay.show(context)
                }
                recyclerView?.removeOnLayoutChangeListener(this)

            }
        }
        recyclerView?.addOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * Creates the adapter only when a game exists, and drops the item animator so rows are
     * inserted without animation. Position 0 is the level row.
     */
    private fun setUpTextViews(view: View) {
        recyclerView = view.findViewById(R.id.content_view)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.itemAnimator = null
        mGame?.let {
            adapter = GameDetailsAdapter(context, emptyList(), this, it)
            recyclerView?.adapter = adapter
        }
        val item = GameDetailsItem()
        item.game = mGame
        item.itemType = GameDetailsItem.ItemType.LEVEL
        adapter?.add(item)

        // With badges unlocked and the "badge" feature on, position 1 becomes the badge title and
        // the details row waits for the fetch; otherwise the details row follows the level row at
        // once, giving two rows.
        if (mGame?.badgesUnlocked == true && FeatureManager.checkEnabled("badge")) {
            val item = GameDetailsItem()
            item.itemType = GameDetailsItem.ItemType.TITLE
            adapter?.add(item)
            getBadges(view)
        } else {
            addGameDetails(view)
        }
    }

    /**
     * Appends the details row between adding and removing a loader, then wires the install button
     * to the game and the web view.
     */
    internal fun addGameDetails(view: View) {
        adapter?.addLoader(object : GameDetailsItem() {
            override fun isLoader(): Boolean {
                return true
            }
        })

        val item = GameDetailsItem()
        item.game = mGame
        item.itemType = GameDetailsItem.ItemType.DETAILS
        adapter?.add(item)

        val webView = view.findViewById<WebView>(R.id.game_web)

        mGameButton = view.findViewById(R.id.game_details_install_button)
        mGame?.let {
            mGameButton?.initializeButton(it, webView)
        }
        adapter?.removeLoader()
    }

    /**
     * If inflation fails, finishes the hosting activity and returns null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: ViewGroup? = null

        try {
            view = inflater.inflate(R.layout.fragment_game_details, container, false) as ViewGroup
        } catch (ie: InflateException) {
            val activity: Activity? = context as? Activity
            activity?.finish()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or a non-Game value leaves mGame null, and createDetailsFragment then
        // returns early.
        mGame = arguments?.getSerializable("com.brinetia.shared.GAME_DETAILS") as? Game
        createDetailsFragment()
    }

    override fun onResume() {
        super.onResume()
        mGameButton?.removeLoad(true)
        // Restarts playback only after a lifecycle pause with no user, dialog or page pause, and
        // only while the host GameDetails activity shows the details page.
        if (mPaused && !mUserPaused && !mDialogPaused && !mPagePaused && (activity as? GameDetails?)?.page == GameDetails.DETAILS_PAGE) {
            mPaused = false
            startVideo(true, true)
        }
        mGame = GameManager.getInstance().getGame(mGame?.packageNumber) ?: mGame

        mGame?.let {
            val localUser = UserManager.localUser() ?: return@let
            val uid = localUser.uid ?: return@let
            // A stored "true" under uid + packageNumber + "-BU" is consumed once: the key is
            // removed, the game is marked unlocked and the keep-playing list is updated.
            val badgeRegex = uid + it.packageNumber + "-BU"
            val mostRecentValue = PrefUtils.getFromPrefs(badgeRegex, "")
            if (mostRecentValue == "true") {
                PrefUtils.removeFromPrefs(badgeRegex)
                it.badgesUnlocked = true
                it.badgesStatus = Game.BADGES_UNLOCKED

                GameManager.getInstance().updateKeepPlayingList(it, false)
            }
            // Refreshes the list when BadgeManager reports the stored badges as stale and badges
            // are both unlocked and enabled.
            if (BadgeManager.needsUpdating(it.packageNumber) && it.badgesUnlocked && FeatureManager.checkEnabled("badge")) {
                updateBadges()
            }
        }

        if (!TutorialOverlay.shouldShowTutorial(context)) {
            TutorialOverlay.dismiss(context)
        }
        BadgeView.resetClickFlag()
    }

    override fun onPause() {
        super.onPause()
        mGameButton?.onPause()
        // Recorded so onResume knows to restart the video.
        mPaused = true
        videoView?.pause(false, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer updates a view from this layout, so it stops when the view goes.
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView?.destroy()
    }

    /**
     * Public resume, blocked by any of the user, dialog or page flags.
     */
    fun startVideo() {
        if (!mUserPaused && !mDialogPaused && !mPagePaused) {
            mPaused = false
            startVideo(true, true)
        }
    }

    /**
     * Page and dialog pauses each set their own flag plus mPaused; the matching start clears only
     * its own flag, so playback waits until every pause is cleared.
     */
    fun pagePause() {
        mPagePaused = true
        mPaused = true
        videoView?.pause(false, false)
    }

    fun pageStart() {
        mPagePaused = false
        startVideo()
    }

    fun dialogPause() {
        mDialogPaused = true
        mPaused = true
        videoView?.pause(false, false)
    }

    fun dialogStart() {
        mDialogPaused = false
        startVideo()
    }

    /**
     * Returns early before the video has loaded, while a dialog or page pause is active, or while
     * the tutorial is due. It also returns early when the video URL is empty.
     */
    fun startVideo(cropThumbnail: Boolean, instantly: Boolean) {
        if (!mPreparationFinished || mDialogPaused || mPagePaused || TutorialOverlay.shouldShowTutorial(context)) {
            return
        }

        if ((videoView?.vurl ?: "") == "") return

        if (instantly) {
            videoView?.start(cropThumbnail)
        } else {
            // After the 100 ms delay it checks the dialog and page flags again, since either may
            // be set during the wait.
            Handler().postDelayed({
                if (!mDialogPaused && !mPagePaused) {
                    videoView?.start(cropThumbnail)
                }
            }, 100)
        }
    }

    /**
     * Turns each parseable entry into a badge row, skipping multi and weekender time-condition
     * badges. When fromUpdate is false rows are appended; otherwise rows replace existing slots in
     * order.
     */
    fun onBadgeRetrievalSuccess(jsonBadges: JSONArray, fromUpdate: Boolean) {
        var j = 0
        for (i in 0 until jsonBadges.length()) {
            val jsonBadge = JSONParser.parseJSONObject(jsonBadges, i) ?: continue

            val item = GameDetailsItem()
            item.itemType = GameDetailsItem.ItemType.BADGE
            val badge = constructBadge(jsonBadge)
            item.badgeInfo = badge
            if (badge is TimeConditionBadge) {
                if (badge.isMulti || badge.isWeekender) {
                    continue // multi and weekender badges are not listed
                }
            }
            if (!fromUpdate) {
                adapter?.add(item)
            } else {
                // j counts only rows actually listed. Example: [multi TimeCondition, Event, Time]
                // fills slot 0 with the Event badge and slot 1 with the Time badge.
                adapter?.setBadge(item, j++)
            }

            if (badge is EventBadge) {
                // An incomplete chat badge marks the game's chat badge as active in BadgeManager.
                if (badge.isChatBadge() && !badge.isCompleted) {
                    mGame?.let {
                        BadgeManager.setActiveChatBadge(it.packageNumber, true)
                    }
                }
            }
        }

        // When opened from a badge notification, every retrieval scrolls to the badge section.
        if (arguments?.getSerializable("FROM_BADGE_NOTIFICATION") as? String == "true") {
            scrollToBadges()
        }
    }

    /**
     * Position 1 is the badge title, directly below the level row.
     */
    fun scrollToBadges() {
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(1, 0)
    }

    /**
     * Swaps in a new game and redraws the level progress bar when a local user exists and the
     * level holder is bound.
     */
    fun updateGame(game: Game) {
        mGame = game
        val localUser = UserManager.localUser()
        localUser?.let {
            adapter?.gameDetailsLevelHolder?.setUpProgressBar(game, it)
        }
    }

    /**
     * itemCount is read before any change, so the callback knows which case applied. A count of 2
     * means the level and details rows with no badge section: position 1 becomes the title, a
     * loader is added, and on success the badges are appended followed by a new details row.
     * Otherwise the existing badge slots are overwritten in place.
     */
    fun updateBadges() {
        val view = view ?: return

        if (adapter != null) {
            val adapterLength = adapter!!.itemCount
            if (adapterLength == 2) { // no badges listed yet: put the badge title at the second position and show a loader
                val item = GameDetailsItem()
                item.itemType = GameDetailsItem.ItemType.TITLE
                adapter?.setItem(item, 1)

                adapter?.addLoader(object : GameDetailsItem() {
                    override fun isLoader(): Boolean {
                        return true
                    }
                })
            }

            mGame?.let {
                BadgeManager.fetchBadges(context, it.packageNumber, object : BadgeManager.BadgesHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse?) {
                        val jsonBadges = JSONParser.parseJSONArray(response?.data, "badgeStatuses")
                        BadgeManager.setBadges(it.packageNumber, jsonBadges)
                        if (adapterLength == 2) {
                            onBadgeRetrievalSuccess(jsonBadges, false)
                            addGameDetails(view)
                        } else {
                            onBadgeRetrievalSuccess(jsonBadges, true)
                        }
                    }

                    // Only shows the error, and only while a context is attached.
                    override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
                        val context = context
                        if (context != null) {
                            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errorCode)
                        }
                    }
                })
            }
        }
    }

    /**
     * Prefers GameManager's copy under the same package number and keeps the current game when
     * there is none.
     */
    private fun updateGame() {
        if (mGame == null) return

        mGame = if (GameManager.getInstance().getGame(mGame!!.packageNumber) != null) {
            GameManager.getInstance().getGame(mGame!!.packageNumber)
        } else {
            mGame
        }
    }

    companion object {
        /**
         * Used both as the aspect ratio for the background image and as the parallax divisor.
         */
        private const val DETAILS_RATIO = 3f
        private const val BANNER_HEIGHT = 50
        private const val VIDEO_HEIGHT = 223
        private const val IMAGE_HEIGHT = 223
        private const val VIDEO_WIDTH = 0
        /**
         * Passed to BrinetiaVideoView as its fade time.
         */
        private const val FADE_TIME = 1000L
    }
}
