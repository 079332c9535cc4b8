/*
 * Shows a thank-you screen for a Reward passed in the launching intent, and closes at once when
 * that extra or its thankYouDialog is missing. onCreate fills the title, subtitle, HTML
 * description with clickable links, and image from that dialog. It then wires the close icon and
 * the optional action button to ThankYouClickListener with codes 0 and 1. The button is looked up
 * lazily by id, so its first use must come after the binding root becomes the content view.
 * onResume and onPause push state to that button, and back presses play a slide-to-bottom exit.
 */
package com.brinetia.brinetia.view.activity.reward

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.databinding.ActivityThankYouBinding
import com.brinetia.common.extension.fromHtml
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import androidx.annotation.Keep
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.model.models.reward.Reward

@Keep
class ThankYouActivity : BaseActivity() {

    /**
     * Resolved on first access against whatever content view is current; onCreate first touches it
     * after setContentView(binding.root), so it comes from the bound layout.
     */
    private val buttonLazy: PressableButton by lazy {
        findViewById<View>(R.id.thankyou_button) as PressableButton
    }
    val button: PressableButton
        get() = buttonLazy
    /** Shown while the share link is generated. */
    val loadingDialog by lazy { SweetLoader(this) }
    lateinit var binding: ActivityThankYouBinding
    lateinit var reward: Reward

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thank_you)
        binding = ActivityThankYouBinding.bind(layoutInflater.inflate(R.layout.activity_thank_you, null, false))
        setContentView(binding.root)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        // A missing extra, or one that is not a Reward, closes the screen. `return
        // finish()` also ends onCreate here, so the views below are never filled.
        val givenReward = intent.getSerializableExtra("com.brinetia.brinetia.REWARD_DETAILS") as? Reward ?: return finish()
        reward = givenReward
        // reward is already set when this returns, but finish() again skips all view setup.
        val styling = givenReward.thankYouDialog ?: return finish()
        binding.thankyouTitle.text = styling.title
        binding.thankyouSubtitle.text = styling.subtitle
        binding.thankyouDescription.setText(styling.description.fromHtml())
        binding.thankyouDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.thankyouDescription.linksClickable = true
        ImageLoader.load(binding.thankyouImage, styling.image, null)
        binding.closeX.setOnClickListener(ThankYouClickListener(this, 0))
        // A null button text becomes empty, which hides the button below instead of showing a
        // blank one.
        val buttonText = reward.thankYouDialog?.button ?: ""
        if (buttonText.isEmpty()) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            button.setSpinnerSize(35)
            button.setMainString(buttonText)
            button.setOnClickListener(ThankYouClickListener(this, 1))
        }
    }

    override fun onPause() {
        button.stopRequested = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        button.postState(true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
