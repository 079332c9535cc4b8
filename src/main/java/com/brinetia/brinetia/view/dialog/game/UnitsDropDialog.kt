/*
 * Explains a units drop for a game, using texts fetched through the reward_rate feature and filled
 * with the game's title and display level. The negative button is reused to reveal a hidden
 * section: it shows that section, hides the main message, then clears its own click listener and
 * text. The positive button runs the caller's listener and dismisses. Dismiss and cancel listeners
 * are attached only when given.
 */
package com.brinetia.brinetia.view.dialog.game

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.component.text.textListView.TextList
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator

class UnitsDropDialog(
    context: Context,
    game: Game,
    positiveClick: View.OnClickListener? = null,
    dismiss: DialogInterface.OnDismissListener? = null,
    cancel: DialogInterface.OnCancelListener? = null
) : GenericDialog(context, "UNITS_DROP") {

    private val view: View = View.inflate(context, R.layout.dialog_units_drop, null)

    init {
        val feature = FeatureManager.getFeature("reward_rate");
        val message = feature.getStringById(view.context, R.string.units_drop_message)
        val top = feature.getStringById(view.context, R.string.units_drop_hidden_top)
        val title = feature.getStringById(view.context, R.string.units_drop_title)
        view.findViewById<TextView>(R.id.message).text =
            StringHelper.insertString(message, game.title)

        // The hidden header is interpolated first and then receives two values in order: the
        // display level as text, then the game title.
        view.findViewById<TextView>(R.id.hidden_top).text = StringHelper.insertStrings(StringInterpolator.interpolateString(context, top),
            listOf(game.displayGameLevel.toString(), game.title))
        view.findViewById<TextView>(R.id.title).text = title;
        val textList = view.findViewById<TextList>(R.id.hidden_list)
        // The three list lines come straight from resources, not from the feature.
        textList?.setText(listOf(context.getString(R.string.units_drop_hidden_list1), context.getString(R.string.units_drop_hidden_list2), context.getString(R.string.units_drop_hidden_list3)))

        val parent = view.findViewById<ViewGroup>(R.id.hidden_message)

        val negative = view.findViewById<TextView>(R.id.negative)
        if (negative != null) {
            // This button does not dismiss; its handler reveals the hidden section, and the main
            // message view is looked up again at click time.
            setNegativeButton(negative) { onShowHiddenClick(parent, view.findViewById(R.id.message), negative, it) }
        }
        val positive = view.findViewById<TextView>(R.id.positive)
        if (positive != null) {
            setPositiveButton(positive) {
                positiveClick?.onClick(it); this@UnitsDropDialog.dismiss()
            }
        }
        if(dismiss != null) this.setOnDismissListener(dismiss)
        if (cancel != null) this.setOnCancelListener(cancel)
        builder.setView(view)
    }

    private fun onShowHiddenClick(parent: ViewGroup?, textView: TextView, resetTiles: TextView, view: View) {
        parent?.visibility = View.VISIBLE
        textView.visibility = View.GONE
        // Once the section is shown, the button's click listener is removed and its text emptied;
        // the clicked view argument is not used.
        resetTiles.setOnClickListener(null)
        resetTiles.text = ""
    }

    companion object {
        const val UNITS_DROP_SEEN_SUFFIX = "_units_drop"
    }

}
