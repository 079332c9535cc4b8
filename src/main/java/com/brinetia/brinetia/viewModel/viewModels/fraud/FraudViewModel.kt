/*
 * Drives a face-verification step and its failure handling. startVerification runs
 * fraudCheckCoroutine in the view model's scope. launchJalvoLiaSession styles the JalvoLia SDK
 * screens, then starts a session on a new or reused FaceScanProcessor. buildFailureDialog reads
 * verificationResult and picks a dialog by error domain and code, or passes the error to
 * ErrorDialog.create. isBlocked reads a stored block-expiry time and, while it lies in the future,
 * starts a countdown whose callbacks receive this view model and the context.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvolia.sdk.JalvoLiaCancelButtonCustomization
import com.jalvolia.sdk.JalvoLiaCustomization
import com.jalvolia.sdk.JalvoLiaSDK
import com.jalvolia.sdk.JalvoLiaSecurityWatermarkImage
import com.jalvolia.sdk.JalvoLiaSessionActivity
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.factory.dialog.DialogClickListeners
import com.brinetia.brinetia.scheduler.processor.FaceScanProcessor
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.util.strings.TimerFactory
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import java.sql.Timestamp
import java.util.Calendar
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.common.extension.fromHtml
import unnamed.CoroutineContexts
import unnamed.CallbackCountDownTimer
import androidx.compose.runtime.mutableStateOf
import unnamed.NumberFormatter
import com.brinetia.common.api.model.ResultWrapper
import unnamed.ViewModelClickListener

class FraudViewModel : ViewModel() {
    /**
     * Compose-observable text that starts as null. It is passed by reference to
     * DurationFormatLambda through this view model.
     */
    val durationText = mutableStateOf<String?>(null)
    /**
     * Kept across calls so launchJalvoLiaSession can relaunch with the same processor and its
     * sessionToken instead of creating another.
     */
    var processor: FaceScanProcessor? = null
    /**
     * Only a ResultWrapper.Error here leads to any dialog or error report; null or any other
     * result makes buildFailureDialog return null.
     */
    var verificationResult: ResultWrapper<*>? = null
    /**
     * Epoch milliseconds read from preferences on each isBlocked call; 0 means no block is stored.
     */
    var blockedUntil = 0L
    /**
     * Replaced on every isBlocked call that finds an active block.
     */
    var failureTimer: CallbackCountDownTimer? = null

    /**
     * Returns a dialog for the caller to show, or null. Null comes back when there is no error, or
     * when the error went to ErrorDialog.create instead. The optional onDismiss is attached to
     * most returned dialogs.
     */
    fun buildFailureDialog(
        activity: Activity,
        onDismiss: (() -> Unit)?
    ): SimpleDialog? {
        val failure = verificationResult as? ResultWrapper.Error ?: return null
        // Wraps the callback once so every branch can share it; stays null when no callback is
        // given.
        val dismissListener = onDismiss?.let { DialogInterface.OnDismissListener { _ -> it() } }

        // Only the "Face" domain gets tailored dialogs; every other domain falls through to the
        // generic ErrorDialog call after this block.
        if (failure.domain == "Face") {
            // One click handler is shared by the retry-style dialogs. Each passes it to
            // ViewModelClickListener with a different first argument.
            val onErrorDialogClick = ViewClickLambda(this, activity)
            // The code lists in the companion share no values, so branch order does not change the
            // result. For example, 508 lands in invalidFaceCodes, 1511 in timeoutCodes, and an
            // unlisted code such as 500 in else.
            return when (failure.code) {
                in nonUniqueFaceCodes -> {
                    // The base event is logged for every language; English also logs the V2 event,
                    // so one failure can record two events.
                    Analytics.logEvent("JALVOLIA_NON_UNIQUE_FACE", activity)
                    // English gets a body with tappable FAQ and video links built from spans;
                    // other languages get an HTML body with a support link.
                    if(NumberFormatter.detectLanguage() == "en") {
                        Analytics.logEvent("JALVOLIA_NON_UNIQUE_FACE_V2", activity)

                        val body = activity.getString(R.string.non_unique_face_fail_body_2)
                        // Link texts and their listeners are passed as two lists in matching
                        // order; the final false is passed unchanged to applySpans.
                        val spannableBody = SpannableTextUtils.applySpans(activity, body,
                            listOf(
                                activity.getString(R.string.faq_all_caps),
                                activity.getString(R.string.watch_a_video)
                            ),
                            listOf(
                                DialogClickListeners.createFaqListener(activity),
                                DialogClickListeners.createVideoListener(activity)
                            ),
                            R.attr.colorAccent,
                            false)
                        // Not cancelable, so the user has to pick one of the two buttons to close
                        // it.
                        SimpleDialog(activity,
                            "JALVOLIA_NON_UNIQUE_FACE_V2",
                            activity.getString(R.string.non_unique_face_fail_title),
                            spannableBody,
                            activity.getString(R.string.try_again_button),
                            activity.getString(R.string.cancel_button),
                            ViewModelClickListener(5,onErrorDialogClick),
                            cancelable = false,
                            onDismiss = dismissListener
                        ).apply { setupLinks() }

                    }else {
                        // The negative button uses the install_dialog_negative text, and
                        // setupLinks tags link hits with a support-specific type.
                        SimpleDialog(activity,
                            "JALVOLIA_NON_UNIQUE_FACE",
                            activity.getString(R.string.non_unique_face_fail_title),
                            activity.getString(R.string.non_unique_face_fail_body).fromHtml() ?: "",
                            activity.getString(R.string.try_again_button),
                            activity.getString(R.string.install_dialog_negative),
                            ViewModelClickListener(3, onErrorDialogClick),
                            cancelable = false,
                            onDismiss = dismissListener
                        ).apply { setupLinks(urlHitType = "JALVOLIA_NOT_UNIQUE_SUPPORT") }
                    }
                }

                in invalidFaceCodes -> {
                    // As in the non-unique case, English logs both the base and the V2 event.
                    Analytics.logEvent("JALVOLIA_INVALID_FACE", activity)
                    // The language split matches the non-unique branch: spanned links for English,
                    // an HTML body for the rest.
                    if(NumberFormatter.detectLanguage() == "en") {
                        Analytics.logEvent("JALVOLIA_INVALID_FACE_V2", activity)

                        val body = activity.getString(R.string.invalid_face_fail_body_2)
                        val spannableBody = SpannableTextUtils.applySpans(activity, body,
                            listOf(
                                activity.getString(R.string.faq_all_caps),
                                activity.getString(R.string.watch_a_video)
                            ),
                            listOf(
                                DialogClickListeners.createFaqListener(activity),
                                DialogClickListeners.createVideoListener(activity)
                            ),
                            R.attr.colorAccent,
                            false)
                        // A single acknowledge button with no click listener, so closing it only
                        // fires the dismiss callback. It is not marked non-cancelable here.
                        SimpleDialog(activity,
                            "JALVOLIA_INVALID_FACE_V2",
                            activity.getString(R.string.invalid_face_fail_title),
                            spannableBody,
                            activity.getString(R.string.got_it_caps),
                            onDismiss = dismissListener
                        ).apply { setupLinks() }

                    }else {
                        // Same single-button form as the English version, but with an HTML body
                        // and a support-tagged link type.
                        SimpleDialog(activity,
                            "JALVOLIA_INVALID_FACE",
                            activity.getString(R.string.invalid_face_fail_title),
                            activity.getString(R.string.invalid_face_fail_body).fromHtml() ?: "",
                            activity.getString(R.string.got_it_caps),
                            onDismiss = dismissListener
                        ).apply { setupLinks(urlHitType = "JALVOLIA_INVALID_FACE_SUPPORT") }
                    }
                }

                in sdkErrorCodes -> {
                    // SDK failures show the same English and non-English dialog, offering retry or
                    // the negative button. Back and outside taps are blocked by cancelable =
                    // false.
                    SimpleDialog(activity,
                        "JALVOLIA_SDK_FAIL",
                        activity.getString(R.string.sdk_error_face_fail_title),
                        activity.getString(R.string.sdk_error_face_fail_body).fromHtml() ?: "",
                        activity.getString(R.string.try_again_button),
                        activity.getString(R.string.install_dialog_negative),
                        ViewModelClickListener(1, onErrorDialogClick),
                        cancelable = false,
                        onDismiss = dismissListener
                    ).apply { setupLinks(urlHitType = "JALVOLIA_SDK_FAIL_SUPPORT") }
                }

                in timeoutCodes -> {
                    // Uses the overload that takes resource ids instead of resolved strings. It
                    // does not set cancelable.
                    SimpleDialog(activity,
                        "JALVOLIA_TIMEOUT_FAIL",
                        R.string.timeout_face_fail_title,
                        R.string.timeout_face_fail_body,
                        R.string.try_again_button,
                        R.string.install_dialog_negative,
                        ViewModelClickListener(2, onErrorDialogClick),
                        onDismiss = dismissListener
                    ).apply { setupLinks() }
                }

                in tooManyAttemptCodes -> {
                    // The only button runs BackPressHandler, leaving the screen rather than
                    // retrying. No dismiss listener is attached, so onDismiss is not called from
                    // this dialog.
                    SimpleDialog(activity,
                        "JALVOLIA_TOO_MANY_FAIL",
                        activity.getString(R.string.timeout_face_too_many_title),
                        activity.getString(R.string.timeout_face_too_many_body),
                        activity.getString(R.string.ok_button),
                        positiveListener = ViewModelClickListener(4, BackPressHandler(activity))
                    )
                }

                else -> {
                    // Unlisted face codes are reported the same way as non-face domains; a missing
                    // code is sent as 0.
                    ErrorDialog.create(activity, failure.domain, failure.message, failure.code ?: 0, true)
                    null
                }
            }
        }
        // Reached for every non-"Face" domain, because all face codes return from the when above.
        ErrorDialog.create(activity, failure.domain, failure.message, failure.code ?: 0, true)
        return null
    }

    /**
     * Returns true while a stored block is still in effect. As a side effect it refreshes
     * blockedUntil, clears an expired key, and starts a new countdown.
     */
    fun isBlocked(context: Context): Boolean {
        blockedUntil = DataStorePrefs.getLong(context, "blockedUntilKey")
        //Block if user is blocked until a later time

        if (blockedUntil == 0L) return false

        // Timestamp turns the stored epoch milliseconds into a Date for the Calendar.
        val block = Calendar.getInstance().apply { time = Timestamp(blockedUntil) }

        // The check is a strict comparison, so at the exact expiry moment the user still counts as
        // blocked with a zero-length timer.
        if (Calendar.getInstance() > block) {
            // Removing the expired key means later calls read 0 and return early without building
            // a Calendar.
            DataStorePrefs.remove(context, "blockedUntilKey")
            return false
        }

        val now = Calendar.getInstance()
        // Remaining milliseconds until expiry. For example, blockedUntil at now plus 90,000 gives
        // a 90,000 ms timer.
        val timeLeft = block.time.time - now.time.time

        // The tick callback formats the remaining time, and the finish callback clears the block;
        // both get this view model and the context.
        failureTimer = TimerFactory.buildTimer(
            timeLeft,
            DurationFormatLambda(this, context),
            ClearBlockedLambda(this, context)
        )
        // The timer is started before returning, so callers only need to show the blocked state.
        failureTimer?.start()
        return true
    }

    /**
     * viewModelScope ties the check to this view model: clearing the view model cancels the
     * running coroutine.
     */
    fun startVerification(context: Context) {
        viewModelScope.launch(CoroutineContexts.defaultContext) {
            fraudCheckCoroutine(context, this@FraudViewModel)
        }
    }

    /**
     * Face error codes grouped by the dialog each should show; any code in none of them gets the
     * generic error dialog.
     */
    companion object {
        private val nonUniqueFaceCodes = listOf(505)
        private val invalidFaceCodes = listOf(508, 502)
        private val sdkErrorCodes = listOf(506, 507, 1510)
        private val tooManyAttemptCodes = listOf(509, 1512)
        private val timeoutCodes = listOf(1511)
        /**
         * Styles the JalvoLia UI, then launches a session only if the SDK initializes. An existing
         * processor is reused, otherwise a new one is created.
         */
        suspend fun launchJalvoLiaSession(context: Context, viewModel: FraudViewModel) {
            // Logged on every launch attempt, before styling, even if SDK setup later fails.
            Analytics.logEvent("JALVOLIA_LAUNCHING", context)
            //setupJalvoLia
            val frameColor = Color.parseColor("#ffffff")
            val blockColor = Color.parseColor("#e6e6e6")
            val accentColor = Color.parseColor("#4a90e2")
            // These hex strings are parsed into ints just below.
            val primaryTextColorHex = "#417FB2"
            val buttonPressedColorHex = "#396E99"
            val buttonDisabledColorHex = "#B9CCDE"
            val cancelButtonLocation = JalvoLiaCancelButtonCustomization.ButtonLocation.TOP_LEFT

            val simplePrimaryColor = Color.parseColor(primaryTextColorHex)
            // Despite its name, this parsed pressed-button color is used as the highlight color
            // for buttons.
            val simpleAccentColor = Color.parseColor(buttonPressedColorHex)
            val simpleDisabledColor = Color.parseColor(buttonDisabledColorHex)

            // The watermark is applied further down through securityWatermarkImage.
            val watermark = JalvoLiaSecurityWatermarkImage.JALVOLIA

            // Create customization
            val customization = JalvoLiaCustomization()
            // Corner radius value as passed to the SDK frame customization.
            customization.frameCustomization.cornerRadius = 20
            customization.frameCustomization.backgroundColor = frameColor
            customization.frameCustomization.borderColor = frameColor
            // ./frameCustomization
            customization.overlayCustomization.showBrandingImage = false
            customization.overlayCustomization.backgroundColor = frameColor
            // ./overlayCustomization
            customization.guidanceCustomization.backgroundColors = frameColor
            customization.guidanceCustomization.foregroundColor = simplePrimaryColor
            customization.guidanceCustomization.buttonBackgroundNormalColor = accentColor
            customization.guidanceCustomization.buttonBackgroundDisabledColor = simpleDisabledColor
            customization.guidanceCustomization.buttonBackgroundHighlightColor = simpleAccentColor
            customization.guidanceCustomization.buttonTextNormalColor = frameColor
            customization.guidanceCustomization.buttonTextDisabledColor = frameColor
            customization.guidanceCustomization.buttonTextHighlightColor = frameColor
            customization.guidanceCustomization.retryScreenImageBorderColor = frameColor
            customization.guidanceCustomization.retryScreenOvalStrokeColor = frameColor
            // ./guidanceCustomization
            customization.ovalCustomization.strokeColor = blockColor
            customization.ovalCustomization.progressColor1 = accentColor
            customization.ovalCustomization.progressColor2 = accentColor
            // ./ovalCustomization
            customization.feedbackCustomization.backgroundColors = accentColor
            customization.feedbackCustomization.textColor = frameColor
            // ./feedbackCustomization
            customization.cancelButtonCustomization.customImage = R.drawable.jalvolia_cancel
            // Places the cancel button at the top-left of the session screen.
            customization.cancelButtonCustomization.setLocation(cancelButtonLocation)
            // ./cancelButtonCustomization
            customization.resultScreenCustomization.backgroundColors = frameColor
            customization.resultScreenCustomization.foregroundColor = simplePrimaryColor
            customization.resultScreenCustomization.activityIndicatorColor = accentColor
            customization.resultScreenCustomization.resultAnimationBackgroundColor = accentColor
            customization.resultScreenCustomization.resultAnimationForegroundColor = frameColor
            customization.resultScreenCustomization.uploadProgressFillColor = accentColor
            // ./resultScreenCustomization
            customization.securityWatermarkImage = watermark
            // ./idScanCustomization
            customization.idScanCustomization.selectionScreenBackgroundColors = frameColor
            customization.idScanCustomization.selectionScreenForegroundColor = simplePrimaryColor
            // ./idScanReviewScreen
            customization.idScanCustomization.reviewScreenBackgroundColors = frameColor
            // Review-screen foreground uses frameColor, the same color as its background; the text
            // band gets accentColor.
            customization.idScanCustomization.reviewScreenForegroundColor = frameColor
            customization.idScanCustomization.reviewScreenTextBackgroundColor = accentColor
            // ./idScanCaptureScreen
            customization.idScanCustomization.captureScreenForegroundColor = frameColor
            customization.idScanCustomization.captureScreenTextBackgroundColor = accentColor
            // ./buttonCustomization
            customization.idScanCustomization.buttonBackgroundNormalColor = accentColor
            customization.idScanCustomization.buttonBackgroundDisabledColor = simpleDisabledColor
            customization.idScanCustomization.buttonBackgroundHighlightColor = simpleAccentColor
            customization.idScanCustomization.buttonTextNormalColor = frameColor
            customization.idScanCustomization.buttonTextDisabledColor = frameColor
            customization.idScanCustomization.buttonTextHighlightColor = frameColor
            // ./captureScreenStyle
            customization.idScanCustomization.captureScreenBackgroundColor = frameColor
            customization.idScanCustomization.captureFrameStrokeColor = frameColor

            // Set the customization object we set up above
            JalvoLiaSDK.setCustomization(customization)
            // Low-light and dynamic-dimming modes get the same object, so they look the same as
            // the normal mode.
            JalvoLiaSDK.setLowLightCustomization(customization)
            JalvoLiaSDK.setDynamicDimmingCustomization(customization)

            // If SDK initialization fails, nothing is launched and the stored processor stays as
            // it was.
            if (FaceScanProcessor.initializeSdk(context)) {
                // Copying the mutable property to a local val allows the smart cast to non-null.
                val currentProcessor = viewModel.processor
                if (currentProcessor != null) {
                    currentProcessor.run {
                        // Relaunches with the existing processor as the session handler and its
                        // stored sessionToken.
                        JalvoLiaSessionActivity.createAndLaunchSession(context, this, this.sessionToken)
                    }
                }
                else {
                    // The new processor gets an ApiResultLambda bound to this view model. It is
                    // stored so the next launch reuses it through the branch above.
                    viewModel.processor = FaceScanProcessor.createSession(context, ApiResultLambda(viewModel))
                }
            }
        }
    }
}
