/*
 * Builds ClickableSpan objects for dialog text, each wrapping a click action in
 * NoUnderlineClickableSpan. The terms, privacy and support spans can log an analytics event before
 * opening the matching NavigationManager intent. The others open an arbitrary URL, a video screen
 * or the FAQ page. The action runs only when the span is clicked, not when the factory method is
 * called.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan

import com.brinetia.common.util.text.NoUnderlineClickableSpan
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.view.activity.user.VideoActivity

object ClickableSpanFactory {
    fun terms(
        context: Context,
        event: String? = null
    ): ClickableSpan {
        return NoUnderlineClickableSpan {
            // With a null event, logging is skipped but the page still opens.
            if (event != null) {
                Analytics.logEvent(event, context)
            }
            context.startActivity(NavigationManager.getTermsWebsiteIntent(context))
        }
    }

    fun privacy(
        context: Context,
        event: String? = null
    ): ClickableSpan {
        return NoUnderlineClickableSpan {
            if (event != null) {
                Analytics.logEvent(event, context)
            }
            context.startActivity(NavigationManager.getPrivacyWebsiteIntent(context))
        }
    }

    fun support(
        context: Context,
        event: String? = null
    ): ClickableSpan {
        return NoUnderlineClickableSpan {
            if (event != null) {
                Analytics.logEvent(event, context)
            }
            context.startActivity(NavigationManager.getSupportWebsiteIntent(context))
        }
    }

    fun externalUrl(
        context: Context,
        url: String
    ): ClickableSpan {
        return NoUnderlineClickableSpan {
            // ACTION_VIEW with the parsed URI lets the system choose a handling app; if none
            // matches, startActivity throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            context.startActivity(intent)
        }
    }

    fun jalvoLiaHelpVideo(activity: Activity): ClickableSpan {
        return NoUnderlineClickableSpan {
            Analytics.logEvent("JALVOLIA_VIDEO_PLAYED", activity)
            // Passes the video address and a localized header title as string extras.
            val intent = Intent(activity, VideoActivity::class.java)
                .putExtra("video_url_extra_message", "https://static.example/test/jalvolia-help-video.mp4")
                .putExtra("video_url_extra_title", activity.getString(R.string.face_video_header))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK; if
            // getAppContext returns null, nothing opens.
            AppManager.getAppContext()?.startActivity(intent)
        }
    }

    fun jalvoliaFaq(context: Context): ClickableSpan {
        return NoUnderlineClickableSpan {
            context.startActivity(
                NavigationManager.getJalvoliaFaqWebsiteIntent(context)
            )
        }
    }
}
