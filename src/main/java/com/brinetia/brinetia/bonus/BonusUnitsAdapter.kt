/*
 * Builds the bonus screen as a vertical list of cards and decides once, when the adapter is built,
 * which card types appear, based on a feature flag, a root check and whether any contests exist.
 * Each card type has its own inner view holder. The adapter keeps a reference to the latest
 * loyalty, daily play, contest, social and newsletter holder, so that the host's onResume and
 * onDestroy calls can refresh or clean them up. The horizontal social and contest rows save their
 * layout state when recycled and get it back on the next bind. On each bind a holder that
 * implements Listception receives the parent SmoothPaginatedRecycler and installs a touch listener
 * that sets its scroll type: 0 on ACTION_DOWN for horizontal rows that can scroll, and 1 on any
 * touch for the other cards.
 */
package com.brinetia.brinetia.bonus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.contest.ContestAdapter
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.badges.Badge
import com.brinetia.brinetia.bonus.invite.InviteActivity
import com.brinetia.brinetia.bonus.newsletter.JoinNewsletterDialog
import com.brinetia.brinetia.contests.ContestManager
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.imageutils.ProgressRingDrawable
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.loyaltystatus.LoyaltyProgressBar
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatus
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusActivity
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusManager
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusRenderer
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.mars.MarsRoverManager
import com.brinetia.brinetia.mixlist.gamelists.Listception
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.userbadges.DailyPlayBadge
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.utils.Timer
import com.brinetia.brinetia.views.LoaderView
import com.brinetia.brinetia.views.RoundCornerShrinkable
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.CollectionViewHolder
import com.brinetia.brinetia.views.recyclerviews.PercentLinearLayoutManager
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

/**
 * Each view type appears at most once in items, so one position maps to each card. Each holder
 * field points at the holder most recently created for that type, or is null if none has been
 * created yet.
 */
class BonusUnitsAdapter : RecyclerView.Adapter<SimpleViewHolder<Any>>() {

  /**
   * This list is fixed for the adapter's lifetime. A later change to the flag, the root state or
   * the contest list only shows up when a new adapter is built. Its order is the display order.
   */
  private val items: List<Int> = getBonusOptions()
  /**
   * This stays null if the attached view isn't a SmoothPaginatedRecycler. In that case
   * onBindViewHolder skips the Listception touch hookup.
   */
  private var recyclerView: SmoothPaginatedRecycler? = null
  private var social: SocialCollectionViewHolder? = null
  /**
   * Holds the social row's saved state from onViewRecycled until the next bind. Binding uses it
   * once and then clears it.
   */
  private var socialState: Parcelable? = null
  private var contest: ContestCollectionViewHolder? = null
  private var contestState: Parcelable? = null
  private var dailyPlay: DailyPlayViewHolder? = null
  private var newsletter: NewsletterViewHolder? = null
  private var loyaltyStatus: LoyaltyStatusViewHolder? = null

  /**
   * listOfNotNull drops the disabled entries. For example, with loyalty status off and no contests
   * the result is [1, 2, 4, 5, 6], which gives five rows in the order title, daily play, invite,
   * social, newsletter.
   */
  private fun getBonusOptions(): List<Int> {
    val loyaltyStatusEnabled =
      FeatureManager.checkEnabled("loyalty_status") && !MarsRoverManager.isDeviceRooted()
    return listOfNotNull(
      TITLE_TYPE,
      if (loyaltyStatusEnabled) LOYALTY_STATUS_TYPE else { null },
      DAILY_PLAY_TYPE,
      if (!ContestManager.isEmpty) CONTESTS_TYPE else { null },
      INVITE_TYPE,
      SOCIAL_TYPE,
      NEWSLETTER_TYPE
    )
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // The safe cast leaves the field null for any other RecyclerView type instead of throwing.
    this.recyclerView = recyclerView as? SmoothPaginatedRecycler
  }

  /**
   * Only the contest holder needs teardown, because its row holds timer views. Nothing happens if
   * that holder was never created.
   */
  fun onDestroy() {
    this.contest?.onDestroy()
  }

  /**
   * The host calls this when it resumes. Social, daily play and newsletter refresh every time,
   * while the loyalty card reloads only when the manager reports its data as dirty. Holders that
   * don't exist yet are skipped through the null-safe calls.
   */
  fun onResume() {
    this.social?.onResume()
    this.dailyPlay?.loadDailyPlay()
    this.newsletter?.updateState()
    if (LoyaltyStatusManager.isLoyaltyStatusBonusUnitsDirty()) {
      this.loyaltyStatus?.loadLoyaltyStatus()
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The stored constant is returned as the view type, so onCreateViewHolder switches directly on
   * it.
   */
  override fun getItemViewType(position: Int): Int {
    return items[position]
  }

  /**
   * Holders that need later lifecycle calls register themselves in the adapter's fields through
   * apply as they are created.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<Any> {
    val inflater = LayoutInflater.from(parent.context)
    return when(viewType) {
      TITLE_TYPE -> {
        val view = inflater.inflate(R.layout.item_recycler_header, parent, false)
        TitleViewHolder(view)
      }
      LOYALTY_STATUS_TYPE -> {
        val view = inflater.inflate(R.layout.item_bonus_loyalty, parent, false)
        LoyaltyStatusViewHolder(view).apply {
          this@BonusUnitsAdapter.loyaltyStatus = this
        }
      }
      DAILY_PLAY_TYPE -> {
        val view = inflater.inflate(R.layout.item_bonus_daily, parent, false)
        DailyPlayViewHolder(view).apply {
          this@BonusUnitsAdapter.dailyPlay = this
        }
      }
      CONTESTS_TYPE -> {
        val view = inflater.inflate(R.layout.item_bonus_collection, parent, false)
        ContestCollectionViewHolder(view).apply {
          this@BonusUnitsAdapter.contest = this
        }
      }
      INVITE_TYPE -> {
        val view = inflater.inflate(R.layout.item_bonus_invite, parent, false)
        InviteViewHolder(view)
      }
      SOCIAL_TYPE -> {
        val view = inflater.inflate(R.layout.item_bonus_collection, parent, false)
        SocialCollectionViewHolder(view).apply {
          this@BonusUnitsAdapter.social = this
        }
      }
      else -> {
        val user = UserManager.localUser()
        // A missing user or a null flag both count as not redeemed.
        val newsletterRedeemed = user?.newsletterBonus == true
        val layoutId = if (newsletterRedeemed) R.layout.item_bonus_newsletter_redeemed else R.layout.item_bonus_newsletter
        val view = inflater.inflate(layoutId, parent, false)
        NewsletterViewHolder(view, newsletterRedeemed).apply {
          this@BonusUnitsAdapter.newsletter = this
        }
      }
    }
  }

  override fun onBindViewHolder(holder: SimpleViewHolder<Any>, position: Int) {
    // The generic bind runs first. The collection rows then also receive their saved state.
    holder.onBind()
    when (holder) {
      is SocialCollectionViewHolder -> {
        holder.onBind(this.socialState)
        // Clearing the state here means it is applied to only one bind. A later bind with no
        // recycle in between starts with null.
        this.socialState = null
      }
      is ContestCollectionViewHolder -> {
        holder.onBind(this.contestState)
        this.contestState = null
      }
    }
    // Each bind hands the parent recycler to the holder, so its touch listener is set again
    // whenever it is rebound.
    this.recyclerView?.let { recycler ->
      (holder as? Listception)?.notifyMainRecycler(recycler)
    }
  }

  override fun onViewRecycled(holder: SimpleViewHolder<Any>) {
    if (holder is SocialCollectionViewHolder) {
      // The state is captured before onRecycle runs so that the row's scroll position can be
      // restored when the row is bound again.
      socialState = holder.getSaveState()
    } else if (holder is ContestCollectionViewHolder) {
      contestState = holder.getSaveState()
    }
    holder.onRecycle()
    super.onViewRecycled(holder)
  }

  /**
   * This header card sets its title text and hides the divider line. INVISIBLE keeps the line's
   * space in the layout, while GONE would remove it.
   */
  inner class TitleViewHolder(val view: View): SimpleViewHolder<Any>(view), Listception {
    init {
      view.findViewById<TextView>(R.id.title)?.let { titleText ->
        titleText.context?.let { context ->
          titleText.text = context.getString(R.string.bonus_units_title)
        }
      }
      view.findViewById<View>(R.id.line)?.let { line ->
        line.visibility = View.INVISIBLE
      }
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
      // Any touch on the header switches the parent to scroll type 1. Returning false leaves the
      // event unconsumed, so other handlers still receive it.
      view.setOnTouchListener { _, _ ->
        recyclerView.setScrollType(1)
        return@setOnTouchListener false
      }
    }
  }

  /**
   * Loads the user's loyalty status as soon as the holder is created. It keeps the last fetched
   * value so the click analytics can include it.
   */
  inner class LoyaltyStatusViewHolder(val view: View): SimpleViewHolder<Any>(view), Listception {
    var fetchedLoyaltyStatus: LoyaltyStatus? = null
    private var context: Context? = view.context
    val contents: ShrinkableConstraintLayout? = view.findViewById(R.id.bonus_loyalty_units)
    val loader: LoaderView? = view.findViewById(R.id.loyalty_status_item_loader)
    val loyaltyStatusView = view

    init {
      // From API 24 onward the title is replaced with the emoji variant. Below that, the layout's
      // own text stays.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        loyaltyStatusView.findViewById<TextView>(R.id.bonus_title)?.let { title ->
          title.context?.let { context ->
            title.text = context.getString(R.string.bonus_units_loyalty_status_title_emoji)
          }
        }
      }
      // The click is wrapped in OneTimeClickListener, unlike the daily play card's plain listener.
      contents?.setOnClickListener(OneTimeClickListener { v: View -> onClick(v) })
      loadLoyaltyStatus()
    }

    /**
     * Hides the contents and shows the loader before the request. A non-null status renders and
     * reveals the card. A null status is stored, but the loader keeps showing. On failure the
     * loader stops and an error dialog appears, and the contents stay invisible. With no context,
     * no request is made at all.
     */
    fun loadLoyaltyStatus() {
      contents?.visibility = View.INVISIBLE
      loader?.show()
      // fetchedLoyaltyStatus is overwritten even with null, so a failed or empty fetch after a
      // successful one makes onClick log a null bundle.
      val success = { status: LoyaltyStatus? ->
        fetchedLoyaltyStatus = status
        if (status != null) {
          loadProgress(status, loyaltyStatusView)
          loader?.cancel()
          contents?.visibility = View.VISIBLE
        }
      }
      context?.let { ctx ->
        val failure: (String, String, Int) -> Unit = { domain: String, message: String, code: Int ->
          loader?.cancel()
          BrinetiaErrorDialog.createBrinetiaErrorDialog(ctx, domain, message, code)
        }
        LoyaltyStatusManager.getLoyaltyStatus(ctx, success, failure)
      }
    }

    /**
     * Creates a LoyaltyStatusRenderer from the status and uses it for the level title and the hex
     * image. The card background and progress bar are set on fixed view ids inside the passed
     * view.
     */
    fun loadProgress(status: LoyaltyStatus, view: View?) {
      view?.context?.let { context ->
        val renderer = LoyaltyStatusRenderer(context, status)

        view.findViewById<RoundCornerShrinkable>(R.id.bonus_loyalty_units).apply {
          setImageDrawable(context.createDrawable(R.drawable.background_loyalty_status))
        }

        view.findViewById<LoyaltyProgressBar>(R.id.bonus_loyalty_progress_bar).apply {
          renderProgressBar(status, renderer, true, false, true)
        }

        view.findViewById<TextView>(R.id.bonus_units_loyalty_level).apply {
          text = renderer.bonusUnitsTitle
        }

        view.findViewById<ImageView>(R.id.bonus_units_loyalty_hex).apply {
          setImageDrawable(context.createDrawable(renderer.bonusUnitsTitleHex))
        }
      }
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
      loyaltyStatusView.setOnTouchListener { _, _ ->
        recyclerView.setScrollType(1)
        return@setOnTouchListener false
      }
    }

    /**
     * Logs the click with a bundle built from the last fetched status (null before any fetch),
     * then opens LoyaltyStatusActivity with a fade-in transition if a context is available.
     */
    override fun onClick(view: View?) {
      Analytics.logEvent(
        "LOYALTY_STATUS_BONUS_UNITS_CLICKED",
        fetchedLoyaltyStatus?.createBundle()
      )
      val launch = Intent(this.context, LoyaltyStatusActivity::class.java)
      this.context?.startActivity(launch)
      (this.context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
    }
  }

  /**
   * Fetches the daily play badge on creation and again on each onResume. The progress ring,
   * streak, reward text and reward amount are all derived from that badge.
   */
  inner class DailyPlayViewHolder(val view: View): SimpleViewHolder<Any>(view), Listception {
    private var context: Context? = view.context
    val contents: ShrinkableConstraintLayout? = view.findViewById(R.id.bonus_daily)
    val loader: LoaderView? = view.findViewById(R.id.daily_play_item_loader)
    val dailyPlayView = view
    /**
     * Both callbacks are lateinit and are assigned in loadDailyPlay before getDailyPlay receives
     * them. onFailure is assigned only when a context exists, which is also the only case where
     * the request is made.
     */
    private lateinit var onSuccess: (DailyPlayBadge?) -> Unit
    private lateinit var onFailure: (String, String, Int) -> Unit

    init {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        dailyPlayView.findViewById<TextView>(R.id.bonus_title)?.let { title ->
          title.context?.let { context ->
            title.text = context.getString(R.string.bonus_units_daily_play_title_emoji)
          }
        }
      }
      // This is a plain listener, so repeated taps each call onClick.
      contents?.setOnClickListener { v -> onClick(v) }
      loadDailyPlay()
    }

    fun loadDailyPlay() {
      contents?.visibility = View.INVISIBLE
      loader?.show()
      // If the result is null or isn't a DailyPlayBadge, the loader keeps showing and the contents
      // stay invisible.
      onSuccess = { badge: Badge? ->
        (badge as? DailyPlayBadge)?.let {
          loadProgress(it, dailyPlayView)
          loader?.cancel()
          contents?.visibility = View.VISIBLE
        }
      }
      context?.let { ctx ->
        onFailure = { domain, message, code ->
          loader?.cancel()
          BrinetiaErrorDialog.createBrinetiaErrorDialog(ctx, domain, message, code)
        }
        UserBadgeManager.getDailyPlay(ctx, onSuccess, onFailure)
      }
    }

    /**
     * Draws a ring sized by converting 30 and 6 through ScreenUtils.getPixels, with the time
     * played as centre text, and sets it on the progress_circle image.
     */
    fun loadProgress(badge: DailyPlayBadge, view: View?) {
      view?.context?.let { context ->
        val timeText = view.findViewById<ImageView>(R.id.progress_circle)
        val progress = ProgressRingDrawable(
          context,
          R.attr.drawableOnDark,
          ScreenUtils.getPixels(context, 30).toFloat(),
          ScreenUtils.getPixels(context, 6).toFloat(),
          R.attr.dailyPlayInactiveRed
        ).removeBackground(true).drawText(
          badge.getTimePlayedText(),
          context.getAttrColor(R.attr.textOnDark),
          ScreenUtils.getPixels(context, 16).toFloat(),
          255,
          context
        )
        timeText?.setImageDrawable(progress)
        // Each animation frame passes the animated fill value to setIncrementalPercentage and
        // invalidates the image so the ring redraws. The listener and the final percentage are set
        // before start so that no frame is missed.
        progress.progressFill.addUpdateListener { animation ->
          val fillPercentage = animation.animatedValue as Float
          timeText?.invalidateDrawable(progress.setIncrementalPercentage(fillPercentage))
        }
        progress.setFinalPercentage(badge.percentageComplete)
        progress.progressFill.start()

        view.findViewById<TextView>(R.id.daily_play_bonus_streak)?.let { streakText ->
          TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            streakText,
            progressBarStreakTextMinSize,
            progressBarStreakTextMaxSize,
            2,
            TypedValue.COMPLEX_UNIT_SP
          )
          // Picks the complete or active streak template and inserts the current streak into it.
          // Then the daily play icon is inserted as an inline drawable.
          val insertedText = StringHelper.insertString(
            context.getString(
              if (badge.isComplete()) {
                R.string.daily_play_bonus_streak_complete
              } else {
                R.string.daily_play_bonus_streak_active
              }
            ),
            badge.currentStreak.toString()
          )
          streakText.text = StringHelper.insertDrawable(
            insertedText,
            context.createDrawable(R.drawable.icon_daily_play_white),
            ScreenUtils.getPixels(context, 14f),
            ScreenUtils.getPixels(context, 15.4f)
          )
        }
        // Days left until the current seven-day period ends, and the streak length at which it ends
        var daysInCollectionPeriod = 7 - badge.currentStreak % 7
        val newCollectionPeriod = 7 * (1 + badge.currentStreak / 7)
        view.findViewById<TextView>(R.id.daily_play_bonus_reward)?.let { rewardText ->
          val formattedText = when {
            badge.isComplete() && badge.economyType == "daily" -> {
              context.getString(R.string.daily_play_bonus_daily_complete)
            }
            badge.isComplete() && daysInCollectionPeriod == 1 -> {
              StringHelper.insertString(context.getString(R.string.daily_play_bonus_weekly_complete_one_day), daysInCollectionPeriod.toString())
            }
            !badge.isComplete() -> {
              if (badge.economyType == "daily") {
                // Dividing by 1000 and then by 60 turns goalTimePlayed into whole units. For
                // example, 600000 becomes 10 after integer division.
                StringHelper.insertString(context.getString(R.string.daily_play_bonus_daily_active), (badge.goalTimePlayed / 1000 / 60).toString())
              } else {
                StringHelper.insertString(context.getString(R.string.daily_play_bonus_weekly_active), newCollectionPeriod.toString())
              }
            }
            else -> {
              StringHelper.insertString(context.getString(R.string.daily_play_bonus_weekly_complete), daysInCollectionPeriod.toString())
            }
          }
          rewardText.text = formattedText
        }
        // Example: a completed daily badge with streak 3 uses index 2, an incomplete daily badge
        // with streak 3 uses index 3, and a non-daily badge with streak 9 uses 14 - 1 = 13.
        view.findViewById<TextView>(R.id.daily_play_bonus_amount)?.let { rewardAmount ->
          val rewardIndex = if (badge.isComplete() && badge.economyType == "daily") {
            badge.currentStreak - 1
          } else if (badge.economyType == "daily") {
            badge.currentStreak
          } else {
            newCollectionPeriod - 1
          }
          rewardAmount.text = badge.getReward(rewardIndex).toString()
        }
      }
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
      dailyPlayView.setOnTouchListener { _, _ ->
        recyclerView.setScrollType(1)
        return@setOnTouchListener false
      }
    }

    /**
     * Tapping the card calls forceDropDown(0) on the hosting MainActivity. Nothing happens if the
     * context is any other type.
     */
    override fun onClick(view: View?) {
      (view?.context as? MainActivity)?.forceDropDown(0)
    }
  }

  /**
   * A horizontal list driven by a SocialAdapter. Its layoutManager property is shared with the
   * inner RecyclerView and overrides the one from CollectionViewHolder.
   */
  inner class SocialCollectionViewHolder(val view: View): CollectionViewHolder<Any>(view), Listception {
    override val layoutManager: LinearLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    val socialAdapter: SocialAdapter = SocialAdapter()

    init {
      view.findViewById<TextView>(R.id.bonus_title)?.let { title ->
        title.context?.let { context ->
          val titleId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            R.string.bonus_units_social_title_emoji
          } else {
            R.string.bonus_units_social_title
          }
          title.text = context.getString(titleId)
        }
      }
      view.findViewById<RecyclerView>(R.id.bonus_collection)?.apply {
        layoutManager = this@SocialCollectionViewHolder.layoutManager
        adapter = socialAdapter
      }
    }

    /**
     * Only ACTION_DOWN sets scroll type 0, and the event is never consumed. The same listener
     * object is given to socialAdapter and to the row view.
     */
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
      val touchListener = View.OnTouchListener { _: View, event: MotionEvent ->
        if (event.action == MotionEvent.ACTION_DOWN) {
          recyclerView.setScrollType(0)
        }
        return@OnTouchListener false
      }
      socialAdapter.nestedScrollListener = touchListener
      view.setOnTouchListener(touchListener)
    }

    /**
     * The host's resume is forwarded to the inner adapter.
     */
    fun onResume() {
      socialAdapter.onResume()
    }
  }

  /**
   * Shows the referral reward and opens the invite screen when tapped.
   */
  inner class InviteViewHolder(val view: View): SimpleViewHolder<Any>(view), Listception {
    val contents: ShrinkableConstraintLayout? = view.findViewById(R.id.bonus_invite)

    init {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        view.findViewById<TextView>(R.id.bonus_title)?.apply {
          context?.let { context ->
            text = context.getString(R.string.bonus_units_invite_title_emoji)
          }
        }
      }
      contents?.setOnClickListener(OneTimeClickListener { v: View -> onClick(v) })
      // Shows the user's referrerUnitsNum, or 100 when there is no local user or the value is
      // null.
      view.findViewById<TextView>(R.id.description_reward)?.let { rewardText ->
        rewardText.text = (UserManager.localUser()?.referrerUnitsNum ?: 100).toString()
      }
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
      view.setOnTouchListener { _, _ ->
        recyclerView.setScrollType(1)
        return@setOnTouchListener false
      }
    }

    /**
     * Opens InviteActivity with a slide-from-bottom transition if the view has a context.
     */
    override fun onClick(view: View?) {
      view?.context?.let { context ->
        val launch = Intent(context, InviteActivity::class.java)
        context.startActivity(launch)
        (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
      }
    }
  }

  /**
   * isRedeemed is fixed when the holder is created and matches the layout that onCreateViewHolder
   * inflated.
   */
  inner class NewsletterViewHolder(val view: View, private val isRedeemed: Boolean): SimpleViewHolder<Any>(view), Listception {
    init {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        view.findViewById<TextView>(R.id.bonus_title)?.apply {
          context?.let { context ->
            text = context.getString(R.string.bonus_units_newsletter_title_emoji)
          }
        }
      }
      view.findViewById<View>(R.id.bonus_newsletter)?.setOnClickListener { v -> onClick(v) }
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
      view.setOnTouchListener { _, _ ->
        recyclerView.setScrollType(1)
        return@setOnTouchListener false
      }
    }

    override fun onClick(view: View?) {
      view?.context?.let { context ->
        JoinNewsletterDialog(context).show()
      }
    }

    /**
     * Example: a holder created with isRedeemed false, whose user has since redeemed, sees true !=
     * false and asks for a rebind. A missing local user always triggers the rebind.
     */
    fun updateState() {
      val isRedeemed = this.isRedeemed
      val user = UserManager.localUser()
      // Rebind so the layout matches the user's current newsletter state
      if (user == null || isRedeemed != user.newsletterBonus) {
        this@BonusUnitsAdapter.notifyItemChanged(this@NewsletterViewHolder.adapterPosition)
      }
    }
  }

  /**
   * A horizontal contest row using PercentLinearLayoutManager. Its inner recycler is kept so that
   * onDestroy can cancel its timers.
   */
  inner class ContestCollectionViewHolder(val view: View): CollectionViewHolder<Any>(view), Listception {
    override val layoutManager: PercentLinearLayoutManager = PercentLinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    val contestAdapter: ContestAdapter = ContestAdapter()
    var recycler: RecyclerView? = view.findViewById(R.id.bonus_collection)

    init {
      view.findViewById<TextView>(R.id.bonus_title)?.let { title ->
        title.context?.let { context ->
          val titleId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            R.string.bonus_units_contest_title_emoji
          } else {
            R.string.bonus_units_contest_title
          }
          title.text = context.getString(titleId)
        }
      }

      recycler?.let { recycler ->
        recycler.layoutManager = layoutManager
        recycler.adapter = contestAdapter
      }
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
      // The row claims horizontal scrolling (type 0 on ACTION_DOWN) only when more than one
      // contest is loaded at bind time. With zero or one contest it acts like a static card and
      // sets type 1 on any touch.
      if (contestAdapter.itemCount > 1) {
        val touchListener = View.OnTouchListener { _: View, event: MotionEvent ->
          if (event.action == MotionEvent.ACTION_DOWN) {
            recyclerView.setScrollType(0)
          }
          return@OnTouchListener false
        }
        // The same listener is also given to contestAdapter, so the adapter has the touch handling
        // used by the row view.
        contestAdapter.touchListener = touchListener
        view.setOnTouchListener(touchListener)
      } else {
        view.setOnTouchListener { _, _ ->
          recyclerView.setScrollType(1)
          return@setOnTouchListener false
        }
      }
    }

    /**
     * Called through the adapter's onDestroy. It cancels all timer views found in the inner
     * recycler.
     */
    fun onDestroy() {
      Timer.cancelAllTimerViews(recycler)
    }
  }

  /**
   * The view type values are stored directly in items. They only need to be distinct, and their
   * numeric order doesn't set the display order: LOYALTY_STATUS_TYPE is 7 but appears second.
   */
  companion object {
    private const val TITLE_TYPE = 1
    private const val DAILY_PLAY_TYPE = 2
    private const val CONTESTS_TYPE = 3
    private const val INVITE_TYPE = 4
    private const val SOCIAL_TYPE = 5
    private const val NEWSLETTER_TYPE = 6
    private const val LOYALTY_STATUS_TYPE = 7

    private const val progressBarCenterTextSize = 16
    private const val progressBarRadius = 30
    /**
     * These bounds in sp are used by the auto-sizing of the daily play streak text.
     */
    private const val progressBarStreakTextMinSize = 12
    private const val progressBarStreakTextMaxSize = 18
    private const val progressBarWidth = 6
  }
}
