/*
 * Handles a failed daily play load by hiding that card's loader and showing the default error
 * dialog with the given domain, message and code.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.content.Context
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

internal class DailyPlayErrorHandler(
    private val holder: BonusAdapter.DailyPlayHolder,
    private val context: Context
) : Function3<String, String, Int, Unit> {
    override operator fun invoke(errDomain: String, errMessage: String, code: Int) {
        holder.dailyLoader?.hide()
        ErrorDialog.createDefault(
            context,
            errDomain,
            errMessage,
            code
        )
    }
}
