/*
 * Binds one loyalty units activity row: the date, the amount spent, the base units or gems earned,
 * an activity hex icon and, when there are bonus gems, a bonus section with a tier icon. The views
 * are looked up once per holder and rewritten on every onBind.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.renderer.game.GameDetailsLoyaltyRenderer
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class LoyaltyUnitsAmountHolder(
    val view: View
) : SimpleViewHolder<LoyaltyUnitsAmountItem>(view) {

    private val dateText = view.findViewById<TextView>(R.id.loyalty_units_date)
    private val spentText = view.findViewById<TextView>(R.id.loyalty_units_spent)
    private val amountText = view.findViewById<TextView>(R.id.loyalty_units_amount)
    private val hexIcon = view.findViewById<ImageView>(R.id.loyalty_units_hex)

    private val bonusGemsHolder =
        view.findViewById<ViewGroup>(R.id.loyalty_units_bonus_gems_holder)
    private val bonusTierIcon = view.findViewById<ImageView>(R.id.loyalty_units_bonus_gems_tier_hex)
    private val bonusGemsText = view.findViewById<TextView>(R.id.loyalty_units_bonus_gems_amount)

    override fun onBind(item: LoyaltyUnitsAmountItem) {
        super.onBind(item)

        dateText.text = item.getDateForDisplay()
        spentText.text = item.getAmountSpentString()
        // The base amount is earned minus bonusGems. An entry with 120 earned and 20 bonus shows
        // 100 through the plus_number text, and the 20 appears in the bonus section.
        amountText.text = StringHelper.insertString(
            view.context.getString(R.string.plus_number),
            item.getBaseEarned().toString(),
        )

        // The renderer gets fixed multiplier, max and name values, so only useGems varies, and it
        // is used here only for the activity drawable.
        val renderer = GameDetailsLoyaltyRenderer(
            view.context,
            1.0,
            100,
            "placeholder",
            item.useGems,
        )

        renderer.getLoyaltyUnitsActivityDrawable().let { icon ->
            hexIcon.setImageDrawable(view.context.createDrawable(icon))
        }

        if (item.bonusGems > 0) {
            bonusGemsHolder.visibility = View.VISIBLE
            bonusGemsText.text = StringHelper.insertString(
                view.context.getString(R.string.plus_number),
                item.bonusGems.toString(),
            )

            // Any tier other than platinum, gold or silver, including null, falls back to the
            // large bronze icon.
            val icon = when (item.tier) {
                "platinum" -> R.attr.icon_loyalty_platinum_hex
                "gold" -> R.attr.icon_loyalty_gold_hex
                "silver" -> R.attr.icon_loyalty_silver_hex
                else -> R.attr.icon_loyalty_bronze_large_hex
            }

            bonusTierIcon.setImageDrawable(view.context.createDrawable(icon))
        } else {
            // The section is hidden explicitly because a recycled holder may still show it from an
            // earlier item that had bonus gems.
            bonusGemsHolder.visibility = View.GONE
        }
    }
}
