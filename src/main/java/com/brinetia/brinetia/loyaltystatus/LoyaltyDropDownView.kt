/*
 * A drop-down that shows the user's loyalty tier title, hex icon, progress bar and description,
 * and opens the full status screen when its button is tapped. onCreate hides the contents behind a
 * loader while LoyaltyStatusManager fetches the status. On success, loadProgress builds a
 * LoyaltyStatusRenderer, fills the views from it, and then the contents are shown. On failure the
 * loader is cancelled and an error dialog is shown instead.
 */
package com.brinetia.brinetia.loyaltystatus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView

class LoyaltyDropDownView (context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MainView{

    /**
     * Looked up lazily, so findViewById runs after the children exist rather than during
     * construction.
     */
    private val contents: ConstraintLayout by lazy {
        findViewById(R.id.loyalty_status_drop_down)
    }

    private val loader: LoaderView by lazy {
        findViewById(R.id.loyalty_status_drop_down_loader)
    }

    private fun loadProgress(loyaltyStatus: LoyaltyStatus) {
        // A single renderer supplies the progress bar, title, hex drawable and description, so all
        // of them reflect the same status.
        val renderer = LoyaltyStatusRenderer(context, loyaltyStatus)

        val loyaltyStatusDropDownProgressBar: LoyaltyProgressBar = findViewById(R.id.loyalty_status_drop_down_progress_bar)
        loyaltyStatusDropDownProgressBar.renderProgressBar(loyaltyStatus, renderer, true, true, true)

        val loyaltyLevel: TextView = findViewById(R.id.loyalty_status_drop_down_loyalty_level)
        val loyaltyHex: ImageView = findViewById(R.id.loyalty_status_drop_down_loyalty_hex)
        val desc: TextView = findViewById(R.id.loyalty_status_drop_down_desc)

        loyaltyLevel.text = renderer.bonusUnitsTitle
        loyaltyHex.setImageDrawable(context.createDrawable(renderer.bonusUnitsTitleHex))
        desc.text = renderer.loyaltyDropDownDescription

        // A new listener is set on every load and replaces the earlier one, so a click logs the
        // bundle of the most recent status.
        findViewById<View>(R.id.loyalty_status_drop_down_button).setOnClickListener(OneTimeClickListener {
            //log some data about the click to this view
            Analytics.logEvent("LOYALTY_DROP_DOWN_TO_STATUS_ACTIVITY", loyaltyStatus.createBundle())
            val intent = Intent(context, LoyaltyStatusActivity::class.java)
            // NEW_TASK lets the start work when context is not an Activity; the transition
            // override below runs only when the cast to Activity succeeds.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            val activity = context as? Activity
            activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })


    }

    override fun onCreate() {
        contents?.visibility = View.INVISIBLE
        loader?.show()
        // The contents become visible only when a non-null status arrives; the error callback
        // cancels the loader but leaves the contents invisible.
        LoyaltyStatusManager.getLoyaltyStatus(context, { loyaltyStatus ->
            if(loyaltyStatus != null) {
                loadProgress(loyaltyStatus)
                loader?.cancel()
                contents?.visibility = View.VISIBLE
            }
        }, { errDomain, errMessage, errCode ->
            loader?.cancel()
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errCode)
        })
    }

}
