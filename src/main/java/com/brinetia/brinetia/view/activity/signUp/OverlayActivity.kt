/*
 * Screen that asks for permission to draw over other apps, plus companion checks usable without an
 * instance. hasOverlayAccess needs an app context, usage access and overlay permission, isEnabled
 * returns shouldRequestPermission, and request opens the overlay settings screen before running an
 * optional callback. onCreate leaves at once through AppManager when overlays are already allowed;
 * otherwise it builds an animated toggle, texts and buttons wired to OverlayClickListener.
 * onResume re-checks the permission so that returning from settings with it granted moves on,
 * otherwise it starts the toggle animation, which onPause cancels along with the handler's
 * messages.
 */
package com.brinetia.brinetia.view.activity.signUp

import com.brinetia.brinetia.app.AppManager

import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.CircleLoadingDrawable
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import unnamed.OverlayClickListener
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.common.util.permission.PermissionNavigator
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.extension.getAttrColor
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

@Keep
class OverlayActivity: BaseActivity() {

    /**
     * Stays null when onCreate returned early, so the ?. calls in onResume and onPause do nothing.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * A main-looper handler whose pending callbacks and messages are all removed in onPause.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object OverlayPermission {
        fun hasOverlayAccess(): Boolean {
            val context = AppState.getAppContext()
            // Returns false when there is no app context, before either permission is checked.
            return null != context
                    && PermissionChecker.isUsageAccessAllowed(context)
                    && PermissionChecker.isOverlayAllowed(context)
        }

        /** The overlay permission is asked again only once the delay after the last grant has passed. */
        fun shouldRequestPermission(): Boolean = PermissionChecker.shouldRequestOverlayPermission()

        fun isEnabled(): Boolean = shouldRequestPermission()

        /** Opens the system screen that grants drawing over other apps. */
        fun request(context: Context, onOpened: (() -> Unit)?) {
            context.startActivity(PermissionNavigator(context).getOverlaySettingsIntent())
            // Runs as soon as startActivity returns, not after the user leaves the settings
            // screen.
            onOpened?.invoke()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usage)
        ScreenUtils.setDarkStatusBar(this)

        // avoid display if not needed
        if (Settings.canDrawOverlays(this)) {
            AppManager.goToAppropriateScreen(this)
            return
        }

        val usageSwitch: ImageView = findViewById(R.id.usage_switch)
        val circleDrawable =
            CircleLoadingDrawable(
                this,
                this.getAttrColor(R.attr.toggleCircleOff), this.getAttrColor(R.attr.toggleCircleOn), this.getAttrColor(R.attr.toggleBackgroundOff), this.getAttrColor(R.attr.toggleBackgroundOn)
            )
        usageSwitch.setImageDrawable(circleDrawable)
        // For accessibility the switch's click action asks for the permission, like the continue
        // button.
        ViewCompat.replaceAccessibilityAction(usageSwitch, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, null) { view, _ ->
            OverlayClickListener(this, 1).onClick(view)
            // Returning true reports the accessibility action as handled.
            true
        }

        val circleAnimator = circleDrawable.circleAnimator
        // The drawable is driven by three separate animators, so each one redraws the switch on
        // every frame.
        circleAnimator.addUpdateListener { usageSwitch.invalidate() }

        val circleColorAnimator = circleDrawable.circleColorAnimator
        circleColorAnimator.addUpdateListener { usageSwitch.invalidate() }

        val backgroundAnimator = circleDrawable.backgroundAnimator
        backgroundAnimator.addUpdateListener { usageSwitch.invalidate() }

        val getUsageTitle: TextView = findViewById(R.id.usage_access)
        getUsageTitle.text = this.getString(R.string.overlay_top)

        val getTitle: TextView = findViewById(R.id.usage_title)
        getTitle.text = this.getString(R.string.overlay_title)

        val getBody: TextView = findViewById(R.id.usage_body)
        getBody.text = this.getString(R.string.overlay_body)

        val learn: TextView = findViewById(R.id.learn_more)
        val helpText = getString(R.string.learn_more)
        // The learn-more text is built by SpannableTextUtils from the terms string and the accent
        // colour, and tapping it calls OverlayClickListener with 0.
        val html = SpannableTextUtils.colorPlaceholder(this, helpText, this.getString(R.string.terms_and_conditions), R.attr.colorAccent, false)
        learn.text = html
        learn.setOnClickListener(OverlayClickListener(this, 0))

        if (ScreenUtils.getScreenHeightPixels(this) < ScreenUtils.getPixels(this, 620)) {
            // we need to resize the card
            val card: RelativeLayout = findViewById(R.id.usage_bottom_card)
            val cardParams: ViewGroup.LayoutParams = card.layoutParams
            // On short screens the card shrinks by the shortfall but never goes below 80. For
            // example, if getPixels returned its argument unchanged, a height of 600 gives 600 +
            // 116 - 620 = 96, while 560 gives 56, which is raised to 80.
            val heightDiff = ScreenUtils.getScreenHeightPixels(this) + ScreenUtils.getPixels(this, 116) - ScreenUtils.getPixels(this, 620)
            cardParams.height = if (heightDiff < ScreenUtils.getPixels(this, 80)
            ) ScreenUtils.getPixels(this, 80) else heightDiff
            card.layoutParams = cardParams
        }

        val getContinue: PressableButton = findViewById(R.id.continue_button)
        val continueText: String = this.getString(R.string.continue_button)
        getContinue.setMainString(continueText)
        getContinue.setOnClickListener(OverlayClickListener(this, 1))

        // All three animators play together; the set is started in onResume and cancelled in
        // onPause.
        val animatorSet = AnimatorSet()
        animatorSet.play(circleAnimator)
            .with(backgroundAnimator)
            .with(circleColorAnimator)
        this.animatorSet = animatorSet
    }

    override fun onPause() {
        super.onPause()
        animatorSet?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Returns before the animation starts, so nothing is animated once the permission is
        // granted.
        if (Settings.canDrawOverlays(this)) {
            AppManager.goToAppropriateScreen(this)
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
            return
        }
        animatorSet?.start()
    }
}
