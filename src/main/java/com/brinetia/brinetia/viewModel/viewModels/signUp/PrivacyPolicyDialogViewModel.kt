/*
 * Supplies the texts for a privacy-policy consent dialog: a body with tappable links to the terms,
 * the privacy page and an email address, and a positive button label that depends on scrolling.
 * feature and allowDecline must be assigned before use. The caller sets hasScrolledToEnd, which is
 * read each time the label is built.
 */
package com.brinetia.brinetia.viewModel.viewModels.signUp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.user.WebActivity
import kotlin.properties.Delegates

@Keep
class PrivacyPolicyDialogViewModel: ViewModel() {

    lateinit var feature: Feature
    /**
     * Delegates.notNull throws IllegalStateException if this is read before its first assignment.
     */
    var allowDecline: Boolean by Delegates.notNull()
    var hasScrolledToEnd = false


    // text and links
    fun buildPolicyText(context: Context): SpannableString {

        // supporting date string
        val termsDate = feature.getString(R.string.privacy_policy_dialog_date, context)
        // Both the date and the body are resolved through feature rather than directly from
        // context.
        val bodyText = feature.getString(R.string.privacy_policy_dialog_body, context)

        // make our custom links
        val termsSpan = LinkClick {
            context.startActivity(GameLaunchIntents.createTermsIntent(context))
        }

        val privacySpan = LinkClick {
            // Opens WebActivity with the privacy_url resource passed under this extra key.
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", context.getString(R.string.privacy_url))
            }
            context.startActivity(intent)
        }

        val emailSpan = LinkClick {
            // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme, and the
            // chooser title comes from the email hint string.
            val intent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", context.getString(R.string.privacy_email), null))
            context.startActivity(Intent.createChooser(
                intent,
                context.getString(R.string.privacy_policy_dialog_email_hint)
            ))
        }

        // return the built strings
        return SpannableTextUtils.applySpanLists(
            context,
            bodyText,
            listOf(
                context.getString(R.string.more_terms),
                context.getString(R.string.privacy_policy),
                termsDate,
                context.getString(R.string.privacy_email)
            ),
            listOf(
                termsSpan,
                privacySpan,
                null,
                emailSpan),
            listOf(
                R.attr.colorAccent,
                R.attr.colorAccent,
                R.attr.colorBodyText,
                R.attr.colorAccent),
            bold = null,
            italic = null,
            prefix = '1'
        )
    }

    fun buildPositiveLabel(context: Context): CharSequence {
        val positiveBtnStr = feature.getString(R.string.privacy_policy_dialog_positive, context)
        // Until hasScrolledToEnd is true, the label is the scroll-to-agree text with the
        // scroll_down drawable appended, sized through ScreenUtils.getPixels with 10 and 11. After
        // that it is the feature's positive string, which is resolved on every call either way.
        return if (!hasScrolledToEnd) {
            SpannableTextUtils.appendImageSpan(
                context.getString(R.string.privacy_policy_dialog_scroll_to_agree),
                context.createDrawable(R.drawable.scroll_down),
                ScreenUtils.getPixels(context, 10),
                ScreenUtils.getPixels(context, 11))
        } else positiveBtnStr
    }
}
