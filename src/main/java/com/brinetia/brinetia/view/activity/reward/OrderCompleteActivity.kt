/*
 * Shows the screen that follows a completed reward order: it reads the Reward passed in the
 * intent, asks an OrderCompleteViewModel, built through ViewModelProviderFactory with a
 * RewardStateMapper, for the texts, image URL and card colour, and binds them to the layout. Both
 * the close X and the main button finish the activity with the same slide-to-bottom exit animation
 * that back press uses. The PressableButton is looked up in onCreate and then driven by the
 * lifecycle: onPause clears its stopRequested flag and onResume posts a finished state to it.
 */
package com.brinetia.brinetia.view.activity.reward

import com.brinetia.brinetia.extension.createTintedDrawable

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.common.extension.parseColor
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.viewModel.viewModels.orderComplete.OrderCompleteViewModel
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.ViewModelProviderFactory

class OrderCompleteActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var viewModel: OrderCompleteViewModel
    lateinit var reward: Reward
    private lateinit var button: PressableButton

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logged before super.onCreate, so the event is recorded even when the reward extra is
        // missing and the activity finishes right away.
        Analytics.logEvent("NEW_ORDER_COMPLETE_DIALOG_SHOW", this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_complete)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        // Set Reward obj from intent
        reward = intent.getSerializableExtra("com.brinetia.brinetia.REWARD_DETAILS") as? Reward ?: run {
            // A missing extra, or one that is not a Reward, ends the screen; return stops onCreate
            // before the view model or any view is set up.
            finish()
            return
        }

        val mapper = RewardStateMapper(this)
        val factory = ViewModelProviderFactory(mapper)
        // Keyed by the activity's viewModelStore, so the same OrderCompleteViewModel instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(viewModelStore, factory)[OrderCompleteViewModel::class.java]

        findViewById<TextView>(R.id.orderCompleteTitle).text = viewModel.getTitle(this)
        findViewById<TextView>(R.id.orderCompleteSubtitle).text = viewModel.getSubTitle(this)
        val label1 = findViewById<View>(R.id.orderCompleteBody1)
        val label2 = findViewById<View>(R.id.orderCompleteBody2)
        // Both body labels contain a TextView with the same id, criteria, so each one is found
        // inside its own container rather than from the activity root.
        label1.findViewById<TextView>(R.id.criteria).text = viewModel.getBody1(this)
        label2.findViewById<TextView>(R.id.criteria).text = viewModel.getBody2(this)

        val imageUrl = viewModel.getImageUrl(this)
        val imageView: ImageView = findViewById(R.id.orderCompleteImage)
        ImageLoader.load(imageView, imageUrl, null)

        val backgroundColor = viewModel.getBackgroundCardColor()
        val cardView = findViewById<RoundCornerShrinkable>(R.id.orderCompleteImageCard)
        val baseDrawable = R.drawable.reward_background_blank
        // If parseColor gives null, the card falls back to the theme's colorPrimary; either way
        // the blank reward background is tinted with the resolved colour.
        val resolvedTint = backgroundColor.parseColor()
            ?: this.getAttrColor(R.attr.colorPrimary)

        cardView.background = this.createTintedDrawable(baseDrawable, resolvedTint)

        findViewById<TextView>(R.id.closeX).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
        }

        button = findViewById(R.id.orderCompleteButton)
        val buttonText = viewModel.getButtonText(this)

        button.visibility = View.VISIBLE
        button.setMainString(buttonText)
        button.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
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

}
