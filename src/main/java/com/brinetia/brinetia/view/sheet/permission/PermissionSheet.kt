/*
 * Runs a two-step permission flow in a bottom sheet and enables the install button only once both
 * steps are done. The factory packs the game, list id and optional analytics provider into the
 * fragment arguments. onViewCreated unpacks them and wires the install button and both toggles.
 * onResume re-reads the permission state every time the sheet returns to the foreground and
 * redraws the step numbers, rows, toggles, explanation text and button state from it. The overlay
 * step must be granted before the usage step becomes clickable.
 */
package com.brinetia.brinetia.view.sheet.permission

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.sheet.abstracts.BaseBottomSheet
import com.brinetia.brinetia.view.views.game.GameDetailsButton
import unnamed.GameAnalyticsProvider
import androidx.annotation.Keep
import unnamed.GamePermissionState
import unnamed.TermsSpan
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.ToggleClickListener

/**
 * Bottom sheet that walks the user through granting the overlay and usage access
 * permissions, then lets them install the game.
 */
@Keep
class PermissionSheet: BaseBottomSheet() {

    private val containerResId = R.id.parent
    private val layoutResId = R.layout.bottom_sheet_permissions

    /**
     * Optional; when it is null the install button is set up with GameAnalyticsProvider.Default
     * instead.
     */
    var analyticsProvider: GameAnalyticsProvider? = null
    /**
     * Assigned from the arguments in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var game: Game
    lateinit var listId: String

    /**
     * These three views are bound in onViewCreated, which the fragment lifecycle runs before
     * onResume and onPause use them.
     */
    lateinit var installButton: GameDetailsButton
    lateinit var overlayToggle: View
    lateinit var usageToggle: View

    /**
     * Inputs travel in the arguments Bundle rather than the constructor, so they survive when the
     * system recreates the fragment; the keys must match the reads in onViewCreated.
     */
    object PermissionSheetFactory {

        @JvmStatic
        fun newInstance(game: Game, listId: String, analyticsProvider: GameAnalyticsProvider?): PermissionSheet {
            return PermissionSheet().apply {
                arguments = Bundle().apply {
                    // putSerializable only accepts a Serializable, so Game has to be one for this
                    // to compile.
                    putSerializable("arg_game", game)
                    putString("arg_list_id", listId)
                    putParcelable("arg_analytics_provider", analyticsProvider)
                }
            }
        }
    }

    override fun getLayout(): Int = layoutResId
    override fun getSheetViewId(): Int = containerResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws IllegalStateException if the sheet was created without
        // arguments, for example without the factory.
        requireArguments().run {
            // A missing or mistyped entry makes this cast throw, and a missing list id makes the
            // !! below throw.
            game = getSerializable("arg_game") as Game
            listId = getString("arg_list_id")!!

            // The typed getParcelable overload exists only from API 33. Older versions use the
            // deprecated untyped call with a safe cast, so a value of the wrong type becomes null
            // rather than crashing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                analyticsProvider = getParcelable("arg_analytics_provider", GameAnalyticsProvider::class.java)
            } else {
                @Suppress("DEPRECATION")
                analyticsProvider = getParcelable<Parcelable>("arg_analytics_provider") as? GameAnalyticsProvider
            }
        }

        installButton = view.findViewById(R.id.installButton)
        overlayToggle = view.findViewById(R.id.overlayToggle)
        usageToggle = view.findViewById(R.id.usageToggle)

        GameDetailsButton.setup(installButton, game, listId, analyticsProvider ?: GameAnalyticsProvider.Default, true)
        // Closes the sheet once the install button reports it has finished.
        installButton.onFinish = { dismiss() }

        // If the fragment is not attached to an activity, the toggles get no click listener.
        activity?.let {
            overlayToggle.setOnClickListener(ToggleClickListener(it, this, 0))
            usageToggle.setOnClickListener(ToggleClickListener(it, this, 1))
        }
    }

    override fun onResume() {
        super.onResume()

        // Ends any loading state without re-activating the button before the UI is refreshed below.
        installButton.removeLoad(false)

        val view = requireView()
        val context = requireContext()

        // Built fresh on every resume, so a grant that changed while the sheet was paused shows up
        // here.
        val permissionState = GamePermissionState(context)

        val connector = view.findViewById<View>(R.id.numberConnector)
        // The connector uses the neutral colour only when neither permission is granted, and the
        // accent colour once either one is.
        val isLastPermission = !permissionState.usageGranted && !permissionState.overlayGranted
        connector.setBackgroundColor(context.getAttrColor(if (isLastPermission) R.attr.colorControlNormal else R.attr.colorAccent))

        val overlayNumber = view.findViewById<TextView>(R.id.overlayNumber)
        // A granted step shows a check icon with no number; an open step shows a green circle
        // numbered 1.
        overlayNumber.background = context.createDrawable(if (permissionState.overlayGranted) R.attr.icon_check_redeem_green else R.attr.circle_green)
        overlayNumber.text = if (permissionState.overlayGranted) "" else "1"

        // The overlay row fades to half opacity only in the middle state (overlay granted, usage
        // not), which leaves step 2 as the focus. It stays fully opaque when both permissions are
        // granted or neither is.
        view.findViewById<View>(R.id.overlayContainer).alpha = if (permissionState.overlayGranted && !permissionState.usageGranted) 0.5f else 1f
        view.findViewById<View>(R.id.overlayDescription).visibility = if (permissionState.overlayGranted) View.GONE else View.VISIBLE

        overlayToggle.background = context.createDrawable(if (permissionState.overlayGranted) R.attr.toggle_active else R.attr.toggle_inactive_dot)
        // Once overlay is granted, its toggle stops taking clicks.
        overlayToggle.isClickable = !permissionState.overlayGranted
        
        
        val usageNumber = view.findViewById<TextView>(R.id.usageNumber)
        // There are three states for step 2: a check when usage is granted, a green circle when
        // overlay is granted (step 2 is next), and a gray circle while overlay is still missing
        // (step 2 is locked).
        val usageNumberDrawable: Int = if (permissionState.usageGranted) R.attr.icon_check_redeem_green else (if (permissionState.overlayGranted) R.attr.circle_green else R.attr.circle_gray)
        usageNumber.background = context.createDrawable(usageNumberDrawable)
        usageNumber.text = if (permissionState.usageGranted) "" else "2"

        // The usage row stays dimmed until the overlay step is granted.
        view.findViewById<View>(R.id.usageContainer).alpha = if (permissionState.overlayGranted) 1f else 0.5f
        view.findViewById<View>(R.id.usageDescription).visibility = if (permissionState.overlayGranted && !permissionState.usageGranted) View.VISIBLE else View.GONE

        val usageToggleDrawable: Int = if (permissionState.usageGranted) R.attr.toggle_active else (if (permissionState.overlayGranted) R.attr.toggle_inactive_dot else R.attr.toggle_inactive)
        usageToggle.background = context.createDrawable(usageToggleDrawable)
        // The usage toggle is clickable only between the two steps: overlay granted and usage not
        // yet granted.
        usageToggle.isClickable = permissionState.overlayGranted && !permissionState.usageGranted

        val bothPermissionsGranted = permissionState.overlayGranted && permissionState.usageGranted

        val explanation = view.findViewById<TextView>(R.id.permissionsExplanation)
        val preBoldSpannable = context.getString(if (bothPermissionsGranted) R.string.permissions_toggle_success else R.string.permissions_toggle_explanation)
        // This is the bold word put into the message. It is the install label once both are
        // granted, the overlay word while overlay is missing, and the usage word otherwise.
        val permissionName = context.getString(
            if (bothPermissionsGranted) R.string.install_game_caps
            else if (!permissionState.overlayGranted) R.string.permissions_overlay_word
            else R.string.permissions_usage_word
        )

        val permissionsExplanation: SpannableStringBuilder = if (bothPermissionsGranted) {
            // In the success text, the placeholder marked '2' is replaced with the game's short
            // title before the install label is bolded in.
            val boldable = game.shortTitle
            SpannableStringBuilder(StringHelper.insertBoldString(
                context,
                SpannableTextUtils.replacePlaceholder('2', preBoldSpannable, boldable),
                permissionName
            ))
        } else {
            // In the explanation text, the missing permission's name is bolded first. The "learn
            // more" text is then placed at placeholder '2' without a span, and the terms text is
            // placed at '3' with a TermsSpan. Each insertion works on the result of the previous
            // one.
            val preLinkSpannable = SpannableStringBuilder(StringHelper.insertBoldString(context, preBoldSpannable, permissionName))

            val postLinkSpannable = SpannableTextUtils.insertSpannedText(
                context,
                preLinkSpannable,
                context.getString(R.string.learn_more_in_our),
                null,
                R.attr.colorSecondaryText,
                false,
                '2'
            )

            SpannableTextUtils.insertSpannedText(
                context,
                postLinkSpannable,
                context.getString(R.string.terms_of_use),
                TermsSpan(context),
                R.attr.colorAccent,
                false,
                '3'
            )
        }

        explanation.text = permissionsExplanation
        // A TextView only delivers taps to clickable spans in its text when a LinkMovementMethod
        // is set.
        explanation.movementMethod = LinkMovementMethod.getInstance()

        // The enabled state is recomputed on every resume, so it turns on as soon as the second
        // grant is detected.
        if (bothPermissionsGranted) {
            installButton.setButtonEnabled(true)
        } else {
            installButton.setButtonEnabled(false)
        }
    }

    override fun onPause() {
        super.onPause()

        // Drops a pending click check while the sheet is not in the foreground; onResume reruns
        // removeLoad when the sheet comes back.
        installButton.onPause()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
