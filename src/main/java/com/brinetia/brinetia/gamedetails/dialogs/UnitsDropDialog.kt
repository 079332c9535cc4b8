/*
 * Builds a dialog that tells the player about a units drop for a game and also holds a second,
 * hidden explanation. The message and the hidden header are filled from string resources with the
 * game's title and display level. The hidden part also lists three fixed items. The negative
 * button swaps the message for the hidden part instead of closing the dialog; the positive button
 * runs the caller's listener and then closes.
 */
package com.brinetia.brinetia.gamedetails.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.views.NumberedListTextView

class UnitsDropDialog(
    context: Context,
    game: Game,
    positiveClick: View.OnClickListener? = null,
    dismiss: DialogInterface.OnDismissListener? = null,
    cancel: DialogInterface.OnCancelListener? = null,
) :
    GenericDialog(context, "UNITS_DROP") {

    private val view: View? = View.inflate(context, R.layout.dialog_units_drop, null)

    init {
        val messageView = view?.findViewById<TextView>(R.id.message)
        messageView?.text =
            StringHelper.insertString(context.getString(R.string.units_drop_message), game.title)
        val hiddenTopView = view?.findViewById<TextView>(R.id.hidden_top)
        // The display level comes first and the title second among the inserted values.
        hiddenTopView?.text = StringHelper.insertStrings(
            context.getString(R.string.units_drop_hidden_top),
            listOf(game.displayGameLevel.toString(), game.title),
        )
        val hiddenListView = view?.findViewById<NumberedListTextView>(R.id.hidden_list)
        hiddenListView?.setText(
            listOf(
                context.getString(R.string.units_drop_hidden_list1),
                context.getString(R.string.units_drop_hidden_list2),
                context.getString(R.string.units_drop_hidden_list3),
            )
        )
        val hiddenView = view?.findViewById<ViewGroup>(R.id.hidden_message)
        val negativeView = view?.findViewById<TextView>(R.id.negative)
        // The negative button reveals the hidden message instead of closing the dialog
        negativeView?.let { view ->
            setNegativeListener(view) {
                // The hidden section takes the message's place, since the message is set to GONE
                // rather than left visible.
                hiddenView?.visibility = View.VISIBLE
                messageView?.visibility = View.GONE
                // Here view is the negative button from let, not the inflated layout; clearing its
                // listener and text leaves a blank button that does nothing when tapped again.
                view.setOnClickListener(null)
                view.text = ""
            }
        }
        val positiveView = view?.findViewById<TextView>(R.id.positive)
        positiveView?.let { view ->
            setPositiveListener(view) {
                positiveClick?.onClick(it)
                // The caller's listener runs before the dialog's own dismiss().
                dismiss()
            }
        }
        // Caller listeners are attached only when they are supplied.
        dismiss?.let {
            addOnDismissListener(it)
        }
        cancel?.let {
            addOnCancelListener(it)
        }
        builder.setView(view)
    }

    companion object {
        const val UNITS_DROP_SEEN_SUFFIX = "_units_drop"
    }
}
