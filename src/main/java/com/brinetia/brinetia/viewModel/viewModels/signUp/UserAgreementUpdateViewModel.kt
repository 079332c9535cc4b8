/*
 * Drives a dialog that asks the user to accept updated terms and privacy policy. initialize must
 * be called first: it stores the user and feature and decides whether declining is allowed, which
 * shows or hides the negative button and the disclaimer together. Title, body and button texts
 * come from the feature's strings, and the body gets clickable spans for terms, policy and email.
 * Scroll updates set buttonActive, which switches the positive label from a scroll-to-agree prompt
 * to the accept text.
 */
package com.brinetia.brinetia.viewModel.viewModels.signUp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.ViewModel
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.util.text.NoUnderlineClickableSpan
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.insertIcon
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.WebActivity
import kotlin.properties.Delegates

class UserAgreementUpdateViewModel: ViewModel() {

    companion object {
        /**
         * This is the fraction of the scrollable height that counts as having reached the bottom.
         */
        const val SCROLL_TO_BOTTOM_LEEWAY = 0.95
    }

    private lateinit var user: User
    private lateinit var feature: Feature
    private var buttonActive = false
    /**
     * Reading this before initialize assigns it throws IllegalStateException.
     */
    private var allowDecline : Boolean by Delegates.notNull()

    /**
     * Every getter except getDividerVisibility and isButtonActive reads a field set here, so this
     * must run first.
     */
    fun initialize(localUser: User, userAgreementFeature: Feature) {
        this.user = localUser
        this.feature = userAgreementFeature
        allowDecline = user.allowAppLockdown(feature)
    }

    fun getTitle(context: Context): String {
        return feature.getStringById(context, R.string.privacy_policy_dialog_title)
    }

    fun getBody(context: Context): SpannableString {
        val date = feature.getStringById(context, R.string.privacy_policy_dialog_date)
        val baseString = feature.getStringById(context, R.string.privacy_policy_dialog_body)
        // Each span captures the context passed to getBody and starts its activity through it.
        val termsSpan = NoUnderlineClickableSpan {
            context.startActivity(NavigationManager.getTermsWebsiteIntent(context))
        }
        val policySpan = NoUnderlineClickableSpan {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", context.getString(R.string.privacy_url))
            })
        }
        // This opens a chooser of mail apps addressed to the privacy email.
        val emailSpan = NoUnderlineClickableSpan {
            context.startActivity(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", context.getString(R.string.privacy_email), null)
                    ),
                    context.getString(R.string.privacy_policy_dialog_email_hint)
                )
            )
        }

        // The three lists line up by index, pairing each substring with a span and a colour
        // attribute. The date has a null span and the body-text colour, so it is coloured but not
        // clickable.
        return StringHelper.insertColoredStrings(
            context,
            baseString,
            listOf(
                context.getString(R.string.more_terms),
                context.getString(R.string.privacy_policy),
                date,
                context.getString(R.string.privacy_email)
            ),
            listOf(
                termsSpan,
                policySpan,
                null,
                emailSpan
            ),
            listOf(R.attr.colorAccent, R.attr.colorAccent, R.attr.colorBodyText, R.attr.colorAccent),
            null,
            null,
            '1'
        )
    }

    /**
     * The check is done in Double. For example, with scrollableHeight 1000, viewHeight 600 and
     * scrolled 350, 950 <= 950 makes the button active. With scrolled 340, 940 < 950 leaves it
     * inactive.
     */
    fun setScrollPosition(scrollableHeight: Int, viewHeight: Int, scrolled: Int) {
        buttonActive = ((scrollableHeight * SCROLL_TO_BOTTOM_LEEWAY) <= (viewHeight + scrolled))
    }

    fun getNegativeButtonVisibility(): Int {
        return (if (allowDecline) View.VISIBLE else View.GONE)
    }

    fun getDeclineDisclaimerVisibility(): Int {
        return (if (allowDecline) View.VISIBLE else View.GONE)
    }

    fun getPositive(context: Context): CharSequence {
        val positive = feature.getStringById(context, R.string.privacy_policy_dialog_positive)
        // buttonActive starts false, so the prompt with the down icon shows until
        // setScrollPosition reports the bottom was reached.
        return if (!isButtonActive()) {
            context.insertIcon(
                R.string.privacy_policy_dialog_scroll_to_agree,
                R.drawable.scroll_down
            )
        } else positive
    }

    /**
     * The divider is visible regardless of any state.
     */
    fun getDividerVisibility(): Int = View.VISIBLE
    fun isButtonActive() = buttonActive
}
