package com.brinetia.brinetia.view.views.dailyPlay

import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import unnamed.LambdaBase
import kotlin.Function3

internal class DailyPlayErrorHandler(private val dailyPlayView: DailyPlayView, private val loader: LoaderView?) : LambdaBase<Unit>(3), Function3<String, String, Int, Unit> {

    /**
     * Shows the error dialog and hides the loader; the drop-down hidden in bind stays hidden.
     */
    override fun invoke(domain: String, message: String, code: Int) {
        ErrorDialog.factory.create(dailyPlayView.context, domain, message, code, true)
        loader?.hide()
    }
}
