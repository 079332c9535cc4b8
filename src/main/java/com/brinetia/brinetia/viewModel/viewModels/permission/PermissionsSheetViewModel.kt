/*
 * Turns two permission checks, overlay and usage access, into the display state of a two-step
 * permissions sheet. Both flags are read once in the constructor, so an instance reflects the
 * permissions at creation time and a new instance is needed to show later changes. The steps are
 * ordered, overlay first and then usage access, and usage access becomes the active step only once
 * overlay is allowed. getToggleExplanation builds the styled explanation sentence, and the
 * properties map the same two flags onto step circles, toggles, alpha and visibility.
 */
package com.brinetia.brinetia.viewModel.viewModels.permission

import com.brinetia.common.util.text.StringUtils
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.util.strings.StringHelper

class PermissionsSheetViewModel(context: Context) {

    private val overlayAllowed = PermissionChecker.isOverlayAllowed(context)
    private val usageAccessAllowed = PermissionChecker.isUsageAccessAllowed(context)

    /**
     * Installing needs both permissions, so either one missing keeps the button disabled.
     */
    fun shouldEnableInstallButton(): Boolean {
        return usageAccessAllowed && overlayAllowed
    }

    fun getToggleExplanation(context: Context, game: Game): SpannableStringBuilder {
        val sentence = context.getString(
            when {
                usageAccessAllowed && overlayAllowed -> R.string.permissions_toggle_success
                else -> R.string.permissions_toggle_explanation
            }
        )

        // The bolded word is the install label when both permissions are granted, otherwise the
        // name of the first missing permission in step order.
        val permissionHighlight: String = when {
            usageAccessAllowed && overlayAllowed
                -> context.getString(R.string.install_game_caps)
            overlayAllowed
                // Overlay allowed implies usageAccess denied, so show usage permission denied sentence by default
                -> context.getString(R.string.permissions_usage_word)
            else // Overlay denied
                -> context.getString(R.string.permissions_overlay_word)
        }

        var retVal: SpannableStringBuilder
        // Create the permissions sentence before applying the colorbox
        when {
            usageAccessAllowed && overlayAllowed -> {
                val gameName = StringUtils.chopTitle(game.title)
                // The shortened game title goes into the success sentence through marker '2'
                // before the highlight word is bolded.
                val spannable = StringHelper.insertString(sentence, gameName, '2')
                retVal = SpannableStringBuilder(StringHelper.insertBoldString(context, spannable, permissionHighlight))
            }

            else -> {
                val spannable = StringHelper.insertBoldString(context, sentence, permissionHighlight)
                retVal = SpannableStringBuilder(spannable)
            }
        }

        // Only while a permission is missing does the sentence get a learn-more phrase in
        // colorSecondaryText through marker '2' and a clickable terms-of-use link in colorAccent
        // through marker '3'.
        if (!(usageAccessAllowed && overlayAllowed)) {

            val learn = context.getString(R.string.learn_more_in_our)
            retVal = StringHelper.insertColoredStringIntoSpannableString(
                context, retVal, learn, null, R.attr.colorSecondaryText, false, '2'
            )

            // Create the clickable span
            val span: ClickableSpan = object : ClickableSpan() {
                // Logs the analytics event, then opens the terms website with the context captured
                // when this text was built.
                override fun onClick(textView: View) {
                    Analytics.logEvent("PERMISSIONS_SHEET_TERMS")
                    val intent = NavigationManager.getTermsWebsiteIntent(context)
                    context.startActivity(intent)
                }

                // Drops the underline that ClickableSpan draws by default, so only the accent
                // color marks the link.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }

            val terms = context.getString(R.string.terms_of_use)
            retVal = StringHelper.insertColoredStringIntoSpannableString(
                context, retVal, terms, span, R.attr.colorAccent, false, '3'
            )
        }

        return retVal
    }

    /**
     * A granted step shows no number because its circle becomes a check icon; a pending step shows
     * its position, 1 for overlay and 2 for usage access.
     */
    val overlayCircleString: String
        get() = when {
            overlayAllowed -> ""
            else -> "1"
        }

    val usageAccessCircleString: String
        get() = when {
            usageAccessAllowed -> ""
            else -> "2"
        }

    /**
     * The usage-access circle shows a check when granted, green when it is the next step because
     * overlay is done, and gray while it is still blocked behind overlay.
     */
    val usageAccessCircleDrawableId: Int
        get() = when {
            usageAccessAllowed -> R.attr.icon_check_redeem_green
            overlayAllowed -> R.attr.circle_green
            else -> R.attr.circle_gray
        }

    /**
     * The connector turns accent-colored once either permission is granted; for example, overlay
     * denied with usage allowed still gives colorAccent.
     */
    val connectorColorId: Int
        get() = if (!usageAccessAllowed && !overlayAllowed) R.attr.colorControlNormal else R.attr.colorAccent

    /**
     * Overlay is the first step and is never blocked, so its circle is green while pending rather
     * than gray.
     */
    val overlayCircleDrawableId: Int
        get() = when {
            overlayAllowed -> R.attr.icon_check_redeem_green
            else -> R.attr.circle_green
        }

    /**
     * The usage-access row stays at half opacity until overlay is allowed, matching the rule that
     * its toggle cannot be used yet.
     */
    val usageAccessAlpha: Float
        get() = if (!overlayAllowed) 0.5f else 1f

    /**
     * The overlay row dims only when it is done and usage access is the pending step; with both
     * granted, both rows are fully opaque.
     */
    val overlayAlpha: Float
        get() = if (overlayAllowed && !usageAccessAllowed) 0.5f else 1f

    /**
     * At most one explanation is visible: overlay's while overlay is denied, usage access's while
     * only it is missing, and neither once both are granted.
     */
    val overlayExplanationVisibility: Int
        get() = if (overlayAllowed) View.GONE else View.VISIBLE

    val usageAccessExplanationVisibility: Int
        get() = if (overlayAllowed && !usageAccessAllowed) View.VISIBLE else View.GONE

    /**
     * Only the pending step's toggle is clickable, which forces the user to grant the permissions
     * in order.
     */
    val overlayToggleClickable: Boolean
        get() = !overlayAllowed

    val usageAccessToggleClickable: Boolean
        get() = overlayAllowed && !usageAccessAllowed

    val overlayToggleDrawableId: Int
        get() = when {
            overlayAllowed -> R.attr.toggle_active
            else -> R.attr.toggle_inactive_dot
        }

    /**
     * The usage toggle is active when granted, shows the dotted inactive look when it is the next
     * step, and the plain inactive look while overlay is still denied.
     */
    val usageAccessToggleDrawableId: Int
        get() = when {
            usageAccessAllowed -> R.attr.toggle_active
            overlayAllowed -> R.attr.toggle_inactive_dot
            else -> R.attr.toggle_inactive
        }

    companion object

}
