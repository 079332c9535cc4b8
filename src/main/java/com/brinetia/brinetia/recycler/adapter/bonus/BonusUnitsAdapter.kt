/*
 * Builds the vertical list of bonus cards on the bonus-units screen: a header, an optional
 * referral special or the plain invite card, an optional loyalty status card, the daily-play
 * streak, completed contests, social and newsletter. An ordered list of view-type ints decides
 * which cards appear; getItemViewType reads from it and onCreateViewHolder maps each type to an
 * inner holder. The adapter keeps references to several created holders so the host can forward
 * onResume and onDestroy to them. The two nested horizontal lists save their Parcelable state when
 * recycled and get it back on their next bind. After the adapter is attached to a
 * SmoothPaginatedRecycler, each bind passes that recycler to Listception holders, whose touch
 * listeners set its scrollType.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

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

import com.brinetia.common.component.drawable.progressBar.ProgressRingDrawable
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.extension.setInvisible
import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.PercentLinearLayoutManager
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.SearchGamesManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.contest.ContestAdapter
import com.brinetia.brinetia.recycler.viewHolder.bonus.BonusInviteSpecialHolder
import com.brinetia.brinetia.recycler.viewHolder.bonus.BonusUnitsCardHolder
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.security.MarsRoverManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.bonus.BonusUnitsActivity
import com.brinetia.brinetia.view.activity.bonus.InviteActivity
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.bonus.JoinNewsletterDialog
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.view.views.loyalty.LoyaltyProgressBar
import com.brinetia.brinetia.viewModel.renderer.loyalty.LoyaltyStatusRenderer
import com.brinetia.brinetia.views.recyclerviews.CollectionViewHolder as CollectionHolder
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder as SimpleHolder

/**
 * Fixing the generic parameter to Any lets holders for unrelated content share one adapter holder
 * type.
 */
private typealias SimpleViewHolder = SimpleHolder<Any>
private typealias CollectionViewHolder = CollectionHolder<Any>

/*
* Main Bonus Units Activity adapter
*/
class BonusUnitsAdapter(private val referralBoost: ReferralBoost?) :
    RecyclerView.Adapter<SimpleViewHolder>() {
    // Layout state of the nested social list, captured in onViewRecycled and used once by the next
    // bind, which then clears it.
    private var savedSocialState: Parcelable? = null
    // Same save-and-restore slot as savedSocialState, for the nested completed-contests list.
    private var savedCompletedState: Parcelable? = null
    // Points at the most recently created holder of its type, so a later holder of the same type
    // replaces it; onResume and onDestroy only reach that holder.
    private var socialHolder: SocialHolder? = null
    private var completedHolder: CompletedAchievementList? = null
    private var dailyPlayHolder: DailyPlayHolder? = null
    private var newsletterHolder: NewsletterHolder? = null
    private var loyaltyHolder: LoyaltyHolder? = null
    // Stays null when the adapter is attached to a plain RecyclerView, and then the Listception
    // touch wiring in onBindViewHolder is skipped.
    private var recycler: SmoothPaginatedRecycler? = null

    // rebuilt from the current criteria whenever the visible items may have changed
    private var itemTypes: List<Int> = buildItemTypes()

    // Display order follows this list; for example, a valid boost, loyalty enabled and contests
    // present give HEADER, INVITE_SPECIAL, LOYALTY, DAILY_PLAY, COMPLETED, SOCIAL, NEWSLETTER,
    // which is 7 items.
    private fun buildItemTypes(): List<Int> {
        // The loyalty card needs both the feature flag and isDeviceRooted returning false.
        val isLoyaltyStatusEnabled = FeatureManager.checkEnabled("loyalty_status")
                && !MarsRoverManager.isDeviceRooted()
        // INVITE_SPECIAL and INVITE depend on this same flag with opposite sense, so exactly one
        // of the two invite cards is listed.
        val isInviteSpecialAvailable = (referralBoost != null && referralBoost.isValid())

        // listOfNotNull drops the null entries for disabled cards, so positions stay contiguous
        // with no empty slots.
        val bonusUnitsItems = listOfNotNull(
            TYPE_HEADER,
            if (isInviteSpecialAvailable) TYPE_INVITE_SPECIAL else null,
            if (isLoyaltyStatusEnabled) TYPE_LOYALTY else null,
            TYPE_DAILY_PLAY,
            if (!ContestManager.isEmpty) TYPE_COMPLETED else null,
            if (!isInviteSpecialAvailable) TYPE_INVITE else null,
            TYPE_SOCIAL,
            TYPE_NEWSLETTER
        )

        return bonusUnitsItems
    }

    override fun getItemCount(): Int {
        return itemTypes.size
    }

    // Position is a direct index into itemTypes, so itemTypes must be reassigned together with a
    // notify call or the counts fall out of step.
    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A safe cast, so any other RecyclerView leaves recycler null instead of throwing.
        recycler = recyclerView as? SmoothPaginatedRecycler
    }

    // Only the completed-contests list runs timers that need stopping, so the host should call
    // this when it is destroyed.
    fun onDestroy() {
        completedHolder?.cancelTimers()
    }

    // Social, daily-play and newsletter refresh on every resume; loyalty reloads only when the
    // manager reports its bonus-units data as dirty.
    fun onResume() {
        socialHolder?.resume()
        dailyPlayHolder?.refresh()
        newsletterHolder?.refresh()
        if (LoyaltyStatusManager.isLoyaltyStatusBonusUnitsDirty()) loyaltyHolder?.refresh()
    }

    // The generic onBind runs first; the type-specific binds that follow then apply any saved
    // nested-list state.
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        holder.onBind()

        if (holder is SocialHolder) {
            holder.onBind(savedSocialState)
            // Cleared after use so a later rebind does not restore an outdated scroll position.
            savedSocialState = null
        } else if (holder is CompletedAchievementList) {
            holder.onBind(savedCompletedState)
            savedCompletedState = null
        } else if (holder is BonusInviteSpecialHolder) {
            // INVITE_SPECIAL is only listed when referralBoost is non-null and valid, so this let
            // normally runs.
            referralBoost?.let { holder.onBind(it) }
        }

        // Runs on every bind, so each bind replaces the holder's touch listener with one tied to
        // the current recycler.
        if (recycler != null && holder is Listception) {
            (holder as Listception).notifyMainRecycler(recycler!!)
        }
    }

    // TYPE_NEWSLETTER has no branch of its own and falls into else, together with any unknown
    // type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val holder: SimpleViewHolder

        when (viewType) {
            TYPE_HEADER -> holder = HeaderHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recycler_header, parent, false)
            )
            TYPE_DAILY_PLAY -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_bonus_daily,
                    parent,
                    false
                )

                holder = DailyPlayHolder(view)
                dailyPlayHolder = holder
            }
            TYPE_COMPLETED -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_bonus_collection,
                    parent,
                    false
                )

                holder = CompletedAchievementList(view)
                completedHolder = holder
            }
            TYPE_INVITE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_bonus_invite,
                    parent,
                    false
                )

                holder = InviteHolder(view)
            }
            TYPE_SOCIAL -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_bonus_collection,
                    parent,
                    false
                )

                holder = SocialHolder(view)
                socialHolder = holder
            }
            TYPE_UNITS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_units, parent, false)
                holder = BonusUnitsCardHolder(view)
            }
            TYPE_INVITE_SPECIAL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_special_offer_referral_bears, parent, false)
                // Rebuilds the item list when the special-offer holder calls back; if the boost is
                // no longer valid, INVITE_SPECIAL is swapped for INVITE. Because positions can
                // shift, the whole list is notified.
                holder = BonusInviteSpecialHolder(view) {
                    itemTypes = buildItemTypes()
                    notifyDataSetChanged()
                }
            }
            TYPE_LOYALTY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bonus_loyalty, parent, false)
                holder = LoyaltyHolder(view)
                loyaltyHolder = holder
            }
            else -> {
                // The newsletter layout is chosen once at creation; a null user counts as not
                // redeemed and gets the join layout.
                val user = UserManager.localUser()
                val redeemed = user != null && user.newsletterBonus
                val layout =
                    (if (redeemed) R.layout.item_bonus_newsletter_redeemed else R.layout.item_bonus_newsletter)

                val view = LayoutInflater.from(parent.context).inflate(
                    layout,
                    parent,
                    false
                )

                // Holds the redeemed flag used at creation so refresh can tell when the user's
                // status has changed since then.
                holder = NewsletterHolder(view, redeemed)
                newsletterHolder = holder
            }
        }

        return holder
    }

    // State is read before onRecycle and super so the nested scroll position is still there to
    // capture.
    override fun onViewRecycled(holder: SimpleViewHolder) {
        if (holder is SocialHolder) {
            savedSocialState = holder.getSaveState()
        } else if (holder is CompletedAchievementList) {
            savedCompletedState = holder.getSaveState()
        }

        holder.onRecycle()
        super.onViewRecycled(holder)
    }

    // Sets the static header text once at creation and makes the rule line invisible, which keeps
    // its space in the layout.
    private inner class HeaderHolder(private val rootView: View) : SimpleViewHolder(
        rootView
    ), Listception {
        init {
            val text = rootView.findViewById<TextView>(R.id.title)
            if (text != null) {
                if (text.context != null) {
                    text.text = text.context.getString(R.string.bonus_units_title)
                }

                // The title is removed entirely, taking no space, when search games use the tab.
                if (SearchGamesManager.usingTab()) {
                    text.visibility = View.GONE
                }
            }

            val line = rootView.findViewById<View>(R.id.line)
            line?.setInvisible()
        }

        /**
         * Returns false so the touch is not consumed and normal view handling continues; the only
         * effect is setting scrollType to 1.
         */
        private fun onRecyclerTouch(
            recycler: SmoothPaginatedRecycler, v: View,
            me: MotionEvent
        ): Boolean {
            recycler.scrollType = 1
            return false
        }

        override fun notifyMainRecycler(recycler: SmoothPaginatedRecycler) {
            rootView.setOnTouchListener { v, me -> onRecyclerTouch(recycler, v, me) }
        }
    }

    /*
    * Daily Play
    * Streak bonus
    * Item_bonus_daily
    */
    private inner class DailyPlayHolder(private val rootView: View) : SimpleViewHolder(
        rootView
    ), Listception {
        /**
         * Declared before init, like contents, loader and badgeView, because init calls refresh,
         * which reads them.
         */
        private var context: Context? = rootView.context
        /**
         * Read once at construction from the daily_play feature, defaulting to true. Later
         * bindBadge calls use this value rather than the badge's own timed flag.
         */
        private var timed: Boolean = true
        val contents: ShrinkableConstraintLayout? = rootView.findViewById(R.id.bonus_daily)
        val loader: LoaderView? = rootView.findViewById(R.id.daily_play_item_loader)
        private var badgeCallback: ((DailyPlayBadge?) -> Unit)? = null
        private var errorCallback: ((String, String, Int) -> Unit)? = null
        val badgeView: View = rootView

        init {
            this.timed = FeatureManager.getFeature("daily_play").getBooleanParam("timed", true)

            // The emoji title is set only on API N and above; older versions keep the layout's
            // default text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val description = rootView.findViewById<TextView>(R.id.bonus_title)

                if (description?.context != null) {
                    description.text =
                        description.context.getString(R.string.bonus_units_daily_play_title_emoji)
                }
            }

            if (contents != null) {
                contents.setOnClickListener { onClick(it) }
            }

            refresh()
        }

        /**
         * In MainActivity the top bar's daily-play button is clicked; in BonusUnitsActivity
         * MainActivity is opened with the daily_play_dropdown extra; any other context does
         * nothing.
         */
        override fun onClick(v: View?) {
            v?.context?.let {
                when (it) {
                    is MainActivity -> {
                        it.mainViewModel?.topBar?.clickDailyPlayButton()
                    }
                    is BonusUnitsActivity -> {
                        val intent = Intent(it, MainActivity::class.java)
                        intent.putExtra("daily_play_dropdown", true)
                        it.startActivity(intent)
                        it.overridePendingTransition(R.anim.nothing, R.anim.fadeout)
                    }
                }
            }
        }

        /**
         * Hides contents while keeping their layout space, then shows the loader until a
         * DailyPlayBadge arrives. A null or other badge type leaves the loader showing.
         */
        fun refresh() {
            contents?.setInvisible()
            loader?.scheduleShow()

            badgeCallback = { badge: Badge? ->
                if (badge is DailyPlayBadge) {
                    bindBadge(badge, badgeView)
                    loader?.hide()
                    contents?.visibility = View.VISIBLE
                }
            }

            // With no context no request is made, so the loader stays scheduled and contents stay
            // hidden.
            context?.let {
                // On failure the loader is hidden and an error dialog is shown, but contents stay
                // invisible.
                val onError: (String, String, Int) -> Unit = { errDomain, errMessage, errorCode ->
                    loader?.hide()
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(it, errDomain, errMessage, errorCode)
                }
                errorCallback = onError

                UserBadgeManager.getDailyPlay(
                    it,
                    badgeCallback,
                    onError
                )
            }
        }

        /**
         * Returns at once if the view has no context. It then fills the ring, the streak line, the
         * reward line and the amount, all from the same badge.
         */
        fun bindBadge(badge: DailyPlayBadge, view: View?) {
            val context = view?.context ?: return
            val progressCircle = view.findViewById<ImageView>(R.id.progress_circle)
            // The ring shows time played when timed, otherwise the streak count as a number.
            val drawable = ProgressRingDrawable(
                context,
                R.attr.drawableOnDark,
                ScreenUtils.getPixels(context, 30).toFloat(),
                ScreenUtils.getPixels(context, 6).toFloat(),
                R.attr.dailyPlayInactiveRed,
                R.attr.drawableBackgroundBlack
            ).removeBackground(true).drawText(
                if (this.timed) badge.timePlayedText else badge.currentStreak.toString(),
                context.getAttrColor(R.attr.textOnDark),
                ScreenUtils.getPixels(context, 16).toFloat(),
                255
            )

            progressCircle?.setImageDrawable(drawable)
            // Each animation frame pushes the animated value into the drawable and invalidates the
            // image, so the ring fills smoothly up to the final percentage.
            drawable.progressFill.addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                progressCircle?.invalidateDrawable(drawable.setIncrementalPercentage(value))
            }

            // A complete badge shows a full ring; an untimed incomplete badge shows an empty one;
            // otherwise the badge's own percentage is used.
            val percentage = if (badge.isComplete()) 1f else if (!this.timed) 0f else badge.percentageComplete

            drawable.setFinalPercentage(percentage)

            drawable.progressFill.start()

            view.findViewById<TextView>(R.id.daily_play_bonus_streak)?.let {
                // set font size (min is 12sp, max is 18sp, step size is 2sp)
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    it, 12, 18, 2,
                    TypedValue.COMPLEX_UNIT_SP
                )

                val streakTextResource: Int = if (badge.isComplete()) {
                    R.string.daily_play_bonus_streak_complete
                } else {
                    R.string.daily_play_bonus_streak_active
                }

                // insertString puts the streak number into the localized template, and
                // insertDrawable then adds the daily-play icon.
                val unformatted: String = context.getString(streakTextResource)
                val formatted: String = StringHelper.insertString(
                    unformatted,
                    badge.currentStreak.toString()
                )

                val text = StringHelper.insertDrawable(formatted,
                    context.createDrawable(R.drawable.icon_daily_play_white),
                    ScreenUtils.getPixels(context, 14f),
                    ScreenUtils.getPixels(context, 15.4f)
                )

                it.text = text
            }

            // Days until the next multiple of 7 above the streak. For a streak of 10, 10/7*7 = 7,
            // plus 7 is 14, minus 10 gives 4. For a streak of 14 the target is 21, so the result
            // is 7, never 0.
            val nextWeeklyIncrement: Int =
                badge.currentStreak / 7 * 7 + 7 - badge.currentStreak
            // The weekly target streak; with a streak of 10 it is 14.
            val nextWeeklyStreak: Int = badge.currentStreak / 7 * 7 + 7
            view.findViewById<TextView>(R.id.daily_play_bonus_reward)?.let {
                // Order matters: complete daily comes first, then complete with one day left (a
                // streak of 13 gives an increment of 1), then other complete cases, then active
                // timed daily, untimed daily, and finally active weekly.
                val rewardTextResource =
                    if (badge.isComplete() && badge.economyType == "daily") {
                        context.getString(R.string.daily_play_bonus_daily_complete)
                    } else if (badge.isComplete() && nextWeeklyIncrement == 1) {
                        val unformatted: String =
                            context.getString(R.string.daily_play_bonus_weekly_complete_one_day)
                        StringHelper.insertString(unformatted, nextWeeklyIncrement.toString())
                    } else if (badge.isComplete()) {
                        val unformatted: String =
                            context.getString(R.string.daily_play_bonus_weekly_complete)
                        StringHelper.insertString(unformatted, nextWeeklyIncrement.toString())
                    } else if (badge.economyType == "daily" && badge.timed) {
                        val unformatted: String =
                            context.getString(R.string.daily_play_bonus_daily_active)
                        // goalTimePlayed is divided by 60000 to give whole minutes; 900000 becomes
                        // 15, and remainders are dropped.
                        StringHelper.insertString(
                            unformatted,
                            (badge.goalTimePlayed / 60000).toString()
                        )
                    } else if (badge.economyType == "daily") {
                        context.getString(R.string.daily_play_untimed_bonus_daily_active)
                    } else {
                        val unformatted: String =
                            context.getString(R.string.daily_play_bonus_weekly_active)
                        StringHelper.insertString(unformatted, nextWeeklyStreak.toString())
                    }

                it.text = rewardTextResource
            }

            view.findViewById<TextView>(R.id.daily_play_bonus_amount)?.let {
                // The reward index for a streak of 10 is 10 for an active daily badge, 9 once
                // today's daily is complete, and 13 (14 - 1) for weekly, the day that reaches the
                // next multiple of 7.
                val bonus =
                    if (badge.isComplete() && badge.economyType == "daily") {
                        // show current amount
                        badge.getReward(badge.currentStreak - 1)
                    } else if (badge.economyType == "daily") {
                        // show potential amount
                        badge.getReward(badge.currentStreak)
                    } else {
                        // show weekly bonus amount
                        badge.getReward(badge.currentStreak / 7 * 7 + 7 - 1)
                    }
                it.text = bonus.toString()
            }
        }

        override fun notifyMainRecycler(recycler: SmoothPaginatedRecycler) {
            rootView.setOnTouchListener { v, me -> onRecyclerTouchDown(recycler, v, me) }
        }

        /**
         * Sets scrollType to 1 for any touch and returns false so the event is not consumed.
         */
        private fun onRecyclerTouchDown(
            recycler: SmoothPaginatedRecycler, v: View,
            me: MotionEvent
        ): Boolean {
            recycler.scrollType = 1
            return false
        }
    }

    /*
    * Contests
    * Item_bonus_collection
    */
    private inner class CompletedAchievementList(private val rootView: View) : CollectionViewHolder(
        rootView
    ), Listception {
        /**
         * Declared before init so the layoutManager getter used in init returns an initialized
         * instance.
         */
        private val percentLayoutManager: PercentLinearLayoutManager =
            PercentLinearLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
        private var bonusCollection: RecyclerView? =
            rootView.findViewById(R.id.bonus_collection)
        val contestAdapter: ContestAdapter = ContestAdapter()

        /**
         * The emoji title is used on API N and above; otherwise the plain contest title is set.
         */
        init {
            val description = rootView.findViewById<TextView>(R.id.bonus_title)
            if (description?.context != null) {
                description.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    description.context.getString(R.string.bonus_units_contest_title_emoji)
                } else {
                    description.context.getString(R.string.bonus_units_contest_title)
                }
            }

            if (bonusCollection != null) {
                bonusCollection!!.layoutManager = layoutManager
                bonusCollection!!.adapter = contestAdapter
            }
        }

        /**
         * Overrides the base collection holder's layoutManager property, so the base works with
         * this percent-based manager.
         */
        override val layoutManager: PercentLinearLayoutManager get() {
            return percentLayoutManager
        }

        /**
         * Sets scrollType to 0 only on ACTION_DOWN, leaving move and up events unchanged, and
         * returns false so the nested list still scrolls.
         */
        private fun onRecyclerTouchDown(
            recycler: SmoothPaginatedRecycler, v: View,
            me: MotionEvent
        ): Boolean {
            if (me.action == MotionEvent.ACTION_DOWN)
                recycler.scrollType = 0
            return false
        }

        private fun onRecyclerTouchReset(
            recycler: SmoothPaginatedRecycler, v: View,
            me: MotionEvent
        ): Boolean {
            recycler.scrollType = 1
            return false
        }

        /**
         * Passes the nested list to Timer so its timer views stop; this is reached through the
         * adapter's onDestroy.
         */
        fun cancelTimers() {
            Timer.cancelAllTimerViews(bonusCollection)
        }

        /**
         * The item count is checked at bind time, so contests that load afterwards do not change
         * the listener choice until the next bind. With more than one item, the same listener is
         * given to the contest adapter so that touches on cards also set scrollType to 0.
         */
        override fun notifyMainRecycler(recycler: SmoothPaginatedRecycler) {
            if (contestAdapter.itemCount > 1) {
                val nestedScrollListener =
                    View.OnTouchListener { v, me -> onRecyclerTouchDown(recycler, v, me) }
                contestAdapter.touchListener = nestedScrollListener
                rootView.setOnTouchListener(nestedScrollListener)
            } else {
                rootView.setOnTouchListener { v, me -> onRecyclerTouchReset(recycler, v, me) }
            }
        }
    }

    /*
    * Invite
    */
    private inner class InviteHolder(
        private val rootView: View
    ) : SimpleViewHolder(rootView), Listception {
        private val inviteCard =
            rootView.findViewById<ShrinkableConstraintLayout>(R.id.bonus_invite)

        /**
         * Reached from the signup-wall callback; only an Activity context gets the custom
         * transition.
         */
        override fun onClick(v: View?) {
            v?.let {
                v.context?.let {
                    val intent = Intent(v.context, InviteActivity::class.java)
                    v.context.startActivity(intent)
                    (v.context as? Activity)?.overridePendingTransition(
                        R.anim.slide_from_bottom,
                        R.anim.nothing
                    )
                }
            }
        }

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (rootView.findViewById<TextView>(R.id.bonus_title)?.context != null) {
                    val description = rootView.findViewById<TextView>(R.id.bonus_title)
                    description.text = description.context.getString(R.string.bonus_units_invite_title_emoji)
                }
            }

            // onThrottledClick wraps the handler; the signup wall runs the callback only when its
            // own conditions let it through.
            if (inviteCard != null) {
                inviteCard.onThrottledClick { v ->
                    UserManager.promptSignupWall(
                        v.context,
                        "GUEST_CONVERT_BONUS"
                    ) {
                        onClick(v)
                    }
                }
            }

            // Shows the local user's base inviter units; with no local user, the text is set to
            // null.
            rootView.findViewById<TextView>(R.id.description_reward)?.let {
                it.text = UserManager.localUser()?.getBaseInviterUnits()?.toString()
            }
        }

        private fun onRecyclerTouch(
            recycler: SmoothPaginatedRecycler, v: View,
            me: MotionEvent
        ): Boolean {
            recycler.scrollType = 1
            return false
        }

        override fun notifyMainRecycler(recycler: SmoothPaginatedRecycler) {
            rootView.setOnTouchListener { v, me -> onRecyclerTouch(recycler, v, me) }
        }
    }

    /*
    * Social
    * Item_bonus_collection
    */
    private inner class SocialHolder(private val rootView: View) : CollectionViewHolder(rootView),
        Listception {
        /**
         * Declared, with socialAdapter, before init, which attaches both to the nested list.
         */
        private val socialLayoutManager: LinearLayoutManager = LinearLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
        val socialAdapter: SocialAdapter = SocialAdapter()

        init {
            if (rootView.findViewById<TextView>(R.id.bonus_title)?.context != null) {
                val description = rootView.findViewById<TextView>(R.id.bonus_title)
                description.text = description.context.getString(R.string.bonus_units_social_title_emoji)
            }

            val collection = rootView.findViewById<RecyclerView>(R.id.bonus_collection)
            if (collection != null) {
                collection.layoutManager = layoutManager
                collection.adapter = socialAdapter
            }
        }

        override val layoutManager: LinearLayoutManager get() {
            return socialLayoutManager
        }

        /**
         * Forwards the adapter's onResume to the nested social adapter.
         */
        fun resume() {
            socialAdapter.onResume()
        }

        private fun onRecyclerTouchDown(
            recycler: SmoothPaginatedRecycler, v: View,
            me: MotionEvent
        ): Boolean {
            if (me.action == MotionEvent.ACTION_DOWN)
                recycler.scrollType = 0
            return false
        }

        /**
         * Unlike the contest list, this always uses the ACTION_DOWN listener, whatever the item
         * count. It also shares the listener with the nested adapter so that touches on items
         * reach it.
         */
        override fun notifyMainRecycler(recycler: SmoothPaginatedRecycler) {
            val listener =
                View.OnTouchListener { v, me -> onRecyclerTouchDown(recycler, v, me) }
            socialAdapter.nestedScrollListener = listener
            rootView.setOnTouchListener(listener)
        }
    }

    /*
    * Newsletter
    * Item_bonus_newsletter
    */
    private inner class NewsletterHolder(private val rootView: View, private val redeemed: Boolean) :
        SimpleViewHolder(rootView), Listception {
        override fun onClick(v: View?) {
            v?.context?.let {
                JoinNewsletterDialog(it).show()
            }
        }

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (rootView.findViewById<TextView>(R.id.bonus_title)?.context != null) {
                    val description = rootView.findViewById<TextView>(R.id.bonus_title)
                    description.text =
                        description.context.getString(R.string.bonus_units_newsletter_title_emoji)
                }
            }

            // The click first passes through the signup wall and then opens JoinNewsletterDialog.
            rootView.findViewById<View>(R.id.bonus_newsletter)?.setOnClickListener {
                UserManager.promptSignupWall(it.context, "GUEST_CONVERT_BONUS") {
                    onClick(it)
                }
            }
        }

        private fun onRecyclerTouch(
            recycler: SmoothPaginatedRecycler, v: View,
            me: MotionEvent
        ): Boolean {
            recycler.scrollType = 1
            return false
        }

        /**
         * When the stored flag no longer matches the user's newsletterBonus, this position is
         * notified to change and is bound again. With no local user, the comparison is also false,
         * so every refresh notifies.
         */
        fun refresh() {
            val user = UserManager.localUser()
            val redeemedSuccess = user != null && this.redeemed == user.newsletterBonus
            if (!redeemedSuccess) {
                notifyItemChanged(adapterPosition)
            }
        }

        override fun notifyMainRecycler(recycler: SmoothPaginatedRecycler) {
            rootView.setOnTouchListener { v, me -> onRecyclerTouch(recycler, v, me) }
        }
    }

    // Loyalty status card: loads the status behind a loader, renders the level and progress, and
    // opens LoyaltyStatusActivity on click.
    private inner class LoyaltyHolder(private val rootView: View) : SimpleViewHolder(rootView),
        Listception {
        /**
         * Set on every successful load, including a null result; onClick reads it for the
         * analytics bundle.
         */
        var status: LoyaltyStatus? = null
        private var context: Context? = rootView.context
        val contents: ShrinkableConstraintLayout? =
            rootView.findViewById(R.id.bonus_loyalty_units)
        val loader: LoaderView? = rootView.findViewById(R.id.loyalty_status_item_loader)
        val statusView: View = rootView

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val description = rootView.findViewById<TextView>(R.id.bonus_title)

                if (description?.context != null) {
                    description.text =
                        description.context.getString(R.string.bonus_units_loyalty_status_title_emoji)
                }
            }

            if (contents != null) {
                contents.onThrottledClick { v -> onClick(v) }
            }

            // Loads the status at creation; after that the adapter reloads it only when
            // LoyaltyStatusManager reports the data as dirty.
            refresh()
        }

        private fun onRecyclerTouch(
            recycler: SmoothPaginatedRecycler, v: View,
            me: MotionEvent
        ): Boolean {
            recycler.scrollType = 1
            return false
        }

        fun refresh() {
            contents?.setInvisible()
            loader?.scheduleShow()

            // A null status is stored but not bound, so the loader stays visible and contents stay
            // invisible.
            val onSuccess: (LoyaltyStatus?) -> Unit = {
                status = it

                if (it != null) {
                    bindStatus(it, statusView)
                    loader?.hide()
                    contents?.visibility = View.VISIBLE
                }
            }

            context?.let {
                // On failure the loader is hidden and an error dialog is shown, while contents
                // stay invisible.
                val onError: (String, String, Int) -> Unit = { errDomain, errMessage, errorCode ->
                    loader?.hide()
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(it, errDomain, errMessage, errorCode)
                }

                LoyaltyStatusManager.getLoyaltyStatus(it, onSuccess, onError)
            }
        }

        /**
         * Returns at once if the view has no context; all text and images come from one
         * LoyaltyStatusRenderer built for the status.
         */
        fun bindStatus(status: LoyaltyStatus, view: View?) {
            val context = view?.context ?: return

            val renderer = LoyaltyStatusRenderer(context, status)

            view.findViewById<RoundCornerShrinkable>(R.id.bonus_loyalty_units).accepts(
                context.createDrawable(R.drawable.background_loyalty_status)
            )

            view.findViewById<LoyaltyProgressBar>(R.id.bonus_loyalty_progress_bar).renderProgressBar(
                status,
                renderer,
                true,
                false,
                true
            )

            view.findViewById<TextView>(R.id.bonus_units_loyalty_level).let {
                it.text = renderer.bonusUnitsTitle
            }

            view.findViewById<ImageView>(R.id.bonus_units_loyalty_hex).let {
                it.setImageDrawable(context.createDrawable(renderer.bonusUnitsTitleHex))
            }
        }

        override fun notifyMainRecycler(recycler: SmoothPaginatedRecycler) {
            rootView.setOnTouchListener { v, me -> onRecyclerTouch(recycler, v, me) }
        }

        /**
         * If the status has not loaded, the analytics bundle is null; the activity still opens and
         * fades in when the context is an Activity.
         */
        override fun onClick(v: View?) {
            val bundle = status?.createBundle()
            context?.let { Analytics.logEvent("LOYALTY_STATUS_BONUS_UNITS_CLICKED", bundle, it) }

            val intent = Intent(context, LoyaltyStatusActivity::class.java)
            context?.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
        }
    }

    // Type ids only need to be distinct because they are compared as view types.
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_DAILY_PLAY = 2
        private const val TYPE_COMPLETED = 3
        private const val TYPE_INVITE = 4
        private const val TYPE_SOCIAL = 5
        private const val TYPE_NEWSLETTER = 6
        private const val TYPE_LOYALTY = 7
        private const val TYPE_INVITE_SPECIAL = 8
        private const val TYPE_UNITS = 9

        /**
         * Public key, unlike the private type ids, so other classes can read it.
         */
        const val NEWSLETTER_EXTRA: String = "newsletter_extra"
    }
}
