/*
 * Shows a units-drop notice for a game, with the game's title put into the message text. The
 * negative button does not close the dialog. Instead it swaps the message for a hidden section
 * built from the game's display level, its title and three fixed list strings, and then blanks its
 * own label. Only the positive button closes the dialog, after its optional callback runs. The
 * dismiss and cancel listeners are attached only when they are given.
 */
package com.brinetia.shared.dialogs.game

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brinetia.shared.R
import com.brinetia.shared.dialogs.base.GenericDialog
import com.brinetia.shared.game.Game
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.views.NumberedListTextView

class UnitsDropDialog(
    context: Context,
    game: Game,
    positiveClick: View.OnClickListener? = null,
    dismissListener: DialogInterface.OnDismissListener? = null,
    cancelListener: DialogInterface.OnCancelListener? = null
) : GenericDialog(context, "UNITS_DROP") {
    private val view: View? = View.inflate(context, R.layout.dialog_units_drop, null)

    init {
        // Set the message
        val dropMessage = view?.findViewById<TextView>(R.id.message)
            ?.apply { text = StringHelper.insertString(context.getString(R.string.units_drop_message), game.title) }

        // Set the hidden message text
        view?.findViewById<TextView>(R.id.hidden_top)?.let {
            // The display level is passed first and the title second to insertStrings.
            val hiddenTopStrings = listOf(game.displayGameLevel.toString(), game.title)
            val hiddenTopString = StringHelper.insertStrings(context.getString(R.string.units_drop_hidden_top), hiddenTopStrings)
            it.text = hiddenTopString
        }
        view?.findViewById<NumberedListTextView>(R.id.hidden_list)?.let {
            val hiddenList = listOf(
                context.getString(R.string.units_drop_hidden_list1),
                context.getString(R.string.units_drop_hidden_list2),
                context.getString(R.string.units_drop_hidden_list3)
            )
            it.setText(hiddenList)
        }

        // Handle the hidden message showing when negative button is pressed
        val hiddenMessage = view?.findViewById<ViewGroup>(R.id.hidden_message)
        view?.findViewById<TextView>(R.id.negative)?.let {
            setNegativeButton(it, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reveals the hidden section and hides the original message in place, leaving
                    // the dialog open.
                    hiddenMessage?.visibility = View.VISIBLE
                    dropMessage?.visibility = View.GONE
                    // Removing the view's click listener and clearing its text leave the button as
                    // an empty view after the first tap, so a later tap does not run this again.
                    it.setOnClickListener(null)
                    it.text = ""
                }
            })
        }

        // Handle the positive button
        view?.findViewById<TextView>(R.id.positive)?.let {
            setPositiveButton(it, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    positiveClick?.onClick(v)
                    dismiss() // Always dismiss the dialog
                }
            })
        }

        // The dismiss listeners should still be called after the click actions are invoked
        dismissListener?.let { setOnDismissListener(it) }
        cancelListener?.let { setOnCancelListener(it) }

        b().setView(view)
    }

    companion object {
        const val UNITS_DROP_SEEN_SUFFIX = "_units_drop"
    }
}
