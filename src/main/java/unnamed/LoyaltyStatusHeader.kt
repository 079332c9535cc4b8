/*
 * Fills a loyalty status header from LoyaltyStatusHeaderData: a hex icon chosen by level, a status
 * line with the level substituted, and a benefits line. The constructor either inflates its layout
 * into the given ViewGroup or treats that group as already holding the views, then looks up the
 * four child views once. bind writes into those views.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils.insertSpannedText
import com.brinetia.brinetia.util.strings.SpannableTextUtils.insertSpannedTextFromString
import com.brinetia.brinetia.util.strings.SpannableTextUtils.replaceDefaultPlaceholder
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import java.util.Locale
import androidx.annotation.Keep

@Keep
open class LoyaltyStatusHeader(viewGroup: ViewGroup, inflateLayout: Boolean) : TypedMarker<LoyaltyStatusHeaderData> {
    val context: Context = viewGroup.context
    /**
     * With inflateLayout false, the ViewGroup itself must contain the four ids below, or
     * findViewById returns null for them.
     */
    val rootView: View = if (inflateLayout) LayoutInflater.from(this.context).inflate(R.layout.component_loyalty_status_header, viewGroup, true) else viewGroup

    val hexImage = rootView.findViewById<ImageView>(R.id.loyalty_status_header_hex)
    val statusText = rootView.findViewById<TextView>(R.id.loyalty_status_header_status)
    val benefitsText = rootView.findViewById<TextView>(R.id.loyalty_status_header_benefits)
    val endLine = rootView.findViewById<View>(R.id.loyalty_status_header_end_line)

    fun bind(data: LoyaltyStatusHeaderData) {
        // The level is lowercased with the default locale before matching, so "Gold" picks the
        // gold icon; any unknown level falls back to the bronze icon attr, which is passed to
        // ThemeResources.resolveDrawable with the context.
        val iconRes = when (data.level.lowercase(Locale.getDefault())) {
            "silver" -> R.attr.icon_loyalty_silver_large_hex
            "gold" -> R.attr.icon_loyalty_gold_large_hex
            "platinum" -> R.attr.icon_loyalty_platinum_large_hex
            else -> R.attr.icon_loyalty_bronze_large_hex
        }
        hexImage.setImageDrawable(ThemeResources.resolveDrawable(iconRes, context))

        val statusString = replaceDefaultPlaceholder(context.getString(R.string.loyalty_status_activity_status_level),
                data.level
        )
        statusText.text = statusString

        // Compares the raw, not lowercased, level with what LoyaltyStatus.parseStatusLevel returns
        // for "bronze"; on a match the fixed no-benefits string replaces the spanned text.
        if (data.level == LoyaltyStatus.parseStatusLevel(context, "bronze"))
            benefitsText.text = context.getString(R.string.loyalty_status_no_benefits)
        else {
            val benefitsString: SpannableStringBuilder = insertSpannedTextFromString(
                    context,
                    context.getString(R.string.loyalty_status_activity_status_benefit),
                    data.benefits,
                    null,
                    R.attr.extraDescriptionText,
                    true
            )

            // data.benefits was spanned into the builder first, and data.gems is now inserted into
            // that same result, so both insertions end up in one text.
            benefitsText.text = insertSpannedText(
                    context,
                    benefitsString,
                    data.gems,
                    null,
                    R.attr.loyaltyGemColor,
                    false,
                    '2'
            )
        }

        // This only ever sets VISIBLE; when showEndLine is false the view keeps whatever
        // visibility it already had.
        if (data.showEndLine) endLine.visibility = View.VISIBLE
    }
}
