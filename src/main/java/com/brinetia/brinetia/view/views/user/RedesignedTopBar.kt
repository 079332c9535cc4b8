/*
 * Top bar of the main screen. It holds a row of button slots, each bound to one item kind from
 * TopBarConfiguration (kinds 0 to 5 in bindButton), and a tray that slides open to show that
 * kind's drop-down. setUpTopBar binds every configured kind and wires the tray backdrop and an
 * upward fling to collapseTray. bindButton fills one slot's icon and number and attaches a click
 * listener that opens the kind's drop-down layout. updateLayout animates the tray through listener
 * classes that get this view, and collapseTray and updateLayout share trayState and dropDownState
 * to decide what may run.
 */
package com.brinetia.brinetia.view.views.user

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.layout.constraintLayout.FlingView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.DropDownItem
import unnamed.PageView
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.TopBarAnimatorListener
import unnamed.TopBarEndListener
import com.brinetia.brinetia.viewModel.implementation.main.TopBarConfiguration
import com.brinetia.brinetia.model.models.user.User

class RedesignedTopBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object TopBarButtonIds {
        /**
         * Maps a slot position to its layout id; positions beyond 4 fall back to the first slot,
         * so 7 gives top_bar_button_1.
         */
        fun getButtonId(index: Int): Int = when(index) {
            0 -> R.id.top_bar_button_1
            1 -> R.id.top_bar_button_2
            2 -> R.id.top_bar_button_3
            3 -> R.id.top_bar_button_4
            4 -> R.id.top_bar_button_5
            else -> R.id.top_bar_button_1
        }

        /**
         * Layout id of the slot showing the given item kind, or 0 when the current configuration
         * has no button of that kind.
         */
        fun getLayoutIdOfTopBarButton(type: Int): Int {
            // The kind's position in the configuration is its slot. For example, configuration [0,
            // 1, 2, 3] and kind 2 give top_bar_button_3.
            val index = TopBarConfiguration.getConfiguration().indexOf(type)
            if (index < 0) return 0
            return getButtonId(index)
        }
    }

    /**
     * Item kind for each slot, in slot order; the position of a kind in this list is the slot
     * index used throughout.
     */
    val buttonIndices = TopBarConfiguration.getConfiguration()
    // Lazily find the button layouts
    private val buttonLayoutsLazy = lazy {
        // The lookup is deferred because an inflated layout gets its children after the
        // constructor runs. mapNotNull drops ids that are not found, so the list can be shorter
        // than buttonIndices, which bindButton checks.
        buttonIndices.indices.mapNotNull { index ->
            findViewById<ConstraintLayout>(TopBarButtonIds.getButtonId(index))
        }
    }
    private val buttonLayouts: List<ConstraintLayout> by buttonLayoutsLazy

    /**
     * Only one tray animation runs at a time; updateLayout cancels the previous one before
     * replacing it.
     */
    private var trayAnimator: ValueAnimator? = null
    /**
     * Start value of each tray animation; updateLayout ignores a request for this same value, and
     * collapseTray treats 0 as nothing to close.
     */
    internal var trayState = 0
    /**
     * Drop-down of the last updateLayout call; collapseTray passes -1.
     */
    @JvmField var currentDropDown = -1
    /**
     * updateLayout sets 1 when moving to state 0 and 3 otherwise; collapseTray refuses while it
     * holds either value.
     */
    @JvmField var dropDownState = 0
    /**
     * Width threshold in pixels at which the number text switches to auto-size; it is computed on
     * the first bind and then kept.
     */
    private var buttonWidthCache = 0
    var dropDown: PageView? = null

    val currentDailyPlayStreak: Int
        get() {
            // Reads the value back from the number text of the kind 0 slot; text that does not
            // parse as an integer gives 0.
            val i = buttonIndices.indexOfFirst { it == 0 }
            val dailyPlayCount = buttonLayouts[i].findViewById<TextView>(R.id.number)
            return dailyPlayCount.text.toString().toIntOrNull() ?: 0
        }

    val currentLoyaltyStatusImage: Int
        get() {
            // Kind 5 is bound with the loyalty icon id as its value and no total, so this parses
            // that id from the text, or returns 0 when the kind is not shown.
            val i = buttonIndices.indexOfFirst { it == 5 }
            if (i < 0) return 0
            val loyaltyStatusCount = buttonLayouts[i].findViewById<TextView>(R.id.number)
            return loyaltyStatusCount.text.toString().toIntOrNull() ?: 0
        }

    fun setUpTopBar(activity: MainActivity) {
        // Nothing is bound without a local user.
        val user: User? = UserManager.getLocalUser()
        if(user == null)
            return

        // Iterates item kinds, not slot positions; bindButton finds the slot for each kind itself.
        for(index in buttonIndices)
            bindButton(index, user, activity)

        val trayBack: View? = activity.findViewById(R.id.tray_back)
        // The backdrop starts hidden; updateLayout makes it visible.
        trayBack?.visibility = GONE
        // Both the backdrop tap and the upward fling go through collapseTray, so they are ignored
        // whenever it returns false.
        trayBack!!.setOnClickListener { collapseTray() }

        val tray: FlingView = activity.findViewById(R.id.tray)
        tray.onFlingUp = {
            collapseTray()
        }
    }

    fun setUpContestItem(activity: MainActivity) {
        val user: User? = UserManager.getLocalUser()
        if(user == null)
            return

        // Rebinds only kind 1, the contest slot, leaving the other slots as they are.
        bindButton(index = 1, user, activity)
    }

    fun bindButton(index: Int, user: User, mainActivity: MainActivity) {
        // Each kind yields an icon, a colour attribute, a value, a total (0 for none) and a
        // drop-down layout; an unknown kind returns without touching any view.
        val dropDownItem = when (index) {
            0 -> {
                val streak = BadgeManager2.getPreviousStreak(mainActivity, user, true)
                DropDownItem(
                    R.drawable.icon_daily_play,
                    R.attr.dailyPlayMainProgress,
                    streak,
                    0,
                    R.layout.drop_down_daily_play
                )
            }
            1 -> {
                val contest = ContestManager.relevantContest
                DropDownItem(
                    R.drawable.icon_contests,
                    R.attr.contestAccent,
                    contest?.getCompletedCriteria() ?: 0,
                    contest?.getTotalCriteria() ?: 0,
                    R.layout.drop_down_contests
                )
            }
            2 -> {
                // Negative badge counts show as 0.
                val badgeCount: Int = user.numBadges.coerceAtLeast(0)
                DropDownItem(
                    R.drawable.icon_badges,
                    R.attr.badgeAccent,
                    badgeCount,
                    0,
                    R.layout.drop_down_badges
                )
            }
            3 -> {
                DropDownItem(
                    R.drawable.icon_units,
                    R.attr.unitOuter,
                    user.credits,
                    0,
                    R.layout.drop_down_ledger
                )
            }
            4 -> {
                DropDownItem(
                    R.drawable.icon_loyalty_gems,
                    R.attr.loyaltyGemColor,
                    user.gems,
                    0,
                    R.layout.drop_down_gems_ledger
                )
            }
            5 -> {
                // The icon id is also passed as the item's value, which is what
                // currentLoyaltyStatusImage reads back.
                val level = LoyaltyStatusManager.getCurrentLoyaltyStatusLevel(user, true)
                val loyaltyIcon = TopBarConfiguration.getLoyaltyStatusImage(level)
                DropDownItem(loyaltyIcon, R.attr.loyaltyGemColor, loyaltyIcon, 0, R.layout.drop_down_loyalty_status)
            }
            else -> null
        }

        if(dropDownItem == null)
            return

        // Returns when the kind is not configured or its slot layout was not found.
        val i = buttonIndices.indexOf(index)
        if(i < 0 || i >= buttonLayouts.size)
            return

        val button = buttonLayouts[i]
        val image = button.findViewById<ImageView>(R.id.image)
        val number = button.findViewById<TextView>(R.id.number)
        val shrinkable = button.findViewById<ShrinkableConstraintLayout>(R.id.shrink)
        val tray = mainActivity.findViewById<ConstraintLayout>(R.id.tray)

        // 24dp image on the gems button
        if(index == 4) {
            // The dp size becomes pixels, and requestLayout applies the changed params.
            image?.layoutParams?.apply {
                height = ScreenUtils.getPixels(context, 24)
                width = ScreenUtils.getPixels(context, 24)
            }
            image?.requestLayout()
        }

        number?.apply {
            // Auto-size is switched off and the size reset to 24dp first, so a slot that
            // auto-sized on an earlier bind starts again from full size.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        }
        image?.setImageResource(dropDownItem.iconRes)

        if(dropDownItem.secondary == 0) {// Items without a total show only the value
            number?.text = "${dropDownItem.value}"
        } else {
            // For example, value 3 and total 5 give a spannable built from slash_number with "5"
            // as its default placeholder, formatted with colorHintText.
            val numberInSlash = "${dropDownItem.value}::1"
            if(number != null) {
                val slashNumberPlaceholder = context.getString(R.string.slash_number)
                val defaultString = SpannableTextUtils.replaceDefaultPlaceholder(slashNumberPlaceholder, "${dropDownItem.secondary}")
                val spannable = SpannableTextUtils.formatPlaceholder(mainActivity, numberInSlash, defaultString, R.attr.colorHintText, false, false, 0, 0.66f)
                number.text = spannable
            }
        }

        number?.apply {
            // The item colour is applied only outside light mode.
            if(!AppState.isLightMode) setTextColor(mainActivity.getAttrColor(dropDownItem.colorAttr))

            // measure(0, 0) uses unspecified specs, giving the text's natural width for the
            // threshold check.
            measure(0, 0)
            val measuredWidth = measuredWidth
            if(buttonWidthCache <= 0) {
                val parentWidth = ScreenUtils.getScreenWidthPixels(mainActivity)
                // Example at one pixel per dp on a 1080px screen: with five or more slots, (1080 -
                // 60) / 4 - 45 = 210; with fewer, 1080 / 4 - 45 = 225.
                buttonWidthCache = ((if(TopBarConfiguration.getConfiguration().size >= 5) (parentWidth - ScreenUtils.getPixels(mainActivity, 60)) / 4 else parentWidth / 4) - ScreenUtils.getPixels(mainActivity, 45))
            }

            // Text at least as wide as the threshold auto-sizes between 8 and 24 in steps of 1,
            // where unit 1 is dip.
            if(measuredWidth >= buttonWidthCache) TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 24, 1, 1)

            invalidate()
        }

        // With more than four slots, the contest number is set to 18dp after the auto-size step.
        if(index == 1 && buttonIndices.size > 4) number?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)

        // removeImageOnCancel is set in every case, but a layoutRes of 0 leaves the button without
        // a click listener.
        shrinkable?.removeImageOnCancel = true
        if (dropDownItem.layoutRes == 0)
            return

        shrinkable?.setOnClickListener(TopBarDropDownClickListener(this, index, mainActivity, tray, dropDownItem.layoutRes))
    }

    fun setSelectedTab(index: Int) {
        // Index -1 gives full opacity to every slot; otherwise every slot except the given kind's
        // is dimmed to 0.35.
        val i = buttonIndices.indexOf(index)
        val button = if (index >= 0 && index <= buttonIndices.size) buttonLayouts[i] else null
        buttonLayouts.forEach {
            if(it != button && index != -1) it.alpha = 0.35f
            else it.alpha = 1f
        }
    }

    fun updateLayout(mainActivity: MainActivity, toState: Int, targetOffset: Int) {
        // A request for the current state does nothing, and currentDropDown and dropDownState stay
        // as they were.
        if(toState == trayState) {
            return
        }

        this.currentDropDown = targetOffset
        dropDownState = if(toState == 0) 1 else 3

        trayAnimator?.cancel()
        // The target is given in dp and converted to pixels; toState 0 animates back to 0.
        trayAnimator = ValueAnimator.ofInt(trayState, ScreenUtils.getPixels(context, toState))
        trayAnimator?.duration = 300L
        trayAnimator?.repeatCount = 0

        val tray: ConstraintLayout? = mainActivity.findViewById(R.id.tray)
        val trayBack: View? = mainActivity.findViewById(R.id.tray_back)
        // params is null when the tray is missing or its params are not margin params, and the
        // listener receives that null as is.
        val params = (tray?.layoutParams as? ViewGroup.MarginLayoutParams)
        val translation = ScreenUtils.getPixels(context, -335).toFloat()

        trayAnimator?.addUpdateListener(TopBarAnimatorListener(this, trayBack, translation, params, tray))
        trayAnimator?.addListener(TopBarEndListener(this, trayBack))

        // The backdrop becomes visible before every animation, including a closing one.
        trayBack?.visibility = VISIBLE
        trayAnimator?.start()
    }

    /**
     * Opens the drop-down of the given item kind as if the user tapped its button. The kind must
     * be shown, or indexOf gives -1 and the lookup fails.
     */
    fun clickButton(buttonType: Int) {
        buttonLayouts[buttonIndices.indexOf(buttonType)].findViewById<ShrinkableConstraintLayout>(R.id.shrink).performClick()
    }

    /** Closes an open tray; false when it was closed already or still moving. */
    fun minimize(): Boolean = collapseTray()

    /**
     * These single-kind rebinds cover kind 0 (daily play), kind 2 (badges) and kind 5 (loyalty
     * status).
     */
    fun setUpDailyPlayItem(activity: MainActivity, user: User) = bindButton(0, user, activity)

    fun setUpBadgesItem(activity: MainActivity, user: User) = bindButton(2, user, activity)

    fun setUpLoyaltyStatusItem(activity: MainActivity, user: User) = bindButton(5, user, activity)

    /** Rebinds every shown button from the given user. */
    fun updateButtonTexts(activity: MainActivity, user: User) {
        for (index in buttonIndices)
            bindButton(index, user, activity)
    }

    fun clickDailyPlayButton() {
        // Same as clickButton(0), with the same need for kind 0 to be shown.
        val i = buttonIndices.indexOf(0)
        buttonLayouts[i].findViewById<ShrinkableConstraintLayout>(R.id.shrink).performClick()
    }

    fun collapseTray(): Boolean {
        // Refused while the tray is closed or while dropDownState still holds a value set by
        // updateLayout; the caller then sees false.
        if(trayState == 0 || dropDownState == 1 || dropDownState == 3) {
            return false
        }
        // Undims all slots before closing.
        setSelectedTab(-1)
        val activity = context as? MainActivity
        // The tray animates only when this view's context is a MainActivity, yet true is returned
        // either way.
        if(activity != null)
            updateLayout(activity, 0, -1)
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running tray animation and destroys any assigned drop-down page; a null dropDown
        // is skipped.
        trayAnimator?.cancel()
        dropDown?.onDestroy()
    }
}
