package com.brinetia.common.viewModel.viewModels.notification

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A simple data container to hold notification visual styling values.
 */
interface NotificationStyleViewModel {
    /**
     * Must be a drawable resource id, used as the small notification icon.
     */
    @get:DrawableRes
    val smallIcon: Int

    /**
     * A resolved ARGB color, not a color resource id.
     */
    @get:ColorInt
    val iconColor: Int
}
