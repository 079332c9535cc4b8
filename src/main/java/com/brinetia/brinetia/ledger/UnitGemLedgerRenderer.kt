package com.brinetia.brinetia.ledger

import android.content.Context
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.stringutils.StringHelper
import java.text.NumberFormat

/**
 * Provides the display strings and icons of the ledger screen, for either units or gems
 * depending on [useGems].
 */
class UnitGemLedgerRenderer(
    private val context: Context,
    private val currentUnits: Int,
    private val currentGems: Int,
    private val totalUnits: Int,
    private val totalGems: Int,
    private val useGems: Boolean) {

    /**
     * Every amount below is built from these two selectors, so useGems switches all of them
     * together.
     */
    private val currentProgress: Int get() = if (useGems) currentGems else currentUnits
    private val totalEarned: Int get() = if (useGems) totalGems else totalUnits

    /**
     * Formatted int representing current amount of units or gems.
     */
    val unitGemLedgerActivityProgress: String
        get() = NumberFormat.getInstance().format(currentProgress)

    /**
     * Formatted int representing total amount of units or gems earned.
     */
    val unitGemLedgerActivityDialogTotalEarnedAmount: String
        get() {
            // NumberFormat.getInstance() groups digits by the default locale; in English 12345
            // becomes "12,345" before it goes into the plus_number template.
            return StringHelper.insertString(
                    context.getString(R.string.plus_number),
                    NumberFormat.getInstance().format(totalEarned))
        }

    /**
     * Difference between the total earned and the current amount, formatted with a minus sign.
     */
    val unitGemLedgerActivityDialogAmountSpent: String
        get() {
            // The amount spent is not stored but derived: a total of 1,500 and a current of 400
            // give "1,100". If the current amount is above the total, the number is negative.
            return StringHelper.insertString(
                    context.getString(R.string.minus_number),
                    NumberFormat.getInstance().format(totalEarned - currentProgress))
        }

    /**
     * Returns a label indicating a particular form of currency.
     */
    val unitGemLedgerActivityTitle: String
        get() = context.getString(if (useGems) R.string.unit_gem_ledger_gems_title
        else R.string.unit_gem_ledger_units_title)

    /**
     * Returns an icon specific to either units or gems.
     */
    @DrawableRes
    fun getUnitGemLedgerActivityTitleImage(): Int =
            if (useGems) R.drawable.icon_loyalty_gems else R.drawable.icon_units_gemlike

    /**
     * Icon specific to either units or gems.
     */
    val unitGemLedgerActivityProgressImage
        /**
         * The gems icon is the same as the title image, while units use a different icon here than
         * in the title.
         */
        @DrawableRes get() = if (useGems) R.drawable.icon_loyalty_gems else R.drawable.icon_units

    /**
     * Title of the dialog with information regarding units or gems.
     */
    val unitGemLedgerActivityDialogTitle: String
        get() = context.getString(if (useGems) R.string.unit_gem_ledger_dialog_gems_title
        else R.string.unit_gem_ledger_dialog_units_title)


    /**
     * Row labels of the dialog, each chosen by useGems in the same way as the dialog title.
     */
    val unitGemLedgerActivityDialogCurrent: String
        get() = context.getString(if (useGems) R.string.unit_gem_ledger_dialog_gems_current
        else R.string.unit_gem_ledger_dialog_units_current)

    val unitGemLedgerActivityDialogTotalEarned: String
        get() = context.getString(if (useGems) R.string.unit_gem_ledger_dialog_gems_earned
        else R.string.unit_gem_ledger_dialog_units_earned)

    val unitGemLedgerActivityDialogSpent: String
        get() = context.getString(if (useGems) R.string.unit_gem_ledger_dialog_gems_spent
        else R.string.unit_gem_ledger_dialog_units_spent)
}
