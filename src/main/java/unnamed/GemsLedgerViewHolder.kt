/*
 * Fills one ledger row from a GemsLedgerItem and picks the layout by item type. The type "gtu"
 * gets a conversion row: a units icon is inserted into the title, and the image slot shows a
 * primary-colour fill. Any other type gets a purchase row with the game image, an optional spent
 * price and a bonus badge. Both branches take the date from createdAt, using a month-day pattern
 * when useDateFormat is true and formatDate otherwise. Both branches also set the visibility of
 * the inner image and of the bonus holder, so those never carry over when a row is rebound.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerItem

/*
This ViewHolder handles both gems-to-units transactions and regular gems ledger entries.
 */
@Keep
class GemsLedgerViewHolder(
    val view: View,
    private val useDateFormat: Boolean,
) : BaseViewHolder<GemsLedgerItem>(view) {

    /**
     * The views are looked up once per holder, so bind only writes into them.
     */
    val dateView: TextView = view.findViewById(R.id.gems_ledger_date)
    val descriptionView: TextView = view.findViewById(R.id.gems_ledger_desc)
    val amountView: TextView = view.findViewById(R.id.gems_ledger_amount)
    val gameNameView: TextView = view.findViewById(R.id.gems_ledger_game_name)
    val gameImageView: ImageView = view.findViewById(R.id.gems_ledger_game_image)
    val bonusGemsHolder: ViewGroup = view.findViewById(R.id.gems_ledger_bonus_gems_holder)
    val tierHexView: ImageView = view.findViewById(R.id.gems_ledger_bonus_gems_tier_hex)
    val bonusAmountView: TextView = view.findViewById(R.id.gems_ledger_bonus_gems_amount)
    val innerGameImageView: ImageView = view.findViewById(R.id.gems_ledger_game_image_inner)

    override fun bind(item: GemsLedgerItem) {
        this.item = item

        // Only the exact type "gtu" takes this branch; any other value, including an empty one,
        // takes the purchase branch.
        if (item.type == "gtu") {
            with(itemView.context) {
                dateView.text =
                    if (useDateFormat) {
                        // A new formatter using the default locale is created on every bind.
                        item.createdAt.format(SimpleDateFormat("MMM d", Locale.getDefault()))
                    } else {
                        item.formatDate()
                    }

                // The shown amount excludes the bonus: amount 120 with bonusAmount 20 shows 100.
                amountView.text = (item.amount - item.bonusAmount).toString()
                descriptionView.text = getString(R.string.loyalty_gems_to_units_transaction_desc)
                val localizedKey = R.string.loyalty_gems_to_units_transaction_title
                // The unit count goes into the title's default placeholder before the icon is
                // inserted.
                val string = SpannableTextUtils.replaceDefaultPlaceholder(
                    input = getString(localizedKey),
                    with = item.units.toString(),
                )
                val iconDrawable = ThemeResources.resolveDrawable(R.drawable.icon_units, this)
                // The icon is 14 dp with 15 dp padding, converted to pixels for this context, and
                // the result is trimmed of surrounding whitespace.
                gameNameView.text = SpannableTextUtils.insertDrawable(
                    source = string,
                    icon = iconDrawable,
                    size = DisplayUtils.dpToPx(14, this),
                    padding = DisplayUtils.dpToPx(15, this),
                ).trim()

                innerGameImageView.visibility = View.VISIBLE
                // Clears any game image left from a previous bind, shows a primary-colour fill
                // instead, and makes the inner image view visible.
                gameImageView.setImageDrawable(null)
                gameImageView.setBackgroundColor(
                    ThemeResources.resolveThemeData(R.attr.colorPrimary, this),
                )
                bonusGemsHolder.visibility = View.GONE
            }
        } else {
            with(view.context) {
                dateView.text =
                    if (useDateFormat) {
                        item.createdAt.format(SimpleDateFormat("MMM d", Locale.getDefault()))
                    } else {
                        item.formatDate()
                    }
                // Shows the same net amount as the gtu branch, inserted into the placeholder of
                // the plus_number string.
                amountView.text =
                    SpannableTextUtils.replaceDefaultPlaceholder(
                        input = getString(R.string.plus_number),
                        with = (item.amount - item.bonusAmount).toString(),
                    )
                // Two placeholders are filled in order: first the formatted price, then the item
                // title.
                descriptionView.text =
                    SpannableTextUtils.replacePlaceholders(
                        source = getString(R.string.loyalty_units_ledger_message),
                        with =
                            listOf(
                                if (item.amountSpent == 0.0) {
                                    ""
                                } else {
                                    // A spend of exactly 0.0 gives an empty price. Otherwise the
                                    // amount is formatted in the item's currency with the default
                                    // locale's currency style. Currency.getInstance throws on an
                                    // unknown currency code.
                                    NumberFormat.getCurrencyInstance().also { format ->
                                        format.currency = Currency.getInstance(item.currency)
                                    }.format(item.amountSpent)
                                },
                                item.title,
                            ),
                    )
                gameNameView.text = item.title
                innerGameImageView.visibility = View.GONE
                gameImageView.load(item.imageUrl, null)
                // The badge shows only for a positive bonus; zero or a negative value hides it.
                if (item.bonusAmount > 0) {
                    bonusGemsHolder.visibility = View.VISIBLE
                    bonusAmountView.text =
                        SpannableTextUtils.replaceDefaultPlaceholder(
                            input = getString(R.string.plus_number),
                            with = item.bonusAmount.toString(),
                        )
                    // Only the exact tier "platinum" gets the platinum hex icon; every other tier
                    // uses the gold icon.
                    tierHexView.setImageDrawable(
                        ThemeResources.resolveDrawable(
                            if (item.tier ==
                                "platinum"
                            ) {
                                R.attr.icon_loyalty_platinum_hex
                            } else {
                                R.attr.icon_loyalty_gold_hex
                            },
                            this,
                        ),
                    )
                } else {
                    bonusGemsHolder.visibility = View.GONE
                }
            }
        }
    }

    /**
     * An empty nested class with no members.
     */
    class GemsLedgerEmptyState
}
