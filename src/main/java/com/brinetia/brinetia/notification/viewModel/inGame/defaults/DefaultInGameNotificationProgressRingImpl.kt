/*
 * Supplies the progress ring drawable for in-game notifications, built fresh from the given
 * context. The top, bottom and background colors are passed as theme attribute ids.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.defaults

import android.content.Context
import com.brinetia.common.component.drawable.progressBar.ProgressRingDrawable
import com.brinetia.common.viewModel.interfaces.drawable.WithProgressRing
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.screen.ScreenUtils

class DefaultInGameNotificationProgressRingImpl : WithProgressRing {
    override fun getProgressRing(context: Context): ProgressRingDrawable {
        // Size and stroke are ScreenUtils.getPixels results for 19.5 and 3, converted to Float. A
        // new drawable is created on every call.
        return ProgressRingDrawable(
            context = context,
            topColor = R.attr.colorAccent,
            size = ScreenUtils.getPixels(context, 19.5f).toFloat(),
            stroke = ScreenUtils.getPixels(context, 3f).toFloat(),
            bottomColor = R.attr.drawableBackground,
            backgroundColor = R.attr.drawableBackgroundBlack
        )
    }
}
