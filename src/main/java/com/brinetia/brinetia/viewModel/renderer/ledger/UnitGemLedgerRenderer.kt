/*
 * Supplies the labels, icons and formatted amounts for a unit or gem ledger screen and its dialog.
 * The useGems flag picks which pair of counts, current and total, feeds the amounts and which
 * resources are returned, so one instance describes one currency. Amounts are formatted with the
 * default locale's NumberFormat and placed into plus or minus templates through StringHelper.
 */
package com.brinetia.brinetia.viewModel.renderer.ledger

import android.content.Context
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.StringHelper
import java.text.NumberFormat

class UnitGemLedgerRenderer(private val context: Context, private val currentUnits: Int,
                            private val currentGems: Int, private val totalUnits: Int,
                            private val totalGems: Int, private val useGems: Boolean) {
    /**
     * Both helpers pick the count for the active currency; the counts of the other currency are
     * ignored.
     */
    private fun getTotalEarned() = if(useGems) totalGems else totalUnits
    private fun getCurrentProgress() = if(useGems) currentGems else currentUnits

    @DrawableRes
    fun getUnitGemLedgerActivityProgressImage() =
            if(useGems) R.drawable.icon_loyalty_gems else R.drawable.icon_units

    fun getUnitGemLedgerActivityProgress() = NumberFormat.getInstance()
            .format(getCurrentProgress())

    @DrawableRes
    fun getUnitGemLedgerActivityTitleImage() =
            if(useGems) R.drawable.icon_loyalty_gems else R.drawable.icon_units_gemlike

    fun getUnitGemLedgerActivityTitle() = context.getString(
            if(useGems) R.string.unit_gem_ledger_gems_title else R.string.unit_gem_ledger_units_title)

    fun getUnitGemLedgerActivityDialogTitle() = context.getString(
            if(useGems) R.string.unit_gem_ledger_dialog_gems_title
            else R.string.unit_gem_ledger_dialog_units_title)

    fun getUnitGemLedgerActivityDialogTotalEarned() = context.getString(
            if(useGems) R.string.unit_gem_ledger_dialog_gems_earned
            else R.string.unit_gem_ledger_dialog_units_earned)

    fun getUnitGemLedgerActivityDialogCurrent() = context.getString(
            if(useGems) R.string.unit_gem_ledger_dialog_gems_current
            else R.string.unit_gem_ledger_dialog_units_current)

    fun getUnitGemLedgerActivityDialogSpent() = context.getString(
            if(useGems) R.string.unit_gem_ledger_dialog_gems_spent
            else R.string.unit_gem_ledger_dialog_units_spent)

    fun getUnitGemLedgerActivityDialogTotalEarnedAmount() = StringHelper.insertString(
            context.getString(R.string.plus_number),
            NumberFormat.getInstance().format(getTotalEarned()))

    /**
     * Spent is total earned minus current, so a total of 1200 and a current of 300 give "900"
     * inside the minus template. A negative result, such as a total of 100 and a current of 150,
     * is returned bare as "-50", so the formatter's own sign stands alone. Zero still goes through
     * the template.
     */
    fun getUnitGemLedgerActivityDialogAmountSpent(): String {
        val spent = getTotalEarned() - getCurrentProgress()
        val spentString = NumberFormat.getInstance().format(spent)
        return if (spent < 0) spentString
        else StringHelper.insertString(context.getString(R.string.minus_number), spentString)
    }
}
