/*
 * Binds a GxpHistoryItem to a list row. A progress holder receives the game's gxp values. An
 * expandable description receives a title, an intro line with the game title followed by an inline
 * icon, and an extra line with the maximum game level. Both child holders are created on the first
 * bind and reused afterwards, so their findViewById lookups run once per row view.
 */
package unnamed

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.components.ExpandableDescriptionView
import com.brinetia.brinetia.gamedetails.gxphistory.GxpHistoryHolder
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.gamedetails.gxphistory.GxpHistoryItem

@Keep
class GxpHistoryViewHolder(val view: View) : BaseViewHolder<GxpHistoryItem>(view) {
  var historyHolder: GxpHistoryHolder? = null
  var descriptionHolder: ExpandableDescriptionView? = null

  override fun bind(item: GxpHistoryItem) {
    currentItem = item
    val game = item.game
    if (historyHolder == null) historyHolder = GxpHistoryHolder(view.findViewById(R.id.gxp_history_progress))
    historyHolder?.bind(game.gxp, game.gxpForLevel, game.gameLevel)
    val header = view.context.getString(R.string.gxp_history_title)
    val description = SpannableTextUtils.appendImageSpan(
      SpannableTextUtils.format(StringCache.getString(R.string.gxp_history_description_initial, view.context), game.title),
      Drawables.resolveDrawable(R.drawable.icon_units, view.context),
      Dimensions.dp(9, view.context),
      Dimensions.dp(10, view.context)
    )
    val extra = SpannableTextUtils.format(
      StringCache.getString(R.string.gxp_history_description_extra, view.context),
      game.maxGameLevel.toString()
    )
    // The state is rebuilt collapsed on every bind.
    val state = ExpandableDescriptionState(header, description, extra, isExpanded = false)
    if (descriptionHolder == null) descriptionHolder = ExpandableDescriptionView(view.findViewById(R.id.gxp_history_description))
    descriptionHolder?.bind(state)
  }
}
