/*
 * Declares a setup method and a click handler for a show-more or show-less toggle; both take the
 * same context, body view and button-label view.
 */
package com.brinetia.brinetia.viewModel.interfaces.dialog

import android.content.Context
import android.widget.TextView

interface ShowMore {

    fun initShowMore(context: Context, body: TextView, buttonText: TextView)

    fun onShowMoreOrLessClick(context: Context, body: TextView, buttonText: TextView)

}
