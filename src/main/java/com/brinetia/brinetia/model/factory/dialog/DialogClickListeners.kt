/*
 * Builds clickable spans for dialog text: each factory wraps one of this package's click actions
 * in a NoUnderlineClickableSpan, so a tap on the span opens a web page, a URL, a video or the FAQ
 * screen.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.app.Activity
import android.content.Context
import com.brinetia.common.util.text.NoUnderlineClickableSpan
import androidx.annotation.Keep

/**
 * Each factory wraps a one-shot click action in a NoUnderlineClickableSpan; JvmStatic lets Java callers use
 * these without INSTANCE.
 */
@Keep
object DialogClickListeners {
    /**
     * Passes null as the analytics name, so UserLinkOnClick logs no event and only opens the
     * privacy page.
     */
    @JvmStatic
    fun createUserLinkListener(context: Context): NoUnderlineClickableSpan = NoUnderlineClickableSpan(
        UserLinkOnClick(null, context)
    )
    @JvmStatic
    fun createSupportListener(context: Context): NoUnderlineClickableSpan = NoUnderlineClickableSpan(
        SupportWebOnClick(null, context)
    )
    @JvmStatic
    fun createUserActionListener(context: Context): NoUnderlineClickableSpan = NoUnderlineClickableSpan(
        UserActionOnClick(null, context)
    )
    @JvmStatic
    fun createUrlListener(context: Context, url: String?): NoUnderlineClickableSpan = NoUnderlineClickableSpan(
        OpenUrlOnClick(url, context)
    )

    /**
     * Takes an Activity, not a Context, because PlayFaceVideoOnClick reads a string resource from
     * it and passes it to analytics.
     */
    @JvmStatic
    fun createVideoListener(activity: Activity): NoUnderlineClickableSpan = NoUnderlineClickableSpan(
        PlayFaceVideoOnClick(activity)
    )

    @JvmStatic
    fun createFaqListener(context: Context): NoUnderlineClickableSpan = NoUnderlineClickableSpan(
        JalvoliaFaqOnClick(context)
    )
}
