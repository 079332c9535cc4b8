/*
 * Builds the SimpleDialog shown for each face-check failure: invalid face, non-unique face, SDK
 * failure, timeout and too many attempts. The invalid and non-unique getters log analytics events,
 * then choose by Translator.language between a span-based dialog built by a private helper and an
 * HTML-bodied fallback. The other three getters build their dialog directly and log nothing. The
 * factory holds no state beyond the cancel callback passed to its constructor.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.brinetia.common.extension.fromHtml
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.strings.StringHelper

/**
 * onUserCancelsPersist is wired as onCancel in every dialog except the one from
 * getFaceTooManyDialog, which sets no cancel handler.
 */
class FaceErrorDialogFactory(
    private val onUserCancelsPersist: () -> Unit,
) {

    /**
     * Delegates to the nullable-receiver fromHtml extension. Callers fall back to "" with ?: so
     * SimpleDialog always gets a non-null message.
     */
    private fun fromHtml(text: String?) = text.fromHtml()

    private fun buildInvalidFaceDialog(
        activity: Activity
    ): SimpleDialog {
        // The label list and the span list are given in the same order: the FAQ label with the FAQ
        // span, then the video label with the help-video span. Keep them aligned when editing. The
        // highlight colour comes from the theme's colorAccent attribute.
        val message = StringHelper.insertColoredStrings(
            activity,
            activity.getString(R.string.invalid_face_fail_body_2),
            listOf(
                activity.getString(R.string.faq_all_caps),
                activity.getString(R.string.watch_a_video)
            ),
            listOf(
                ClickableSpanFactory.jalvoliaFaq(activity),
                ClickableSpanFactory.jalvoLiaHelpVideo(activity)
            ),
            R.attr.colorAccent,
            false
        )

        // The _V2 dialogType tells this dialog apart from the fallback's JALVOLIA_INVALID_FACE.
        // Unlike the fallback, allowMessageLinks gets no supportEvent here, because the links come
        // from the spans above.
        return SimpleDialog(
            context = activity,
            dialogType = "JALVOLIA_INVALID_FACE_V2",
            title = activity.getString(R.string.invalid_face_fail_title),
            message = message,
            positiveString = activity.getString(R.string.got_it_caps),
            onCancel = { onUserCancelsPersist() }
        ).allowMessageLinks()
    }

    private fun buildNonUniqueFaceDialog(
        activity: Activity,
        onPositive: (view: View) -> Unit
    ): SimpleDialog {
        // This uses the same label and span pairing as buildInvalidFaceDialog, with only the body
        // string changed.
        val message = StringHelper.insertColoredStrings(
            activity,
            activity.getString(R.string.non_unique_face_fail_body_2),
            listOf(
                activity.getString(R.string.faq_all_caps),
                activity.getString(R.string.watch_a_video)
            ),
            listOf(
                ClickableSpanFactory.jalvoliaFaq(activity),
                ClickableSpanFactory.jalvoLiaHelpVideo(activity)
            ),
            R.attr.colorAccent,
            false
        )

        // The negative button uses cancel_button here, while the non-English fallback uses
        // install_dialog_negative. Changing one does not change the other.
        return SimpleDialog(
            context = activity,
            dialogType = "JALVOLIA_NON_UNIQUE_FACE_V2",
            title = activity.getString(R.string.non_unique_face_fail_title),
            message = message,
            positiveString = activity.getString(R.string.try_again_button),
            positiveListener = View.OnClickListener(onPositive),
            negativeString = activity.getString(R.string.cancel_button),
            onCancel = { onUserCancelsPersist() }
        ).allowMessageLinks()
    }

    /**
     * Returns a dialog for the current language; the caller still has to show it.
     */
    fun getFaceInvalidDialog(
        activity: Activity
    ): SimpleDialog {
        Analytics.logEvent("JALVOLIA_INVALID_FACE", activity)
        // Only English users get the new dialog, built from coloured clickable spans. Every other
        // language keeps the HTML body and the support-link event. The base JALVOLIA_INVALID_FACE
        // event is logged first, so it counts both branches. JALVOLIA_INVALID_FACE_V2 counts only
        // the English ones.
        return if (Translator.language == "en") {
            Analytics.logEvent("JALVOLIA_INVALID_FACE_V2", activity)
            buildInvalidFaceDialog(activity)
        } else {
            SimpleDialog(
                context = activity,
                dialogType = "JALVOLIA_INVALID_FACE",
                title = activity.getString(R.string.invalid_face_fail_title),
                message = fromHtml(activity.getString(R.string.invalid_face_fail_body)) ?: "",
                positiveString = activity.getString(R.string.got_it_caps),
                onCancel = { onUserCancelsPersist() }
            ).allowMessageLinks(supportEvent = "JALVOLIA_INVALID_FACE_SUPPORT")
        }
    }

    /**
     * The positive lambda becomes the try-again listener in both branches, so the caller's retry
     * logic runs the same way whatever the language.
     */
    fun getFaceNonUniqueDialog(
        activity: Activity,
        positive: (view: View) -> Unit
    ): SimpleDialog {
        Analytics.logEvent("JALVOLIA_NON_UNIQUE_FACE", activity)
        // This mirrors getFaceInvalidDialog. JALVOLIA_NON_UNIQUE_FACE counts every call, and
        // JALVOLIA_NON_UNIQUE_FACE_V2 counts only English users shown the span-based dialog.
        return if (Translator.language == "en") {
            Analytics.logEvent("JALVOLIA_NON_UNIQUE_FACE_V2", activity)
            buildNonUniqueFaceDialog(activity, positive)
        } else {
            SimpleDialog(
                context = activity,
                dialogType = "JALVOLIA_NON_UNIQUE_FACE",
                title = activity.getString(R.string.non_unique_face_fail_title),
                message = fromHtml(activity.getString(R.string.non_unique_face_fail_body)) ?: "",
                positiveString = activity.getString(R.string.try_again_button),
                positiveListener = View.OnClickListener(positive),
                negativeString = activity.getString(R.string.install_dialog_negative),
                onCancel = { onUserCancelsPersist() }
            ).allowMessageLinks(supportEvent = "JALVOLIA_NOT_UNIQUE_SUPPORT")
        }
    }

    /**
     * There is no language branch or analytics here. The body is always parsed from HTML, and link
     * taps are reported under JALVOLIA_SDK_FAIL_SUPPORT through allowMessageLinks.
     */
    fun getFaceSDKFailDialog(
        context: Context,
        positive: (view: View) -> Unit
    ) = SimpleDialog(
        context = context,
        dialogType = "JALVOLIA_SDK_FAIL",
        title = context.getString(R.string.sdk_error_face_fail_title),
        message = fromHtml(
            context.getString(R.string.sdk_error_face_fail_body)
        ) ?: "",
        positiveString = context.getString(R.string.try_again_button),
        negativeString = context.getString(R.string.install_dialog_negative),
        positiveListener = View.OnClickListener(positive),
        onCancel = { onUserCancelsPersist() }
    ).allowMessageLinks(supportEvent = "JALVOLIA_SDK_FAIL_SUPPORT")

    /**
     * String resource ids are passed unresolved, unlike the other getters, which resolve strings
     * from the context first. No supportEvent is set for links in the body.
     */
    fun getFaceTimeOutFailCodeDialog(context: Context, positive: (view: View) -> Unit) =
        SimpleDialog(
            context = context,
            dialogType = "JALVOLIA_TIMEOUT_FAIL",
            title = R.string.timeout_face_fail_title,
            message = R.string.timeout_face_fail_body,
            positiveString = R.string.try_again_button,
            negativeString = R.string.install_dialog_negative,
            positiveListener = View.OnClickListener(positive),
            onCancel = { onUserCancelsPersist() }
        ).allowMessageLinks()

    /**
     * This dialog has no negative button, no onCancel and no allowMessageLinks call. Dismissing it
     * never reaches onUserCancelsPersist, so the only callback the caller gets is onPositive from
     * the OK button.
     */
    fun getFaceTooManyDialog(context: Context, onPositive: (view: View) -> Unit) = SimpleDialog(
        context = context,
        dialogType = "JALVOLIA_TOO_MANY_FAIL",
        title = context.getString(R.string.timeout_face_too_many_title),
        message = context.getString(R.string.timeout_face_too_many_body),
        positiveListener = View.OnClickListener(onPositive),
        positiveString = context.getString(R.string.ok_button)
    )
}
