/*
 * Builds a dialog for a Game from the dialog_units_drop layout. Title and message come from the
 * reward_rate feature-flag snapshot, and the message gets the game title in its default
 * placeholder. A hidden top text gets the level and title, and a hidden list gets three fixed
 * strings. The negative button swaps the message for the hidden section.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.text.textListView.TextList
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import androidx.annotation.Keep

@Keep
class UnitsDropDialog(context: Context, game: Game) : DialogHost(context, "UNITS_DROP") {
    val view: View = View.inflate(context, R.layout.dialog_units_drop, null)

    companion object {}

    init {
        // Setup messaging
        val message: TextView = view.findViewById(com.appsflyer.R.id.message)
        val featureFlagSnapshot: FeatureFlagSnapshot = FeatureFlags.getSnapshot("reward_rate")
        message.text =
            SpannableTextUtils.replaceDefaultPlaceholder(
                string = featureFlagSnapshot.getString(R.string.units_drop_message, view.context),
                placeholderReplacementString = game.title,
            )

        val hiddenMessage: TextView = view.findViewById(R.id.hidden_top)
        // The nullable result is resolved through ResourceStrings before both values are
        // substituted, with the level first.
        val hiddenMessageString: String? = featureFlagSnapshot.getString(R.string.units_drop_hidden_top, view.context)
        hiddenMessage.text =
            SpannableTextUtils.replacePlaceholders(
                text = ResourceStrings.resolve(context = context, string = hiddenMessageString),
                values = listOf("${game.currentLevel}", game.title),
            )

        val title: TextView = view.findViewById(com.appsflyer.R.id.title)
        title.text = featureFlagSnapshot.getString(R.string.units_drop_title, view.context)

        // Declared nullable, so a layout without this view just skips the step. The non-null
        // TextView declarations above throw if their view is missing.
        val list: TextList? = view.findViewById(R.id.hidden_list)
        list?.addItems(
            items =
                listOf(
                    context.getString(R.string.units_drop_hidden_list1),
                    context.getString(R.string.units_drop_hidden_list2),
                    context.getString(R.string.units_drop_hidden_list3),
                ),
        )

        val hiddenMessageLayout: ViewGroup? = view.findViewById(R.id.hidden_message)

        val negative: TextView? = view.findViewById(R.id.negative)
        if (negative != null) {
            // The block shows the hidden section and hides both the message and this button, so it
            // can act only once.
            bindNegativeButton(negative) {
                hiddenMessageLayout?.visibility = View.VISIBLE
                message.visibility = View.GONE
                negative.visibility = View.GONE
            }
        }

        val positive: TextView? = view.findViewById(R.id.positive)
        if (positive != null) {
            bindPositiveButton(
                positive,
                ViewClickDispatcher(listener = null, host = this@UnitsDropDialog),
            )
        }

        // Runs last so the builder receives the fully populated view.
        builder.setView(view)
    }
}
