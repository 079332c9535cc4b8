package com.brinetia.brinetia.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.avatars.AvatarManager
import com.brinetia.brinetia.contests.ContestsView
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.ledger.GemsLedgerView
import com.brinetia.brinetia.ledger.UnitLedgerView
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.FlingView
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

@SuppressLint("ClickableViewAccessibility")
class RedesignedTopBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        const val NONE = -1

        private const val TEXT_MAX_SIZE = 24
        private const val SPECIAL_CONTEST_TEXT_SIZE = TEXT_MAX_SIZE - 6f
        private const val TEXT_MIN_SIZE = 8
        private const val TEXT_STEP_SIZE = 1 //step granularity
        private const val TEXT_EXTRA_SPACING = 45
        private const val ALPHA_FADED = 0.35f
        private const val ALPHA_FULL = 1f

        const val TRAY_SIZE = 335

        const val TRAY_DURATION = 300L
        private const val CLOSED = 0 //not animating, closed
        private const val CLOSING = 1 //is currently animating, but to closed
        private const val OPEN = 2 //not animating, open
        private const val OPENING = 3 //is currently animating, but to open

        private fun getButtonViewId(index: Int): Int {
            return when (index) {
                1 -> R.id.top_bar_button_2
                2 -> R.id.top_bar_button_3
                3 -> R.id.top_bar_button_4
                4 -> R.id.top_bar_button_5
                else -> R.id.top_bar_button_1
            }
        }

        fun getLayoutIdOfTopBarButton(type: Int): Int {
            val configuration = TopBarConfiguration.configuration
            val index = configuration.indexOf(type)
            val size = configuration.size
            if (index < 0 || size < index) return 0
            return getButtonViewId(index)
        }
    }

    private var traySlider: ValueAnimator? = null
    private var trayState = CLOSED
    private var trayValue = 0

    private var maxTextWidth = 0
    private val buttonList = TopBarConfiguration.configuration
    private val buttonLayouts by lazy {
        val list = mutableListOf<ConstraintLayout>()
        for (i in 0 until buttonList.size) {
            findViewById<ConstraintLayout>(getButtonViewId(i))?.let { list.add(it) }
        }
        list
    }
    internal var currentTray = NONE
    internal var currentView: MainView? = null

    /**
     * Opening targets -TRAY_SIZE and closing targets 0. Only the target of 0 counts as closing;
     * any other value counts as opening.
     */
    internal fun animateTray(activity: MainActivity, endValue: Int, buttonType: Int) {
        if (endValue == trayValue) return //we don't want to start any animation if we want the value the tray is currently at
        currentTray = buttonType

        trayState = if (endValue == 0) {
            CLOSING
        } else {
            OPENING
        }
        traySlider?.cancel()
        // The animation runs from the current pixel value, so a cancelled slide picks up where it
        // stopped instead of jumping. endValue is given in dp and converted to pixels here.
        traySlider = ValueAnimator.ofInt(trayValue, ScreenUtils.getPixels(context, endValue))
        traySlider?.apply {
            duration = TRAY_DURATION
            repeatCount = 0
        }

        //grab the lay out we are setting
        val layout = activity.findViewById<ConstraintLayout?>(R.id.tray)
        val background = activity.findViewById<View>(R.id.tray_back)
        val layoutParams = layout?.layoutParams as? ViewGroup.MarginLayoutParams
        // trayMax is negative because the open tray sits at a negative bottom margin. Dividing
        // trayValue by it therefore gives a positive fraction between 0 and 1.
        val trayMax = ScreenUtils.getPixels(context, -TRAY_SIZE).toFloat() //get pixel size only once for optimization

        traySlider?.addUpdateListener {
            trayValue = it.animatedValue as Int
            //adjust background alpha here
            background?.alpha = trayValue / trayMax / 2
            // The params must be reassigned to the layout on every frame, or the new margin is
            // never applied.
            layoutParams?.bottomMargin = trayValue
            layout?.layoutParams = layoutParams
        }

        traySlider?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {

            }

            override fun onAnimationEnd(p0: Animator?) {
                // A margin within 3 px of zero counts as closed. This gives a small tolerance so
                // the tray doesn't report open when it has only nearly reached 0.
                if (trayValue < -3 || 3 < trayValue) {
                    trayState = OPEN
                } else {
                    // The background is hidden only once the tray has finished closing. It is made
                    // visible before the animation starts, so it can fade in.
                    background.visibility = View.GONE
                    trayState = CLOSED
                }
            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {

            }

        })
        // Made visible before start() so the first animation frame can already fade it in.
        background?.visibility = View.VISIBLE
        traySlider?.start()
    }

    private fun getMaxTextWidth(context: Context): Int {
        if (maxTextWidth > 0) return maxTextWidth
        // Each button gets a quarter of the screen width, minus spacing. For example, a 1080 px
        // screen at density 3 gives 270 - 135 = 135 px. The value is cached after the first call,
        // so a later width change is not picked up.
        maxTextWidth = ScreenUtils.getScreenWidthPixels(context) / 4 - ScreenUtils.getPixels(context, TEXT_EXTRA_SPACING)
        return maxTextWidth
    }

    internal fun highlightSelectedTab(buttonType: Int) {
        val index = buttonList.indexOf(buttonType)
        val size = buttonList.size
        // With NONE (-1), enabledLayout is null and every layout is drawn at full alpha.
        val enabledLayout = if (index < 0 || size <= index || buttonLayouts.size <= index) { //if the button we're selecting doesnt exist
            null
        } else { //if the button we're selecting does exist
            buttonLayouts[index]
        }

        for (buttonLayout in buttonLayouts) {
            // Only the selected layout stays opaque; all other buttons are faded.
            buttonLayout.alpha = if (buttonLayout != enabledLayout && buttonType != NONE) {
                ALPHA_FADED
            } else {
                ALPHA_FULL
            }
        }
    }

    /**
     * Clicks and minimize() are ignored while this is true, so two slides never overlap.
     */
    internal fun isTrayMoving() = trayState == OPENING || trayState == CLOSING

    private fun setUpButton(buttonType: Int, localUser: User, activity: MainActivity) {
        val params = TopBarConfiguration.getButtonParams(buttonType, localUser) ?: return //null means we don't add in that button
        val index = buttonList.indexOf(buttonType)
        val size = buttonLayouts.size
        if (index < 0 || size < index) return //index out of bounds
        setUpItem(
            activity,
            buttonLayouts[index],
            params.imageId,
            params.textColor,
            params.primaryNumber,
            params.slashNumber,
            params.layoutId,
            buttonType
        )
    }
    //set up a single item in the navigation, sets the icon and set up the text

    private fun setUpItem(
        activity: MainActivity,
        trayButtonLayout: ConstraintLayout?,
        @DrawableRes imageId: Int,
        @AttrRes colorId: Int,
        mainNumber: Int,
        slashNumber: Int,
        clickView: Int,
        type: Int
    ) {
        val image: ImageView? = trayButtonLayout?.findViewById(R.id.image)
        val text: TextView? = trayButtonLayout?.findViewById(R.id.number)
        val shrinkLayout: ShrinkableConstraintLayout? = trayButtonLayout?.findViewById(R.id.shrink)
        val mainTrayLayout = activity.findViewById<ConstraintLayout?>(R.id.tray)
        //make the text not auto size at first by default
        text?.let {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                it,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_MAX_SIZE.toFloat()) //force 24dp now
        }
        //set imageResource
        image?.setImageResource(imageId)
        // A slashNumber of 0 means there is no fraction, so only mainNumber is shown.
        val shouldSetFormattedNumber = slashNumber != 0
        if (shouldSetFormattedNumber) { //we only want to do so if we are given a slash number
            val formattedString = "$mainNumber::1"
            val replaceCommand = StringHelper.insertString(context.getString(R.string.slash_number), slashNumber.toString())
            //sets the formatted number fraction (like a / b)
            val formattedNumber = StringHelper.insertFormattedString(
                activity,
                formattedString,
                replaceCommand,
                R.attr.colorHintText,
                false,
                0,
                0.66f
            )
            text?.text = formattedNumber
        } else { //else, sets just the number
            text?.text = mainNumber.toString()
        }
        text?.let { textView ->
            if (AppManager.isLightTheme()) textView.setTextColor(activity.getAttrColor(colorId))
            // measure(0, 0) uses unspecified specs, which gives the text's natural width at 24dp.
            // That width is compared against the limit.
            textView.measure(0, 0) //have to do this to get measured width correctly
            val maxWidth = getMaxTextWidth(activity)
            // Auto-size is enabled only when the text would overflow. It then shrinks between 8
            // and 24dp in 1dp steps.
            if (textView.measuredWidth >= maxWidth) { //checks if the text view's width is too large
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    textView,
                    TEXT_MIN_SIZE,
                    TEXT_MAX_SIZE,
                    TEXT_STEP_SIZE,
                    TypedValue.COMPLEX_UNIT_DIP
                ) //if so, it is now auto size!
            }
            textView.invalidate() //we want to invalidate so we can see the changes onscreen
        }

        //special rules for the contest view!
        if (type == 1 && buttonList.size > 4) { //there are other tabs if the size is greater than 4
            //so the text needs to be size 18f to fit in its smaller bound
            text?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SPECIAL_CONTEST_TEXT_SIZE)
        }

        shrinkLayout?.removeImageOnCancel = true
        // A clickView of 0 leaves the button with no click listener.
        if (clickView != 0 && shrinkLayout != null) { //if clickView is 0, that means it is meant for not having anything happen
            shrinkLayout.setOnClickListener {
                if (isTrayMoving()) return@setOnClickListener //don't continue if animating
                // Clicking the tab that is already open closes the tray instead of inflating the
                // view again.
                if (currentTray == type) { //this is the same layout as previously
                    minimize() //close the tray if it is open
                    return@setOnClickListener
                }
                // The old view is destroyed before it is removed, so its onDestroy runs while it
                // is still attached.
                currentView?.onDestroy() //destroy anything we have pre-existing first before creating the one we want

                //clear previous views visually since we only want 1 tray view showing at a time
                mainTrayLayout?.removeAllViews()
                // Inflated with attachToRoot set to false; it is added below, after its callbacks
                // are wired.
                val view = LayoutInflater.from(context).inflate(clickView, mainTrayLayout, false)

                val bundle = Bundle()
                bundle.putInt("DROP_DOWN", type)
                Analytics.logEvent("REDESIGN_TAB_CLICK", bundle)
                val onShopClick: () -> Unit = {
                    activity.goToPageAtTop(2)
                    minimize()
                }

                (view as? UnitLedgerView)?.onShopClick = onShopClick
                (view as? GemsLedgerView)?.onShopClick = onShopClick
                // When contests finish loading, the contest button is rebuilt so its count
                // matches.
                val onFetched = {
                    setUpContestItem(activity)
                }
                (view as? ContestsView)?.onContestsFetched = onFetched
                highlightSelectedTab(type)

                mainTrayLayout?.addView(view)
                (view as? MainView)?.let {
                    // onCreate runs only after addView, so the view is already in the hierarchy.
                    // currentView is kept so the next click or a detach can destroy it.
                    it.onCreate()
                    currentView = it
                }

                // Passing type here records it as currentTray, which is what lets a repeat click
                // close the tray.
                animateTray(activity, -TRAY_SIZE, type)
            }
        }
    }

    private fun setUpUnitLedgerItem(activity: MainActivity, localUser: User) {
        setUpButton(3, localUser, activity)
    }

    fun clickButton(buttonType: Int) {
        // buttonType must be one of the configured types. indexOf returns -1 otherwise, and that
        // would index outside the list.
        val buttonLayout = buttonLayouts[buttonList.indexOf(buttonType)]
        val shrinkLayout = buttonLayout.findViewById<ShrinkableConstraintLayout>(R.id.shrink)
        shrinkLayout.performClick()
    }

    val currentDailyPlayStreak: Int get() {
        //0 represents daily play, there can only be one daily play
        val index = buttonList.indexOfFirst { it == 0 }
        val layout = buttonLayouts[index]
        val text = layout.findViewById<TextView>(R.id.number)
        // The number text holds a plain integer only when no slash fraction was set. Any other
        // text falls back to 0.
        return try {
            text.text.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun minimize(): Boolean {
        // Returns false when there was nothing to close, or when the tray is mid-slide, so callers
        // can tell whether the call had an effect.
        if (trayValue == 0 || isTrayMoving()) return false //if animating or tray is already all the way minimized

        highlightSelectedTab(NONE)
        val activity = context as? MainActivity
        activity?.let {
            animateTray(it, 0, NONE)
        }
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animator is cancelled so its update listener stops changing tray params after the
        // view is gone. The current tray view is destroyed with it.
        traySlider?.cancel()
        currentView?.onDestroy()
    }

    fun setUpBadgesItem(activity: MainActivity, localUser: User) {
        setUpButton(2, localUser, activity)
    }

    fun setUpContestItem(activity: MainActivity) {
        // Does nothing when no local user is stored.
        val localUser: User = UserManager.localUser() ?: return
        setUpButton(1, localUser, activity)
    }

    fun setUpDailyPlayItem(activity: MainActivity, localUser: User) {
        setUpButton(0, localUser, activity)
    }

    fun setUpGemsLedgerItem(activity: MainActivity, localUser: User) {
        setUpButton(4, localUser, activity)
    }

    fun setUpTopBar(activity: MainActivity) {
        val localUser = UserManager.localUser() ?: return
        //set up every configured button once
        for (buttonType in buttonList) {
            setUpButton(buttonType, localUser, activity) //note that we call this instead of updateButtonTexts as updateButtonTexts is more of an all in one function that also fetches from the server
        }
        val background = activity.findViewById<View>(R.id.tray_back)
        // The tray starts closed, so the dimmed backdrop starts hidden. Tapping it or flinging the
        // tray up closes the tray.
        background?.visibility = View.GONE
        background.setOnClickListener {
            minimize()
        }

        val layout = activity.findViewById<FlingView>(R.id.tray)
        layout.onFlingUp = {
            minimize()
        }
    }

    fun updateButtonTexts(activity: MainActivity, onFinish: ((User) -> Unit)? = null) {
        // The buttons are first refreshed from the cached user, so they update at once. The
        // profile request below then replaces them with server values.
        setUpContestItem(activity)
        UserManager.localUser()?.let { localUser ->
            setUpUnitLedgerItem(activity, localUser)
        }

        //we also want to update it all in the background again
        CommunicationManager.getInstance().profileStats(activity, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                // Features and avatars are updated even when the response has no user.
                val featuresJson = JSONParser.parseJSONObject(response.data, "features")
                FeatureManager.setFeatures(featuresJson)
                AvatarManager.parseAvatars(response.data)
                val newUserJSON = JSONParser.parseJSONObject(response.data, "user")
                newUserJSON?.let { //if there is a user defined, then save to locally
                    // The ledger buttons are drawn from the new user before it is saved. onFinish
                    // and the activity updates receive the same instance.
                    val newUser = User(newUserJSON)
                    setUpUnitLedgerItem(activity, newUser)
                    setUpGemsLedgerItem(activity, newUser)
                    UserManager.saveLocalUser(newUser)
                    onFinish?.invoke(newUser)
                    activity.onUpdateUnits(newUser.credits)
                    activity.onUpdateGems(newUser.gems)
                }
            }
        })
    }
}
