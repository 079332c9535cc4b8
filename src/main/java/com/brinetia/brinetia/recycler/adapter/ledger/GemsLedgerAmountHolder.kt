/*
 * Binds one gems ledger amount row, filling the same views in one of two ways depending on the
 * item's transaction type. Gems-to-units items show the plain gem count, a title with the units
 * earned and an inline units icon, and a primary-colored image tile. All other items show a
 * plus-prefixed gem count, a description built from the spent amount and the game title, the
 * game's image loaded from its URL and, when present, a bonus gems badge. The short flag switches
 * dates to their short form.
 */
package com.brinetia.brinetia.recycler.adapter.ledger

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GemsLedgerAmountHolder(
    val view: View,
    val short: Boolean = false
) : SimpleViewHolder<GemsLedgerAmountItem>(view) {

    companion object {}

    private val dateText: TextView = view.findViewById(R.id.gems_ledger_date)
    private val descText: TextView = view.findViewById(R.id.gems_ledger_desc)
    private val amountText: TextView = view.findViewById(R.id.gems_ledger_amount)
    private val gameNameText: TextView = view.findViewById(R.id.gems_ledger_game_name)
    private val gameImage: ImageView = view.findViewById(R.id.gems_ledger_game_image)
    private val bonusGemsHolder: ViewGroup = view.findViewById(R.id.gems_ledger_bonus_gems_holder)
    private val bonusTierHex: ImageView = view.findViewById(R.id.gems_ledger_bonus_gems_tier_hex)
    private val bonusAmountText: TextView = view.findViewById(R.id.gems_ledger_bonus_gems_amount)
    private val gameImageInner: ImageView = view.findViewById(R.id.gems_ledger_game_image_inner)

    private fun bindLedgerItem(item: GemsLedgerAmountItem) {
        dateText.text = when (short) {
            true -> item.shortDateForDisplay
            false -> item.dateForDisplay
        }
        amountText.text = StringHelper.insertString(
            view.context.getString(R.string.plus_number), item.baseGems.toString()
        )
        descText.text = StringHelper.insertStrings(
            view.context.getString(R.string.loyalty_units_ledger_message),
            listOf(
                item.getAmountSpentString(),
                item.gameTitle
            )
        )
        gameNameText.text = item.gameTitle

        // Both bind paths set the visibility of the inner image and the bonus holder, because a
        // recycled holder may last have shown the other kind of item.
        gameImageInner.visibility = View.GONE
        ImageHelper.displayImageFromUrl(item.imageUrl, gameImage)
        // The bonus badge is shown only for a positive bonus; zero or a negative value hides it.
        if (item.bonusGems > 0) {
            bonusGemsHolder.visibility = View.VISIBLE
            bonusAmountText.text = StringHelper.insertString(
                view.context.getString(R.string.plus_number),
                item.bonusGems.toString()
            )
            bonusTierHex.setImageDrawable(
                view.context.createDrawable(
                    when (item.tier == "platinum") {
                        true -> R.attr.icon_loyalty_platinum_hex
                        false -> R.attr.icon_loyalty_gold_hex
                    }
                )
            )
        } else bonusGemsHolder.visibility = View.GONE
    }

    private fun bindGtuItem(item: GemsLedgerAmountItem) {
        val context = itemView.context
        dateText.text = when (short) {
            true -> item.shortDateForDisplay
            false -> item.dateForDisplay
        }
        // Unlike ledger rows, the gem count is shown without the plus template.
        amountText.text = item.baseGems.toString()
        descText.text = context.getString(R.string.loyalty_gems_to_units_transaction_desc)
        // The units title is built with the earned count first. An icon is then centered into it
        // with sizes from ScreenUtils.getPixels for 14 and 15, and surrounding whitespace is
        // trimmed.
        gameNameText.text = StringHelper.insertCenteredDrawable(
            StringHelper.insertString(
                context.getString(R.string.loyalty_gems_to_units_transaction_title),
                item.unitsEarned.toString()
            ),
            context.createDrawable(R.drawable.icon_units),
            ScreenUtils.getPixels(context, 14),
            ScreenUtils.getPixels(context, 15)
        ).trim()

        gameImageInner.visibility = View.VISIBLE
        // The game image is cleared to a solid colorPrimary background, behind the inner image
        // made visible above.
        gameImage.setImageDrawable(null)
        gameImage.setBackgroundColor(context.getAttrColor(R.attr.colorPrimary))
        bonusGemsHolder.visibility = View.GONE
    }

    override fun onBind(item: GemsLedgerAmountItem) {
        super.onBind(item)
        // "gtu" transactions are gems converted to units
        if (item.transactionType == "gtu") {
            bindGtuItem(item)
        } else {
            bindLedgerItem(item)
        }
    }
}
