/*
 * Click handler that logs the event and shows a dialog explaining the units multiplier. The
 * description text depends on whether achievements are enabled for the game, and the game title
 * goes into its default placeholder. A text holding a "::2" marker gets two spans, an icon and the
 * multiplier text; other texts get the multiplier text bolded. Title and description come from the
 * "reward_rate" config.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.FeatureConfigs
import unnamed.GameBoosts
import unnamed.ResourceStrings
import unnamed.UnitIcons
import com.brinetia.brinetia.component.listener.OneTimeClickListener

/** Shows the dialog explaining the units multiplier. */
internal class MultiplierInfoClickListener(
    private val viewHolder: GameDetailsViewHolder,
    private val multiplierText: String,
) : (@ParameterName(name = "view") View) -> Unit {
    override fun invoke(p1: View) {
        val context = p1.context
        Analytics.logEvent("UNIT_MULTIPLIER_DIALOG_LAUNCHED", viewHolder.game.buildAnalyticsBundle(), context)
        val config = FeatureConfigs.get("reward_rate")
        // With achievements enabled a fixed resource string is used; otherwise the text comes from
        // the reward_rate config lookup for that resource.
        val preDescription = if (viewHolder.game.isAchievementsEnabled())
            context.getString(R.string.units_mult_description_achievements)
        else
            config.getText(R.string.units_mult_description, context)
        // Both branches pass through ResourceStrings.resolve before the game title fills the
        // default placeholder.
        val description = SpannableTextUtils.replaceDefaultPlaceholder(ResourceStrings.resolve(context, preDescription), viewHolder.game.title)
        // When the marker is present, the first span value is the default unit icon if the game
        // has a boost, else the game's own icon, and the second is the multiplier text.
        val spannableDescription = if (description.contains("::2")) {
            SpannableTextUtils.applySpans(
                context, description,
                listOf(if (GameBoosts.forGame(viewHolder.game) != null) UnitIcons.defaultIcon() else UnitIcons.iconFor(viewHolder.game), multiplierText), null, 0, true
            )
        } else {
            SpannableTextUtils.boldPlaceholder(context, description, multiplierText)
        }
        val title = config.getText(R.string.units_mult_title, context)
        val buttonText = context.getString(R.string.got_it_caps)
        SimpleDialog(context, "UNIT_MULT_EXPLAIN", title, spannableDescription, buttonText).show()
        OneTimeClickListener.reset(p1)
    }
}
