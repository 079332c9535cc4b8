/*
 * Shows a dialog with three rows (total earned, total spent and current balance) for either units
 * or gems. The constructor's counts go to UnitGemLedgerRenderer, which supplies every label,
 * amount and image. The layout is inflated once. Each row's views are then looked up in that same
 * tree, filled, and passed to the builder. Its positive button only dismisses the dialog.
 */
package com.brinetia.brinetia.view.dialog.ledger

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.viewModel.renderer.ledger.UnitGemLedgerRenderer

/**
 * useGems selects the tag passed to GenericDialog and is also forwarded to the renderer with the
 * counts.
 */
class UnitGemBalanceDialog(context: Context, currentUnits : Int, currentGems : Int, totalUnits : Int, totalGems : Int, useGems : Boolean) : GenericDialog(context, if (useGems) "GEM_BALANCE" else "UNIT_BALANCE") {

    /**
     * Declared above init so the lazy delegate exists when init reads it. Every getView call
     * returns this one tree, so the filled views are the ones the builder shows. If inflation
     * yields null, every lookup and assignment below is skipped through the safe calls.
     */
    private val inflatedView by lazy {
        inflate()
    }

    private val titleText by lazy {
        getView()?.findViewById<TextView>(R.id.unit_gem_balance_title)
    }
    private val totalEarnedText by lazy {
        getView()?.findViewById<TextView>(R.id.unit_gem_balance_total_earned)
    }
    private val totalEarnedAmountText by lazy {
        getView()?.findViewById<TextView>(R.id.unit_gem_balance_total_earned_amount)
    }
    private val totalEarnedImage by lazy {
        getView()?.findViewById<ImageView>(R.id.unit_gem_balance_total_earned_image)
    }
    private val totalSpentText by lazy {
        getView()?.findViewById<TextView>(R.id.unit_gem_balance_total_spent)
    }
    private val totalSpentAmountText by lazy {
        getView()?.findViewById<TextView>(R.id.unit_gem_balance_total_spent_amount)
    }
    private val totalSpentImage by lazy {
        getView()?.findViewById<ImageView>(R.id.unit_gem_balance_total_spent_image)
    }
    private val currentText by lazy {
        getView()?.findViewById<TextView>(R.id.unit_gem_balance_current)
    }
    private val currentAmountText by lazy {
        getView()?.findViewById<TextView>(R.id.unit_gem_balance_current_amount)
    }
    private val currentImage by lazy {
        getView()?.findViewById<ImageView>(R.id.unit_gem_balance_current_image)
    }

    init {
        // The renderer picks the texts and the image resource; this class only copies them into
        // views.
        val renderer = UnitGemLedgerRenderer(context, currentUnits, currentGems, totalUnits, totalGems, useGems)

        titleText?.text = renderer.unitGemLedgerActivityDialogTitle
        totalEarnedText?.text = renderer.unitGemLedgerActivityDialogTotalEarned
        totalEarnedAmountText?.text = renderer.unitGemLedgerActivityDialogTotalEarnedAmount
        // All three rows use the same progress image from the renderer.
        totalEarnedImage?.setImageDrawable(
            context.createDrawable(renderer.unitGemLedgerActivityProgressImage)
        )

        totalSpentText?.text = renderer.unitGemLedgerActivityDialogSpent
        totalSpentAmountText?.text = renderer.unitGemLedgerActivityDialogAmountSpent
        totalSpentImage?.setImageDrawable(
            context.createDrawable(renderer.unitGemLedgerActivityProgressImage)
        )

        currentText?.text = renderer.unitGemLedgerActivityDialogCurrent
        currentAmountText?.text = renderer.unitGemLedgerActivityProgress
        currentImage?.setImageDrawable(
            context.createDrawable(renderer.unitGemLedgerActivityProgressImage)
        )

        // If the layout has no such button, no positive button is set.
        getView()?.findViewById<ShrinkableBrinetiaButton>(R.id.unit_gem_balance_positive)?.let { button ->
            button.setSpinnerSize(24)
            button.setSpinnerColor(R.attr.colorAccent)
            // The value 15 is converted to pixels for this context and used for both spinner
            // margins.
            var px = ScreenUtils.getPixels(context, 15)
            button.setSpinnerMargins(px, px)

            setPositiveButton(button) {
                dismissOnClick(this, it)
            }
        }

        // This hands over the same tree that was just filled.
        builder.setView(getView())
    }

    private fun dismissOnClick(thisDialog: UnitGemBalanceDialog, view: View) {
        thisDialog.dismiss()
    }

    private fun getView(): View? {
        return inflatedView
    }

    /**
     * Each call builds a new, unfilled tree; only the one cached in inflatedView is filled and
     * shown.
     */
    fun inflate() : View? {
        return View.inflate(context, R.layout.dialog_unit_gem_balance, null)
    }
}
