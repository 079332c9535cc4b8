/*
 * Builds the install prompt for a game. Its texts come from InstallDialogViewModel and may be
 * replaced by remote feature parameters. They are then bound into an inflated layout, and each
 * button runs the caller's listener and then dismisses. Building the dialog also records a seen
 * flag in preferences, and the companion's shouldShow reads that flag along with the onboarding
 * selector, so callers should ask shouldShow before constructing one. The view model lives in a
 * store held by the companion, so every dialog in the process shares one instance.
 */
package com.brinetia.brinetia.view.dialog.game

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.component.text.textListView.TextList
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingScreenSelector
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.viewModels.game.InstallDialogViewModel

/**
 * The tag passed to the base dialog depends on whether the game has achievements enabled.
 */
class InstallDialog(
    context: Context,
    game: Game,
    positiveClick: View.OnClickListener? = null,
    negativeClick: View.OnClickListener? = null,
    dismiss: DialogInterface.OnDismissListener? = null,
    cancel: DialogInterface.OnCancelListener? = null
) : GenericDialog(context, if (game.achievementsEnabled) "INSTALL_ACHIEVEMENT" else "INSTALL") {

    /**
     * The owner only hands out the companion's store, and this class never clears it, so the view
     * model outlives each dialog.
     */
    private val installViewModel: InstallDialogViewModel = ViewModelProvider(
        object : ViewModelStoreOwner { override val viewModelStore = bepViewModelStore }
    ).get(InstallDialogViewModel::class.java)

    /**
     * The inflated view is treated as nullable, so each lookup below is guarded and a missing view
     * is skipped instead of failing.
     */
    private val view: View? = View.inflate(context, R.layout.dialog_install, null)

    init {
        // The flag is written on construction even if the dialog is never shown, and from then on
        // shouldShow returns false.
        PrefUtils.saveBoolean(context, "install_dialog_seen", true)
        val title = view?.findViewById<TextView>(R.id.title)
        val textList = view?.findViewById<TextList>(R.id.list)
        val positive = view?.findViewById<TextView>(R.id.positive)
        val negative = view?.findViewById<TextView>(R.id.negative)
        // This is a var because a non-empty remote message replaces it below.
        var list: String = installViewModel.getMessage(context, game)
        positive?.text = installViewModel.getPositiveText(context, game)

        val permissionFeature = FeatureManager.getFeature("permissions_v2")

        // Remote feature params may override the default dialog texts
        if (permissionFeature.enabled && permissionFeature.getBooleanFromIntParam("how_it_works_update")) {
            val titleText = permissionFeature.getStringParam("how_it_works_title")
            val positiveText = permissionFeature.getStringParam("how_it_works_positive")
            val negativeText = permissionFeature.getStringParam("how_it_works_negative")
            val listCombined = permissionFeature.getStringParam("how_it_works_message")

            // Each remote text replaces its default only when non-empty, so the feature can
            // override any subset of title, buttons and message.
            if (titleText.isNotEmpty() && title != null){
                title.text = titleText
            }
            if (positiveText.isNotEmpty()&& positive != null){
                positive.text = positiveText
            }
            if (negativeText.isNotEmpty()&& negative != null){
                negative.text = negativeText
            }
            if (listCombined.isNotEmpty()){
                // The remote message gets the game title inserted through
                // StringHelper.insertString, just as the view model's default presumably would not
                // need to.
                list = StringHelper.insertString(listCombined, game.title)
            }
        }


        if (textList != null) {
            textList.setText(list)
        }
        if (positive != null) {
            // The caller's click runs first, then the dialog dismisses itself whether or not a
            // listener was given.
            setPositiveButton(positive) { positiveClick?.onClick(it); this@InstallDialog.dismiss() }
        }
        if (negative != null) {
            setNegativeButton(negative) { negativeClick?.onClick(it); this@InstallDialog.dismiss() }
        }
        if (dismiss != null) {
            this.setOnDismissListener(dismiss)
        }
        if (cancel != null) {
            this.setOnCancelListener(cancel)
        }
        builder.setView(view)
    }

    companion object {
        private val bepViewModelStore: ViewModelStore = ViewModelStore()

        /**
         * Returns true only when the onboarding selector enables the dialog and the seen flag has
         * not been stored yet.
         */
        fun shouldShow(context: Context): Boolean {
            val notShown = OnboardingScreenSelector(context).isInstallDialogEnabled() &&
                    !PrefUtils.getBoolean(context, "install_dialog_seen")

            return notShown
        }
    }

}
