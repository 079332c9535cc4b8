/*
 * A ShowMore variant that hides the toggle button and ignores clicks, so the body text keeps
 * whatever line limit its layout already gives it.
 */
package com.brinetia.brinetia.viewModel.implementation.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.viewModel.interfaces.dialog.ShowMore

object ShowMoreGoneImpl: ShowMore{
    override fun initShowMore(
        context: Context,
        body: TextView,
        buttonText: TextView
    ) {
        buttonText.visibility = View.GONE
    }

    override fun onShowMoreOrLessClick(
        context: Context,
        body: TextView,
        buttonText: TextView
    ) {
        //empty
    }
}
