/*
 * Shows a balance breakdown for either gems or units, chosen by isGems: how many were earned, how
 * many were spent and how many remain. The constructor wraps its numbers in UnitGemLedgerValues
 * and fills lazily looked-up views of one inflated layout. Each view gets a matching string, a
 * number formatted for the default locale, or an icon. The layout then goes to the inherited
 * builder. The spent figure is not passed in but derived as earned minus current.
 */
package com.brinetia.brinetia.view.dialog.ledger

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.ledger.UnitGemLedgerActivity
import java.text.NumberFormat
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.createDrawable
import unnamed.UnitGemLedgerValues

/**
 * The key passed to GenericDialog is GEM_BALANCE or UNIT_BALANCE depending on isGems. The counts
 * are used only while init fills the views.
 */
@Keep
class UnitGemLedgerDialog(
  context: UnitGemLedgerActivity,
  gemCurrent: Int,
  unitCurrent: Int,
  gemEarned: Int,
  unitEarned: Int,
  isGems: Boolean
) : GenericDialog(context, if (isGems) "GEM_BALANCE" else "UNIT_BALANCE") {

  /**
   * Inflated on first access, which happens during init; every view below is looked up inside this
   * one layout.
   */
  private val contentView by lazy {
    View.inflate(context, R.layout.dialog_unit_gem_ledger, null)
  }

  private val titleView by lazy {
    contentView.findViewById<TextView>(R.id.unit_gem_balance_title)
  }

  private val earnedView by lazy {
    contentView.findViewById<TextView>(R.id.unit_gem_balance_positive_text)
  }

  private val plusView by lazy {
    contentView.findViewById<TextView>(R.id.unit_gem_balance_positive_number)
  }

  private val gainIconView by lazy {
    contentView.findViewById<ImageView>(R.id.unit_gem_balance_positive_icon)
  }

  private val spentView by lazy {
    contentView.findViewById<TextView>(R.id.unit_gem_balance_negative_text)
  }

  private val minusView by lazy {
    contentView.findViewById<TextView>(R.id.unit_gem_balance_negative_number)
  }

  private val iconView by lazy {
    contentView.findViewById<ImageView>(R.id.unit_gem_balance_negative_icon)
  }

  private val currentView by lazy {
    contentView.findViewById<TextView>(R.id.unit_gem_balance_current_text)
  }

  private val progressView by lazy {
    contentView.findViewById<TextView>(R.id.unit_gem_balance_current_number)
  }

  private val iconOverlayView by lazy {
    contentView.findViewById<ImageView>(R.id.unit_gem_balance_current_icon)
  }

  init {
    val values = UnitGemLedgerValues(context, gemCurrent, unitCurrent, gemEarned, unitEarned, isGems)
    titleView?.text = values.context.getString(
      if (values.isGems) R.string.unit_gem_ledger_dialog_gems_title
      else R.string.unit_gem_ledger_dialog_units_title
    )
    earnedView?.text = values.context.getString(
      if (values.isGems) R.string.unit_gem_ledger_dialog_gems_earned
      else R.string.unit_gem_ledger_dialog_units_earned
    )
    // The earned amount is formatted by NumberFormat for the default locale and then replaces the
    // placeholder in the plus_number string.
    plusView?.text = SpannableTextUtils.replaceDefaultPlaceholder(
      values.context.getString(R.string.plus_number),
      NumberFormat.getInstance().format(if (values.isGems) values.gemEarned else values.unitEarned)
    )
    // The gain, spent and current rows all use the same icon, gem or unit, picked by isGems.
    gainIconView?.setImageDrawable(
      context.createDrawable(if (values.isGems) R.drawable.icon_loyalty_gems else R.drawable.icon_units)
    )
    spentView?.text = values.context.getString(
      if (values.isGems) R.string.unit_gem_ledger_dialog_gems_spent
      else R.string.unit_gem_ledger_dialog_units_spent
    )
    minusView?.let {
      // Spent is derived rather than stored. With 500 earned and 320 current it is 180, which is
      // formatted and wrapped in minus_number. With 300 earned and 320 current it is -20, which is
      // shown as the bare formatted number.
      val spentAmount = (if (values.isGems) values.gemEarned else values.unitEarned) -
        (if (values.isGems) values.gemCurrent else values.unitCurrent)
      var formattedAmount = NumberFormat.getInstance().format(spentAmount)
      // Negative amounts already carry their own sign
      if (spentAmount >= 0) {
        formattedAmount = SpannableTextUtils.replaceDefaultPlaceholder(
          values.context.getString(R.string.minus_number),
          formattedAmount
        )
      }
      it.text = formattedAmount
    }
    iconView?.setImageDrawable(
      context.createDrawable(if (values.isGems) R.drawable.icon_loyalty_gems else R.drawable.icon_units)
    )
    currentView?.text = values.context.getString(
      if (values.isGems) R.string.unit_gem_ledger_dialog_gems_current
      else R.string.unit_gem_ledger_dialog_units_current
    )
    // The current balance is shown as a plain formatted number, with no plus or minus string
    // around it.
    progressView?.text = NumberFormat.getInstance()
      .format(if (values.isGems) values.gemCurrent else values.unitCurrent)
    iconOverlayView?.setImageDrawable(
      context.createDrawable(if (values.isGems) R.drawable.icon_loyalty_gems else R.drawable.icon_units)
    )
    // Setting up listener for positive button
    contentView?.findViewById<ShrinkableBrinetiaButton>(R.id.unit_gem_balance_positive)?.let {
      it.setSpinnerSize(24)
      it.setSpinnerColor(R.attr.colorAccent)
      // The value 15 is converted through ScreenUtils.getPixels for this context and used for both
      // spinner margin arguments.
      val padding = ScreenUtils.getPixels(context, 15)
      it.setSpinnerMargins(padding, padding)
      // The button's only action is closing the dialog.
      setPositiveButton(it) {
        dismiss()
      }
    }
    // Build
    builder.setView(contentView)
  }

}
