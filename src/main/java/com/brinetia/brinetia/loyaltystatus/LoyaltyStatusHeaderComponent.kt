/*
 * Renders a loyalty status header into a set of views. The views come either from inflating
 * `component_loyalty_status_header` into the container or, when `inflate` is false, from the
 * container itself. The four views are looked up once at construction, so the root must contain
 * those ids before the object is built. `render` maps a `LoyaltyStatusHeaderComponentState` to a
 * tier icon, a status line, a two-colour benefits line and the divider's visibility.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.redux.UIComponent
import java.util.Locale

open class LoyaltyStatusHeaderComponent(container: ViewGroup, inflate: Boolean = true) : UIComponent<LoyaltyStatusHeaderComponentState> {

    private val context: Context = container.context
    /**
     * Inflating with `attachToRoot` true returns the container itself, so `root` is the container
     * in both branches and `getContainerId` reports the container's id.
     */
    private var root: View = if (inflate) {
        LayoutInflater.from(context)
            .inflate(R.layout.component_loyalty_status_header, container, true)
    } else {
        container
    }

    private var hexIcon: ImageView = root.findViewById(R.id.loyalty_status_header_hex)
    private var statusText: TextView = root.findViewById(R.id.loyalty_status_header_status)
    private var benefitsText: TextView = root.findViewById(R.id.loyalty_status_header_benefits)
    private var endLine: View = root.findViewById(R.id.loyalty_status_header_end_line)

    override fun getContainerId(): Int {
        return root.id
    }

    override fun render(state: LoyaltyStatusHeaderComponentState) {
        // The level is lowercased with the default locale before matching. Any level other than
        // silver, gold or platinum, including bronze, falls back to the bronze icon.
        val icon = when (state.statusLevel.lowercase(Locale.getDefault())) {
            "silver" -> R.attr.icon_loyalty_silver_large_hex
            "gold" -> R.attr.icon_loyalty_gold_large_hex
            "platinum" -> R.attr.icon_loyalty_platinum_large_hex
            else -> R.attr.icon_loyalty_bronze_large_hex
        }
        hexIcon.setImageDrawable(context.createDrawable(icon))

        val textStatus = context.getString(R.string.loyalty_status_activity_status_level)
        statusText.text = StringHelper.insertString(textStatus, state.statusLevel)

        // Unlike the icon choice, this compares the raw level string against what
        // `LoyaltyStatus.parseStatusLevel` returns for "bronze". For that level a fixed "no
        // benefits" text replaces the template.
        if (state.statusLevel == LoyaltyStatus.parseStatusLevel(context, "bronze")) {
            benefitsText.text = context.getString(R.string.loyalty_status_no_benefits)
        } else {
            val benefitsTemplate = context.getString(R.string.loyalty_status_activity_status_benefit)
            // There are two passes. The first fills the template's '1' slot with `unitMultiplier`
            // coloured by `extraDescriptionText`. The second fills the '2' slot of that result
            // with `endOfBenefits` coloured by `loyaltyGemColor`.
            val textColor = StringHelper.insertColoredStringIntoSpannableString(
                context, benefitsTemplate, state.unitMultiplier, null,
                R.attr.extraDescriptionText, true, '1'
            )
            benefitsText.text = StringHelper.insertColoredStringIntoSpannableString(
                context, textColor, state.endOfBenefits, null,
                R.attr.loyaltyGemColor, false, '2'
            )
        }

        // This only turns the divider on; a false flag leaves its current visibility unchanged.
        if (state.showDivider) {
            endLine.visibility = View.VISIBLE
        }
    }

}
