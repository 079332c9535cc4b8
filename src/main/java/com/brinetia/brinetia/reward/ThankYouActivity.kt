/*
 * Shows a thank-you screen for the CustomReward passed in the REWARD_DETAILS extra. The title,
 * subtitle, HTML description with tappable links, and image all come from its thankYouDialog. If
 * the extra is missing, the activity finishes at once. An optional button logs an analytics event,
 * fetches an invite URL and opens a share chooser with the reward's share message. Leaving through
 * back or the close X slides the screen down.
 */
package com.brinetia.brinetia.reward

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.bonus.invite.InviteHelper
import com.brinetia.brinetia.extensions.fromHtml
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.pressableviews.PressableButton

class ThankYouActivity : BrinetiaActivity() {

	/**
	 * Assigned only when the extra is present, and bindButton reads it, so bindButton must run
	 * after this assignment.
	 */
	private lateinit var reward: CustomReward
	/**
	 * onResume and onPause use this button even when the activity is finishing, so the lookup
	 * depends on setContentView having already run.
	 */
	private val button: PressableButton by lazy { findViewById<PressableButton>(R.id.thankyou_button) }

	override fun onBackPressed() {
		super.onBackPressed()
		overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_thankyou)
		ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

		// The safe cast turns a missing or wrong-type extra into null, which sends the activity to
		// finish().
		val rewardIntent = intent.getSerializableExtra("com.brinetia.brinetia.REWARD_DETAILS") as? CustomReward

		if (rewardIntent != null) {
			reward = rewardIntent
			findViewById<TextView>(R.id.thankyouTitle).text = rewardIntent.thankYouDialog.title
			findViewById<TextView>(R.id.thankyouSubtitle).text = rewardIntent.thankYouDialog.subtitle
			findViewById<TextView>(R.id.thankyouDescription).text = rewardIntent.thankYouDialog.description.fromHtml()
			// Without LinkMovementMethod, links in the HTML description would not respond to taps.
			findViewById<TextView>(R.id.thankyouDescription).movementMethod = LinkMovementMethod.getInstance()
			findViewById<TextView>(R.id.thankyouDescription).setLinksClickable(true)
			val imageUrl = rewardIntent.thankYouDialog.image
			val imageView = findViewById<ImageView>(R.id.thankyouImage)
			ImageHelper.displayImageFromUrl(imageUrl, imageView)
			findViewById<BrinetiaBoldTextView>(R.id.closeX).setOnClickListener {
				finish()
				overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
			}
			bindButton()
		} else {
			finish()
		}
	}

	override fun onResume() {
		super.onResume()
		// Clears the loading state that the share click set with addLoad, so the button is usable
		// again after returning from the chooser.
		button.removeLoad(true)
	}

	override fun onPause() {
		button.onPause()
		super.onPause()
	}

	private fun bindButton() {
		val buttonString = reward.thankYouDialog.button

		// An empty button string hides the button, and no click listener is attached.
		if (buttonString.isEmpty()) {
			button.visibility = View.GONE
		} else {
			button.visibility = View.VISIBLE
			button.setSpinnerSize(35)
			button.setMainString(buttonString)
			button.setOnClickListener {
				Analytics.logEvent("REWARD_DETAILS_SHARE ", reward.getAnalyticsBundle())
				// The button enters its loading state only once the URL arrives, just before the
				// chooser opens.
				InviteHelper.getInviteURLAsync(this) { url: String ->
					button.addLoad()

					Intent().apply {
						action = Intent.ACTION_SEND
						// The invite URL is inserted into the reward's shareMessage to form the
						// shared plain text.
						putExtra(Intent.EXTRA_TEXT, StringHelper.insertString(reward.shareMessage, url))
						type = "text/plain"
						startActivity(Intent.createChooser(this, getString(R.string.share_using)))
					}
				}
			}
		}
	}
}
