/*
 * Shows a bottom sheet that walks the user through two permission steps, overlay and usage access,
 * before a game install. createInstance puts the game and list id into the fragment arguments, and
 * onViewCreated reads them back and binds the install button and the two toggles. Each onResume
 * builds a new PermissionsSheetViewModel and copies its colors, drawables, alpha, visibility,
 * clickability and text onto the views. As a result, the sheet shows the current state again
 * whenever it comes back to the foreground. The toggles hand off to PermissionNavigator, and the
 * install button dismisses the sheet when it finishes.
 */
package com.brinetia.brinetia.view.sheet.permission

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.util.permission.PermissionNavigator
import com.brinetia.brinetia.view.sheet.abstracts.GenericBottomSheet
import com.brinetia.brinetia.view.views.game.GameDetailsButton
import com.brinetia.brinetia.viewModel.viewModels.permission.PermissionsSheetViewModel
import unnamed.GameAnalyticsProvider

class PermissionsBottomSheet : GenericBottomSheet() {

    companion object {
        /**
         * Stores the game as a Serializable and the list id as a String, under the same keys that
         * loadArguments reads back.
         */
        fun createInstance(game: Game, listId: String): PermissionsBottomSheet {
            val permissionsBottomSheet = PermissionsBottomSheet()
            permissionsBottomSheet.arguments = Bundle().apply {
                putSerializable("arg_game", game)
                putString("arg_list_id", listId)
            }
            return permissionsBottomSheet
        }
    }

    private lateinit var game : Game
    private lateinit var listId : String

    /**
     * Assigned in onViewCreated; onPause and onResume both use it, so they depend on the view
     * having been created.
     */
    private lateinit var installButton : GameDetailsButton
    private lateinit var overlayToggle : View
    private lateinit var usageToggle : View

    override fun getLayout() = R.layout.bottom_sheet_permissions
    override val layoutRootId = R.id.parent

    private fun openOverlaySettings(activity: FragmentActivity, sheet: PermissionsBottomSheet, view : View) {
        PermissionNavigator.goToOverlaySettings(activity, sheet.game)
    }

    private fun openUsageAccessSettings(activity: FragmentActivity, sheet: PermissionsBottomSheet, view : View) {
        PermissionNavigator.goToUsageAccessSettings(activity, sheet.game)
    }

    /**
     * Neither value is checked for null. If the game or the list id is missing from the arguments,
     * the cast or the !! throws here instead of leaving a lateinit field unset.
     */
    private fun loadArguments() {
        requireArguments().let {
            game = it.getSerializable("arg_game") as Game
            listId = it.getString("arg_list_id")!!
        }
    }

    override fun onPause() {
        super.onPause()
        installButton.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears any loading state left on the button before the view model values are applied.
        installButton.removeLoad(false)
        val view = requireView()
        val context = requireContext()
        // A new view model is built on each resume, so no value from an earlier resume is reused.
        val permissionsSheetViewModel = PermissionsSheetViewModel(context)
        with(permissionsSheetViewModel) {
            view.findViewById<View>(R.id.numberConnector).setBackgroundColor(context.getAttrColor(connectorColorId))
            with(view.findViewById<TextView>(R.id.overlayNumber)) {
                background = context.createDrawable(overlayCircleDrawableId)
                text = overlayCircleString
            }
            view.findViewById<View>(R.id.overlayContainer).alpha = overlayAlpha
            view.findViewById<View>(R.id.overlayDescription).visibility = overlayExplanationVisibility
            overlayToggle.background = context.createDrawable(overlayToggleDrawableId)
            overlayToggle.isClickable = overlayToggleClickable
            with(view.findViewById<TextView>(R.id.usageNumber)) {
                background = context.createDrawable(usageAccessCircleDrawableId)
                text = usageAccessCircleString
            }
            view.findViewById<View>(R.id.usageContainer).alpha = usageAccessAlpha
            view.findViewById<View>(R.id.usageDescription).visibility = usageAccessExplanationVisibility
            usageToggle.background = context.createDrawable(usageAccessToggleDrawableId)
            usageToggle.isClickable = usageAccessToggleClickable
            view.findViewById<TextView>(R.id.permissionsExplanation).run {
                // this@with refers to the view model, because inside run the plain this is the
                // TextView.
                text = this@with.getToggleExplanation(context, game)
                // LinkMovementMethod makes link spans in the explanation text respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            // The enabled state follows the view model again on every resume, so it can change in
            // either direction.
            if (shouldEnableInstallButton())
                installButton.setButtonEnabled(true)
            else
                installButton.setButtonEnabled(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: game and listId are lateinit, and setup reads them.
        loadArguments()
        installButton = view.findViewById(R.id.installButton)
        overlayToggle = view.findViewById(R.id.overlayToggle)
        usageToggle = view.findViewById(R.id.usageToggle)
        GameDetailsButton.setup(installButton, game, listId, GameAnalyticsProvider.Default, true)
        // Dismisses the sheet once the install button reports that it has finished.
        installButton.onFinish = {
            dismiss()
        }
        // The toggles get click listeners only while the fragment has an activity; without one
        // they stay without handlers.
        activity?.let { activity ->
            overlayToggle.setOnClickListener {
                openOverlaySettings(activity, this, it)
            }
            usageToggle.setOnClickListener {
                openUsageAccessSettings(activity, this, it)
            }
        }
    }

}
