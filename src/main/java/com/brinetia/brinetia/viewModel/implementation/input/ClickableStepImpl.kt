package com.brinetia.brinetia.viewModel.implementation.input

import android.view.View
import android.widget.TextView
import com.brinetia.common.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.factory.dialog.SimpleDialogFactory
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.viewModel.interfaces.input.ClickableStep

object ClickableStepImpl : ClickableStep {

    data class Step(
        val description: String,
        val dialogTitle: String,
        val dialogBody: String,
        val dialogType: String
    )

    /**
     * Handles the click on a step
     * @param step the [Step] to setUp
     * @param view the root [View]
     * @param clickedView the clicked [View]
     */
    private fun onStepClicked(step: Step, view: View, clickedView: View) {
        /**
         * The step's dialogType doubles as the analytics event name, logged before the dialog
         * opens.
         */
        Analytics.logEvent(step.dialogType, view.context)
        SimpleDialogFactory().showStepDialog(view.context, step)
    }

    /**
     * The view must contain shrinkable, criteria, info and order_number; the listener captures
     * this step, so each row opens its own dialog.
     */
    override fun setUpStep(view: View, order: Int, step: Step) {
        //Gets the subview
        val shrinkable = view.findViewById<ShrinkableConstraintLayout>(R.id.shrinkable)
        val criteria = view.findViewById<TextView>(R.id.criteria)
        val info = view.findViewById<TextView>(R.id.info)
        val orderNumber = view.findViewById<TextView>(R.id.order_number)

        //Sets a listener for the click
        shrinkable.setOnClickListener { onStepClicked(step, view, it) }

        //Sets an alpha for the info view
        info.alpha = 0.3f

        // order is shown exactly as passed, with no offset.
        orderNumber.text = order.toString()
        criteria.text = step.description
    }
}
