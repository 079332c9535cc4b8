/*
 * Binds one loyalty benefit row, filling the emoji, title and description from the item's benefit
 * and making links in the description tappable.
 */
package com.brinetia.brinetia.loyaltystatus

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.loyalty.LoyaltyBenefit
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class LoyaltyBenefitHolder(view: View) : SimpleViewHolder<LoyaltyBenefitListItem>(view) {

    val view: View
        get() = rootView

    private val rootView: View = view
    private val emojiView: TextView = view.findViewById(R.id.loyalty_benefit_emoji)
    private val titleView: TextView = view.findViewById(R.id.loyalty_benefit_title)
    private val descView: TextView = view.findViewById(R.id.loyalty_benefit_desc)

    override fun onBind(item: LoyaltyBenefitListItem) {
        super.onBind(item)
        // If no context is available, binding stops here and the row keeps whatever text it showed
        // before, since the processed title and description need a context.
        val context = rootView.context ?: return
        val benefit = item.benefit

        emojiView.text = benefit.emoji
        titleView.text = benefit.getProcessedTitle(context)
        descView.text = benefit.getProcessedDesc(context)
        // LinkMovementMethod makes link spans in the processed description respond to taps;
        // without it the links would show but not be clickable.
        descView.movementMethod = LinkMovementMethod.getInstance()
        descView.linksClickable = true
    }

}
