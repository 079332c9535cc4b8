package com.brinetia.brinetia.model.factory.dialog

import android.app.Activity
import android.content.Context
import com.brinetia.common.util.text.NoUnderlineClickableSpan as ButtonListener
import androidx.annotation.Keep

/**
 * Each factory wraps a one-shot click action in a ButtonListener; JvmStatic lets Java callers use
 * these without INSTANCE.
 */
@Keep
object DialogClickListeners {
    /**
     * Passes a null url, so these listeners never log an analytics event.
     */
    @JvmStatic
    fun createUserLinkListener(context: Context): ButtonListener = ButtonListener(
        UserLinkOnClick(null, context)
    )
    @JvmStatic
    fun createSupportListener(context: Context): ButtonListener = ButtonListener(
        SupportWebOnClick(null, context)
    )
    @JvmStatic
    fun createUserActionListener(context: Context): ButtonListener = ButtonListener(
        UserActionOnClick(null, context)
    )
    @JvmStatic
    fun createUrlListener(context: Context, url: String?): ButtonListener = ButtonListener(
        OpenUrlOnClick(url, context)
    )

    @JvmStatic
    fun createVideoListener(activity: Activity): ButtonListener = ButtonListener(
        PlayFaceVideoOnClick(activity)
    )

    @JvmStatic
    fun createFaqListener(context: Context): ButtonListener = ButtonListener(
        JalvoliaFaqOnClick(context)
    )
}
