/*
 * Drives a bonus screen list whose rows come from itemTypes, built once from feature flags, a
 * device check, the referral boost and the contest list. onCreateViewHolder maps each type to an
 * inner holder and keeps references to the newest daily play, social, collection, loyalty and
 * newsletter holders, so refreshHolders and updateCollection can update those rows in place.
 * Scroll positions of the horizontal lists are saved when a row is recycled and restored on its
 * next bind. Once the adapter is attached to a SmoothPaginatedRecycler, every bind hands it to
 * Listception holders, which install touch listeners.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.scroll.recyclerView.PercentLinearLayoutManager
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.contest.ContestAdapter
import com.brinetia.brinetia.recycler.viewHolder.bonus.BonusUnitsViewHolder
import com.brinetia.brinetia.util.security.TamperCheck
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel
import unnamed.BadgeErrorListener
import unnamed.BonusHolder
import unnamed.BonusListHolder
import unnamed.CollectionTracker
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import unnamed.FeatureFlags
import unnamed.HeaderConfig
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import unnamed.ReferralBearsHolder
import unnamed.ViewUtils

@Keep
class BonusAdapter(val referralBoost: ReferralBoost?) :
    RecyclerView.Adapter<BonusHolder>() {
    /**
     * Set only by onAttachedToRecyclerView. It stays null when the parent is another RecyclerView
     * type, and then onBindViewHolder gives no row a touch listener.
     */
    var smoothRecycler: SmoothPaginatedRecycler? = null

    /**
     * Each reference is assigned when onCreateViewHolder creates that row type and is replaced by
     * any later creation, so the refresh methods act on the newest holder of each kind.
     */
    var dailyPlayHolder: DailyPlayHolder? = null
    var socialHolder: SocialHolder? = null
    var newsletterHolder: NewsletterHolder? = null
    var loyaltyHolder: LoyaltyHolder? = null
    var collectionHolder: CollectionHolder? = null

    /**
     * One saved layout state per row type: written in onViewRecycled, consumed by the next bind of
     * that type, then set back to null.
     */
    var savedCollectionState: Parcelable? = null
    var savedSocialState: Parcelable? = null

    /**
     * Read by getItemCount and getItemViewType. Because it is computed once, later changes to
     * flags, the device check or the contest list only appear if this list is reassigned.
     */
    var itemTypes: List<Int> = buildItemTypes()

    /**
     * listOfNotNull drops rows whose condition fails. For example, an active boost with loyalty
     * allowed and contests present gives [1, 8, 7, 2, 3, 5, 6], while no boost gives [1, 7, 2, 3,
     * 4, 5, 6]. The referral row 8 and the invite row 4 never appear together.
     */
    fun buildItemTypes(): List<Int> {
        val showLoyaltySetting = FeatureFlags.isEnabled("loyalty_status")
        val canShowLoyalty = showLoyaltySetting && !TamperCheck.isSuspiciousDevice()
        // A null referralBoost does not equal true, so it counts as inactive.
        val canShowReferralBoost = referralBoost?.isActive() == true

        // Row view types, in display order
        return listOfNotNull(
                1, // header
                if (canShowReferralBoost) 8 else null, // referral bears
                if (canShowLoyalty) 7 else null, // loyalty
                2, // daily play
                if (!ContestManager.isEmpty) 3 else null, // contests
                if (!canShowReferralBoost) 4 else null, // invite
                5, // social
                6 // newsletter
        )
    }

    /**
     * Passes the collection holder's inner list, possibly null, to CollectionTracker. It does
     * nothing until a collection row exists, and refreshHolders does not call it.
     */
    fun updateCollection() {
        collectionHolder?.let {
            CollectionTracker.track(it.collectionList)
        }
    }

    private fun updateSocial() {
        socialHolder?.apply {
            // removeCallbacksAndMessages(null) clears every pending callback and message on the
            // handler reached through BonusSocialAdapter. This runs only when a social holder
            // exists.
            BonusSocialAdapter.handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Restarts the badge fetch of the daily play row, if one has been created.
     */
    private fun updateRedeemed() {
        dailyPlayHolder?.loadDailyPlay()
    }

    private fun updateNewsletter() {
        newsletterHolder?.let {
            val user = UserManager.getLocalUser()
            // The row is out of date when the user's newsletter flag differs from the flag its
            // layout was chosen with, e.g. created unredeemed and the user now has the bonus. With
            // no local user, realRedeemed is false, so the row is notified on every refresh.
            val realRedeemed = (user != null && it.redeemed == user.isNewsletterBonus)
            // Rebuild the row so the matching newsletter layout is used
            if (!realRedeemed) notifyItemChanged(it.adapterPosition)
        }
    }

    private fun updateLoyalty() {
        // The dirty flag is cleared as it is read, so one request triggers only one reload.
        val force = LoyaltyStatusManager.isLoyaltyStatusBonusUnitsDirty()
        // If no loyalty holder exists, the flag is still read, so that request brings no reload.
        if (force) {
            loyaltyHolder?.loadLoyaltyStatus()
        }
    }

    /**
     * Runs the social, daily play, newsletter and loyalty updates in that order; each one skips
     * silently when its row was never created.
     */
    fun refreshHolders() {
        updateSocial()
        updateRedeemed()
        updateNewsletter()
        updateLoyalty()
    }

    /**
     * Saves the horizontal list position before release, so the next bind of the same row type can
     * restore it.
     */
    override fun onViewRecycled(holder: BonusHolder) {
        when (holder) {
            is SocialHolder -> {
                savedSocialState = holder.layoutManager.onSaveInstanceState()
            }
            is CollectionHolder -> {
                savedCollectionState = holder.layoutManager.onSaveInstanceState()
            }
            else -> {}
        }
        // release runs for every holder type, after any state has been saved.
        holder.release()
    }

    override fun onBindViewHolder(parent: BonusHolder, position: Int) {
        parent.clearBinding()

        when (parent) {

            is SocialHolder -> {
                savedSocialState?.let {
                    parent.layoutManager.onRestoreInstanceState(it)
                }
                // Cleared after use, so a later bind does not restore the same state again.
                savedSocialState = null
            }
            is CollectionHolder -> {
                savedCollectionState?.let {
                    parent.layoutManager.onRestoreInstanceState(it)
                }
                savedCollectionState = null
            }
            is ReferralBearsHolder -> {
                // Skipped when there is no referral boost or no local user. Otherwise the title
                // text and countdown timer are rebuilt on each bind, and the timer is stored on
                // the holder.
                referralBoost?.let { referralBoost ->
                    val user = UserManager.getLocalUser() ?: return@let
                    val tvInviteTitle = parent.view.findViewById<TextView>(R.id.inviteTitle)
                    tvInviteTitle.text = InviteViewModel.getInviteSpecialTitleText(
                        parent.view.context, user, referralBoost, 13,
                        14
                    )
                    parent.timer = InviteViewModel.getInviteSpecialTimer(
                        parent.inviteTimer,
                        referralBoost,
                        parent.onExpired
                    )
                }
            }
        }

        // Runs on every bind, so touch listeners are recreated each time; holders that are not
        // Listception get none.
        smoothRecycler?.let {
            (parent as? Listception)?.notifyMainRecycler(it)
        }
    }

    /**
     * Type 6, and any type without its own branch, falls through to the newsletter row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusHolder {
        return when (viewType) {
            1 -> HeaderHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recycler_header, parent, false)
            )
            // Collection and social rows inflate the same layout; they differ only in the inner
            // adapter and layout manager their holders attach.
            3 -> CollectionHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bonus_collection, parent, false)
            ).also {
                collectionHolder = it
            }
            8 ->
                ReferralBearsHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_bonus_special_offer_referral_bears, parent, false),
                    RefreshAction(this)
                )
            4 -> InviteHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bonus_invite, parent, false)
            )
            2 -> DailyPlayHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bonus_daily, parent, false)
            ).also {
                dailyPlayHolder = it
            }
            5 -> SocialHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bonus_collection, parent, false)
            ).also {
                socialHolder = it
            }
            7 -> LoyaltyHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bonus_loyalty, parent, false)
            ).also {
                loyaltyHolder = it
            }
            9 -> BonusUnitsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bonus_units, parent, false)
            )
            else -> {
                // The newsletter layout is picked once, here, from the user's current flag, and
                // the holder records that choice for updateNewsletter. With no local user, the
                // unredeemed layout is used.
                val isRedeemed = (UserManager.getLocalUser()?.isNewsletterBonus == true)
                val body = LayoutInflater.from(parent.context).inflate(
                    if (isRedeemed) R.layout.item_bonus_newsletter_redeemed else R.layout.item_bonus_newsletter,
                    parent,
                    false
                )
                NewsletterHolder(body, isRedeemed).also {
                    newsletterHolder = it
                }
            }
        }
    }

    /**
     * Positions index itemTypes directly, so the row order is exactly the order buildItemTypes
     * returns.
     */
    override fun getItemCount() = itemTypes.size

    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The as? cast yields null for any other RecyclerView, which leaves rows without touch
        // forwarding.
        smoothRecycler = recyclerView as? SmoothPaginatedRecycler
    }

    inner class SocialHolder(val view: View) : BonusListHolder(view), Listception {

        /**
         * Kept as a field so onViewRecycled and onBindViewHolder can save and restore its scroll
         * state.
         */
        val layoutManager =
            LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)

        val socialAdapter = BonusSocialAdapter()

        init {
            view.findViewById<TextView>(R.id.bonus_title)?.apply {
                context?.let {
                    text = it.getString(R.string.bonus_units_social_title_emoji)
                }
            }

            // If the layout lacks the list view, neither the layout manager nor the adapter is
            // attached.
            view.findViewById<RecyclerView>(R.id.bonus_collection)?.apply {
                layoutManager = this@SocialHolder.layoutManager
                adapter = this@SocialHolder.socialAdapter
            }
        }

        override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
            // Each bind builds a new listener shared by the inner adapter and the row view. The
            // second argument differs per row: header 7, invite 3, daily play 2, loyalty 4,
            // newsletter 5, social 6, collection 0 or 1.
            val touchListener = RecyclerScrollTouchListener(recyclerView, 6)
            socialAdapter.touchListener = touchListener
            view.setOnTouchListener(touchListener)
        }
    }

    inner class CollectionHolder(val view: View) : BonusListHolder(view), Listception {
        /**
         * Null when the layout has no list view; then nothing is attached, and updateCollection
         * passes null.
         */
        var collectionList: RecyclerView? = view.findViewById(R.id.bonus_collection)

        val layoutManager =
            PercentLinearLayoutManager(view.context)
        val contestAdapter = ContestAdapter()

        init {
            view.findViewById<TextView>(R.id.bonus_title)?.apply {
                context?.let {
                    // On API N and above the emoji title is used; below it, the plain title.
                    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        it.getString(R.string.bonus_units_contest_title_emoji)
                    } else it.getString(R.string.bonus_units_contest_title)
                }
            }
            collectionList?.apply {
                layoutManager = this@CollectionHolder.layoutManager
                adapter = contestAdapter
            }
        }

        override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
            // With more than one contest, the listener is shared with the inner adapter. Otherwise
            // only the row view gets one, and the inner adapter's listener stays as it was.
            if (contestAdapter.itemCount > 1) {
                val touchListener = RecyclerScrollTouchListener(recyclerView, 0)
                contestAdapter.touchListener = touchListener
                view.setOnTouchListener(touchListener)
            } else view.setOnTouchListener(RecyclerScrollTouchListener(recyclerView, 1))
        }
    }

    inner class HeaderHolder(val view: View) : BonusHolder(view), Listception {
        init {
            view.findViewById<TextView>(R.id.title)?.apply {
                context?.let {
                    text = it.getString(R.string.bonus_units_title)
                }
                // The title is hidden when HeaderConfig says so; the line view is hidden in every
                // case.
                if (HeaderConfig.isTitleHidden()) visibility = View.GONE
            }
            view.findViewById<View>(R.id.line)?.let {
                ViewUtils.hide(it)
            }
        }

        override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
            view.setOnTouchListener(RecyclerScrollTouchListener(recyclerView, 7))
        }
    }

    inner class InviteHolder(val view: View) : BonusHolder(view), Listception {
        init {
            val button = view.findViewById<ShrinkableConstraintLayout>(R.id.bonus_invite)

            // Below API N the layout's own title text is left unchanged; the daily play, loyalty
            // and newsletter rows follow the same rule.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.findViewById<TextView>(R.id.bonus_title)?.apply {
                    context?.let {
                        text = it.getString(R.string.bonus_units_invite_title_emoji)
                    }
                }
            }
            button?.let { ViewUtils.setOnShrinkClick(it, InviteClickListener(this)) }

            view.findViewById<TextView>(R.id.description_reward)?.apply {
                // The invite count is read once, when the holder is created, not on later binds.
                // With no local user the text is set to null.
                text = UserManager.getLocalUser()?.inviteCount?.toString()
            }
        }

        override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
            view.setOnTouchListener(RecyclerScrollTouchListener(recyclerView, 3))
        }
    }

    inner class DailyPlayHolder(val view: View) : BonusHolder(view), Listception {

        var context: Context? = view.context

        var timedDailyPlay = true

        val dailyContainer =
            view.findViewById<ShrinkableConstraintLayout?>(R.id.bonus_daily)
        val dailyLoader = view.findViewById<LoaderView?>(R.id.daily_play_item_loader)

        val root: View = view

        var badgeCallback: BadgeErrorListener? = null
        var badgeLoadCallback: Function1<*, *>? = null


        init {
            // Reads the timed option of the daily play flag, passing true as the fallback to
            // getBoolean.
            timedDailyPlay = FeatureFlags.get("daily_play")
                .getBoolean("timed", true)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.findViewById<TextView>(R.id.bonus_title)?.apply {
                    context?.let {
                        text = it.getString(R.string.bonus_units_daily_play_title_emoji)
                    }
                }
            }

            dailyContainer?.setOnClickListener(BonusClickListener(this, 0))

            // Loading starts as soon as the holder is built; refreshHolders starts it again
            // through updateRedeemed.
            loadDailyPlay()
        }

        /**
         * Hides the container and schedules the loader before fetching. With a null context, the
         * container stays hidden and no fetch starts.
         */
        fun loadDailyPlay() {
            dailyContainer?.let { ViewUtils.hide(it) }
            dailyLoader?.scheduleShow()

            val loadCallback = DailyPlayBonusBinder(this)
            // Each call replaces the earlier callbacks in these fields with new ones.
            badgeLoadCallback = loadCallback
            context?.let {
                val errorCallback = DailyPlayErrorHandler(this, it)
                badgeCallback = errorCallback

                BadgeManager2.fetchBadges(
                    it,
                    loadCallback,
                    errorCallback
                )
            }
        }

        override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
            view.setOnTouchListener(RecyclerScrollTouchListener(recyclerView, 2))
        }
    }

    inner class LoyaltyHolder(val view: View) : BonusHolder(view), Listception {
        var context: Context? = view.context
        val loyaltyContainer = view.findViewById<ShrinkableConstraintLayout?>(R.id.bonus_loyalty_units)
        val loyaltyLoader = view.findViewById<LoaderView?>(R.id.loyalty_status_item_loader)
        val root: View = view

        var loyaltyStatus: LoyaltyStatus? = null

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.findViewById<TextView>(R.id.bonus_title)?.apply {
                    context?.let {
                        text = it.getString(R.string.bonus_units_loyalty_status_title_emoji)
                    }
                }
            }

            loyaltyContainer?.let {
                ViewUtils.setOnShrinkClick(it, LoyaltyStatusClickListener(this))
            }

            // Runs once on creation; later reloads come from updateLoyalty when the dirty flag is
            // set.
            loadLoyaltyStatus()
        }

        /**
         * Follows the loadDailyPlay pattern: hide, schedule the loader, then query
         * LoyaltyStatusManager with a new binder and error handler. Nothing is fetched while
         * context is null.
         */
        fun loadLoyaltyStatus() {
            loyaltyContainer?.let { ViewUtils.hide(it) }
            loyaltyLoader?.scheduleShow()

            val binder = LoyaltyBinder(this)
            context?.let {
                LoyaltyStatusManager.getLoyaltyStatus(
                    it,
                    binder,
                    LoyaltyErrorHandler(this, it)
                )
            }
        }

        override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
            view.setOnTouchListener(RecyclerScrollTouchListener(recyclerView, 4))
        }
    }

    inner class NewsletterHolder(
        val view: View,
        val redeemed: Boolean
    ) : BonusHolder(view), Listception {
        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.findViewById<TextView>(R.id.bonus_title)?.apply {
                    context?.let {
                        text = it.getString(R.string.bonus_units_newsletter_title_emoji)
                    }
                }
            }
            view.findViewById<View>(R.id.bonus_newsletter)?.apply {
                // Clicks go to BonusClickListener with 1, while the daily play row uses 0.
                setOnClickListener(BonusClickListener(this@NewsletterHolder, 1))
            }
        }

        override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
            view.setOnTouchListener(RecyclerScrollTouchListener(recyclerView, 5))
        }
    }

    companion object
}
