/*
 * Fills one gems ledger row from a GemsLedgerAmountItem: date, base gem count, a description built
 * from the amount spent and the game title, the game name and its image. Views are looked up once
 * per holder. onBind sets every field again each time, so a recycled row shows only the new item.
 * The short flag swaps in the short date text.
 */
package com.brinetia.brinetia.ledger

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GemsLedgerAmountHolder(val view: View,
                             val short: Boolean = false) : SimpleViewHolder<GemsLedgerAmountItem>(view) {

    /**
     * Every ID here must exist in both the full and small ledger layouts the adapter inflates, or
     * the non-null property fails when the holder is built.
     */
    private val date: TextView = view.findViewById(R.id.gems_ledger_date)
    private val desc: TextView = view.findViewById(R.id.gems_ledger_desc)
    private val gems: TextView = view.findViewById(R.id.gems_ledger_amount)
    private val gameName: TextView = view.findViewById(R.id.gems_ledger_game_name)
    private val image: ImageView = view.findViewById(R.id.gems_ledger_game_image)
    private val bonusGemsHolder: ViewGroup = view.findViewById(R.id.gems_ledger_bonus_gems_holder)
    private val bonusGemsHex: ImageView = view.findViewById(R.id.gems_ledger_bonus_gems_tier_hex)
    private val bonusGemsAmount: TextView = view.findViewById(R.id.gems_ledger_bonus_gems_amount)

    override fun onBind(item: GemsLedgerAmountItem) {
        super.onBind(item)
        date.text = if (short) item.shortDateForDisplay else item.dateForDisplay

        gems.text = StringHelper.insertString(view.context.getString(R.string.plus_number), "${item.baseGems}")
        desc.text = StringHelper.insertStrings(view.context.getString(R.string.loyalty_units_ledger_message), listOf(item.amountSpentString, item.gameTitle))
        gameName.text = item.gameTitle
        ImageHelper.displayImageFromUrl(item.imageUrl, image)

        // The bonus block shows only for a positive bonus and is otherwise set to GONE, which also
        // resets a recycled row that showed a bonus before.
        if (item.bonusGems > 0) {
            bonusGemsHolder.visibility = View.VISIBLE

            bonusGemsAmount.text = StringHelper.insertString(view.context.getString(R.string.plus_number), "${item.bonusGems}")
            // Only the exact tier "platinum" gets the platinum hex icon; every other tier value
            // gets gold.
            val hexAttr = when (item.tier) {
                "platinum" -> R.attr.icon_loyalty_platinum_hex
                else -> R.attr.icon_loyalty_gold_hex
            }
            bonusGemsHex.setImageDrawable(view.context.createDrawable(hexAttr))
        } else {
            bonusGemsHolder.visibility = View.GONE
        }

    }

}
