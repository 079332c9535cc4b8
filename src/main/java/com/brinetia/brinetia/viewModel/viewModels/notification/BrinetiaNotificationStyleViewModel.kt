/*
 * Supplies the notification small icon and tint color: on Android N (API 24) and above it uses the
 * dark icon variant, otherwise the regular one, and the tint comes from the theme's
 * colorBackground attribute.
 */
package com.brinetia.brinetia.viewModel.viewModels.notification

import android.content.Context
import android.os.Build
import com.brinetia.common.viewModel.viewModels.notification.NotificationStyleViewModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.getAttrColor

/**
 * These are the notification settings for the app's branding.
 */

class BrinetiaNotificationStyleViewModel(context: Context): NotificationStyleViewModel {

    private val smallIconId = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
        true -> R.drawable.icon_brinetia_dark
        false -> R.drawable.icon_brinetia
    }
    /**
     * Both values are resolved once at construction from the given context, which is not kept, so
     * the getters return these cached results.
     */
    private val iconColorValue = context.getAttrColor(R.attr.colorBackground)

    override val smallIcon: Int
        get() = smallIconId
    override val iconColor: Int
        get() = iconColorValue
}
