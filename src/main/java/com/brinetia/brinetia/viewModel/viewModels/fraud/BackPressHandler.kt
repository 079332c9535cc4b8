/*
 * Makes a view click trigger the activity's back-press handling, ignoring the clicked view.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.app.Activity
import android.view.View

internal class BackPressHandler(
        private val activity: Activity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
