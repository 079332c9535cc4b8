/*
 * Shows a dialog with the earned, spent and current balance of either units or gems. The views are
 * lazy lookups into one inflated layout, so the first access in init inflates it. init then builds
 * a UnitGemLedgerRenderer from the constructor arguments and copies its texts and image into those
 * views. It wires the confirm button to dismiss and passes the filled view to the inherited
 * builder.
 */
package com.brinetia.brinetia.ledger

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.ShrinkableBrinetiaButton

class UnitGemBalanceDialog(context : Context,
                           currentUnits : Int,
                           currentGems : Int,
                           totalUnits : Int,
                           totalGems : Int,
                           useGems : Boolean) : GenericDialog(context, "UNIT_BALANCE")
{
    /**
     * Inflated on first access, so every findViewById below searches this same instance.
     */
    private val view : View? by lazy { inflate() }
    private val title : TextView? by lazy { view?.findViewById(R.id.unit_gem_balance_title) }
    private val totalText : TextView? by lazy { view?.findViewById(R.id.unit_gem_balance_total_earned) }
    private val totalAmountText : TextView? by lazy { view?.findViewById(R.id.unit_gem_balance_total_earned_amount) }
    private val totalAmountImage : ImageView? by lazy { view?.findViewById(R.id.unit_gem_balance_total_earned_image) }
    private val spentText : TextView? by lazy { view?.findViewById(R.id.unit_gem_balance_total_spent) }
    private val amountSpentText : TextView? by lazy { view?.findViewById(R.id.unit_gem_balance_total_spent_amount) }
    private val amountSpentImage : ImageView? by lazy { view?.findViewById(R.id.unit_gem_balance_total_spent_image) }
    private val currentText : TextView? by lazy { view?.findViewById(R.id.unit_gem_balance_current) }
    private val currentBalance : TextView? by lazy { view?.findViewById(R.id.unit_gem_balance_current_amount) }
    private val currentBalanceImage : ImageView? by lazy { view?.findViewById(R.id.unit_gem_balance_current_image) }

    init
    {
        // useGems selects which currency's texts and icon the renderer yields, and this one
        // renderer feeds every view below.
        val holder = UnitGemLedgerRenderer(
            context,
            currentUnits,
            currentGems,
            totalUnits,
            totalGems,
            useGems
        )

        title?.run { text = holder.unitGemLedgerActivityDialogTitle }
        totalText?.run { text = holder.unitGemLedgerActivityDialogTotalEarned }
        totalAmountText?.run { text = holder.unitGemLedgerActivityDialogTotalEarnedAmount }
        // All three rows show the same progress drawable.
        totalAmountImage?.run { setImageDrawable(context.createDrawable(holder.unitGemLedgerActivityProgressImage)) }

        spentText?.run { text = holder.unitGemLedgerActivityDialogSpent }
        amountSpentText?.run { text = holder.unitGemLedgerActivityDialogAmountSpent }
        amountSpentImage?.run { setImageDrawable(context.createDrawable(holder.unitGemLedgerActivityProgressImage)) }

        currentText?.run { text = holder.unitGemLedgerActivityDialogCurrent }
        currentBalance?.run { text = holder.unitGemLedgerActivityProgress }
        currentBalanceImage?.run { setImageDrawable(context.createDrawable(holder.unitGemLedgerActivityProgressImage)) }

        view?.findViewById<ShrinkableBrinetiaButton>(R.id.unit_gem_balance_positive)?.run {
            setSpinnerSize(24)
            setSpinnerColor(R.attr.colorAccent)

            // ScreenUtils turns 15 into a pixel value, which is passed as both margin arguments.
            ScreenUtils.getPixels(context, 15).run {
                setSpinnerMargins(this, this)
            }

            setPositiveListener(this, View.OnClickListener { dismiss() })
        }

        // If inflation returned null, every ?.run above was skipped and null is handed to the
        // builder.
        builder.setView(view)
    }

    /**
     * Called only through the lazy view delegate; the null root returns the inflated layout
     * unattached.
     */
    fun inflate() : View?
    {
        return View.inflate(context, R.layout.dialog_unit_gem_balance, null)
    }
}
