/*
 * Shows the current loyalty status screen. On each resume it asks LoyaltyStatusManager for the
 * status, and createDetailsFragment then fills the header, progress bar and long description and
 * wires two tiles that open the games and benefits activities. If the status request fails, the
 * same rendering runs on a LoyaltyStatus built from null, while a successful null result renders
 * nothing. headerInflated is the only state kept across calls and decides whether the header
 * component is told to inflate.
 */
package com.brinetia.brinetia.loyaltystatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import java.util.Locale

class LoyaltyStatusDetailsFragment : Fragment()
{
    /**
     * False until the header has been rendered once for the current view; onCreateView resets it
     * so a recreated view gets its header inflated again.
     */
    private var headerInflated = false
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View?
    {
        headerInflated = false
        return inflater.inflate(R.layout.fragment_loyalty_status_details, container, false) as ViewGroup
    }

    override fun onResume() {
        super.onResume()
        // Rendering needs both the context and the view, so a detached fragment skips the request
        // entirely.
        val ctx = context ?: return
        val rootView = view ?: return
        // The failure callback ignores its three error values and still renders, so the screen is
        // filled even without a server status.
        LoyaltyStatusManager.getLoyaltyStatus(
            ctx,
            { status -> if (status != null) {
                    createDetailsFragment(rootView, status)
                }},
            { _, _, _ ->
                createDetailsFragment(rootView, LoyaltyStatus(null))
            }
        )
    }

    private fun createDetailsFragment(view: View, status: LoyaltyStatus) {
        val ctx = view.context
        val loyaltyStatusRenderer = LoyaltyStatusRenderer(ctx, status)

        // Passes true only on the first render after onCreateView; later resumes reuse the header
        // that is already inflated.
        LoyaltyStatusHeaderComponent(view.findViewById(R.id.loyalty_status_details_header), !headerInflated).render(
            LoyaltyStatusHeaderComponentState(
                status.getCurrentStatusLocalized(ctx),
                status.getBonusUnitMultiplierWithX(ctx),
                status.endOfLoyaltyStatus.uppercase(Locale.getDefault())
            )
        )
        headerInflated = true

        view.findViewById<LoyaltyProgressBar>(R.id.loyalty_status_details_progress_bar).renderProgressBar(status, loyaltyStatusRenderer, useDynamicGradients = false, animateProgressBar = true, isHistoryProgressBar = false)
        view.findViewById<TextView>(R.id.loyalty_status_details_desc_long).text = loyaltyStatusRenderer.loyaltyDetailsStatusDesc

        // Each resume sets these listeners again, replacing the earlier ones, so the analytics
        // bundle and extras always come from the latest status.
        view.findViewById<ShrinkableConstraintLayout>(R.id.loyalty_games_shrink).setOnClickListener(OneTimeClickListener {
            Analytics.logEvent("LOYALTY_GAMES_LAUNCHED", status.createBundle())
            val intent = Intent(it.context, LoyaltyGamesActivity::class.java)
            it.context.startActivity(intent)
            (it.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })

        view.findViewById<ShrinkableConstraintLayout>(R.id.status_benefits_shrink).setOnClickListener(OneTimeClickListener {
            Analytics.logEvent("LOYALTY_BENEFITS_LAUNCHED", status.createBundle())
            val intent = Intent(it.context, LoyaltyBenefitsActivity::class.java)
            // The benefits screen reads these by key, getting total gems, the current level and
            // the gems needed for each of the three higher tiers, which are named by lowercase
            // strings.
            intent.putExtra("total_gems_earned", status.getTotalGemsEarned())
            intent.putExtra("status_level", status.getCurrentStatus())
            intent.putExtra("gems_until_silver", status.getGemsRequired("silver"))
            intent.putExtra("gems_until_gold", status.getGemsRequired("gold"))
            intent.putExtra("gems_until_platinum", status.getGemsRequired("platinum"))
            it.context.startActivity(intent)
            (it.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })
    }
}
