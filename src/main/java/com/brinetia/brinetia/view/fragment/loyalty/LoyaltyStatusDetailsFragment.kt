/*
 * Shows the details of the user's loyalty status: a header with the localized status, bonus
 * multiplier and end date, a progress bar, a long description, and two tiles. Each tile logs an
 * analytics event and opens either the games screen or the benefits screen with a slide-up
 * transition. onResume fetches the status and calls populate. A failed fetch populates with
 * LoyaltyStatus(null). headerAnimated is reset in onCreateView and set after the first bind, so
 * the header's flag differs between the first bind on a new view and later ones.
 */
package com.brinetia.brinetia.view.fragment.loyalty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyBenefitsActivity
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGamesActivity
import com.brinetia.brinetia.view.views.loyalty.LoyaltyProgressBar
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.annotation.Keep
import com.brinetia.brinetia.viewModel.renderer.loyalty.LoyaltyStatusRenderer
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import unnamed.LoyaltyStatusHeader
import unnamed.LoyaltyStatusHeaderData
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import java.util.Locale

@Keep
class LoyaltyStatusDetailsFragment : Fragment() {


    /**
     * False until populate has bound the header once for the current view.
     */
    private var headerAnimated:Boolean = false

    companion object {

        /**
         * Binds every view from the given status and replaces both tile click listeners on each
         * call.
         */
        internal fun populate(fragment: LoyaltyStatusDetailsFragment, fragmentView: View, status: LoyaltyStatus) {
            val context = fragmentView.context
            val progressInfo = LoyaltyStatusRenderer(context, status)
            with (fragment) {
                // The flag is true only on the first bind after onCreateView, because
                // headerAnimated is set right after the bind.
                val headerView = LoyaltyStatusHeader(fragmentView.findViewById(R.id.loyalty_status_details_header), !headerAnimated)
                headerView.bind(
                    LoyaltyStatusHeaderData(
                        status.getCurrentStatusLocalized(context),
                        status.getBonusUnitMultiplierWithX(context),
                        status.endOfLoyaltyStatus.uppercase(Locale.getDefault()), false))
                headerAnimated = true

                fragmentView.findViewById<LoyaltyProgressBar>(R.id.loyalty_status_details_progress_bar)
                    .renderProgressBar(status, progressInfo, false, true, false)
                // The long description comes from LoyaltyStatusRenderer, built from the same
                // status as the progress bar.
                fragmentView.findViewById<TextView>(R.id.loyalty_status_details_desc_long).text =
                    progressInfo.loyaltyDetailsStatusDesc
                fragmentView.findViewById<ShrinkableConstraintLayout>(R.id.loyalty_games_shrink).setOnClickListener(OneTimeClickListener {
                    Analytics.logEvent("LOYALTY_GAMES_LAUNCHED", status.createBundle())
                    it.context.startActivity(
                        Intent(it.context, LoyaltyGamesActivity::class.java)
                    )

                    (it.context as? Activity)?.overridePendingTransition(
                        R.anim.slide_from_bottom,
                        R.anim.nothing
                    )
                })
                fragmentView.findViewById<ShrinkableConstraintLayout>(R.id.status_benefits_shrink).setOnClickListener(OneTimeClickListener {
                    Analytics.logEvent("LOYALTY_BENEFITS_LAUNCHED", status.createBundle())
                    // The benefits screen receives the total gems, the current level, and the gems
                    // still required for silver, gold and platinum, each from getGemsRequired.
                    Intent(it.context, LoyaltyBenefitsActivity::class.java).apply {
                        putExtra("total_gems_earned", status.totalGemsEarned)
                        putExtra("status_level", status.currentStatus)
                        putExtra("gems_until_silver", status.getGemsRequired("silver"))
                        putExtra("gems_until_gold", status.getGemsRequired("gold"))
                        putExtra("gems_until_platinum", status.getGemsRequired("platinum"))
                        it.context.startActivity(this)
                    }
                    (it.context as? Activity)?.overridePendingTransition(
                        R.anim.slide_from_bottom,
                        R.anim.nothing
                    )
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh view resets the flag, so its header gets the first-bind value again.
        headerAnimated = false
        return inflater.inflate(R.layout.fragment_loyalty_status_details, container, false) as ViewGroup
    }

    override fun onResume() {
        super.onResume()

        val currentContext = context ?: return
        val fragmentView = view ?: return

        // A null status on success leaves the views as they were; an error fills them from
        // LoyaltyStatus(null).
        LoyaltyStatusManager.getLoyaltyStatus(
            currentContext,
            { status ->
                status?.let {
                    populate(this, fragmentView, it)
                }
            },
            { domain, message, code ->
                populate(this, fragmentView, LoyaltyStatus(null))
            }
        )
    }
}
