package com.brinetia.brinetia.view.views.game

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import androidx.annotation.Keep
import unnamed.SpinnerItemAdapter
import unnamed.SpinnerPostAction

/**
 * This view behaves like an [android.widget.Spinner]
 * with a small difference: it also notifies its item selected
 * listener when the already selected item is selected again.
 */
@Keep
class NoDefaultSpinner(context: Context, attrs: AttributeSet) : AppCompatSpinner(context, attrs) {

    companion object {
        const val NO_SELECTION = 0

        @JvmStatic
        fun setOptions(spinner: NoDefaultSpinner, entries: List<String>, values: List<(android.widget.AdapterView<*>, android.view.View, Int, Long) -> Unit>) {
            // The listener is cleared first so the adapter swap and initial selection do not reach
            // the previous listener.
            spinner.onItemSelectedListener = null

            spinner.adapter = SpinnerItemAdapter(entries, null, spinner.context)
            spinner.setSelection(NO_SELECTION, false)

            // The handlers are attached in a posted action, after the adapter and selection set here.
            spinner.post(
                SpinnerPostAction(spinner, values)
            )
        }
    }

    override fun setSelection(position: Int, animate: Boolean) {
        // The comparison has to happen before super, because super updates selectedItemPosition.
        val sameSelected = position == selectedItemPosition
        super.setSelection(position, animate)
        if (sameSelected) {
            // Spinner does not call listener when the same item is selected.
            onItemSelectedListener?.onItemSelected(
                this,
                selectedView,
                position,
                selectedItemId
            )
        }
    }

    /**
     * Same re-selection rule for the overload without the animate flag.
     */
    override fun setSelection(position: Int) {
        val sameSelected = position == selectedItemPosition
        super.setSelection(position)
        if (sameSelected) {
            onItemSelectedListener?.onItemSelected(
                this,
                selectedView,
                position,
                selectedItemId
            )
        }
    }
}
