/*
 * Success callback for the drop-down's status request. It builds a LoyaltyStatusRenderer from the
 * status and renders the progress bar in light theme with the benefit and info icon. It then sets
 * the level title, hex and description, wires the status button to LoyaltyStatusClickHandler, and
 * finally hides the loader and reveals the contents.
 */
package com.brinetia.brinetia.view.views.loyalty

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import android.view.View.OnClickListener
import com.brinetia.brinetia.viewModel.renderer.loyalty.LoyaltyStatusRenderer
import com.brinetia.brinetia.extension.createDrawable

internal class StatusBinder(private val dropDown: LoyaltyDropDownView) : (LoyaltyStatus?) -> Unit {

  override fun invoke(status: LoyaltyStatus?) {
    // A null status changes nothing: the loader keeps its state and the contents stay invisible.
    if (status != null) {
      LoyaltyStatusRenderer(
        dropDown.context,
        status
      ).also { loyaltyInfo ->
        dropDown.findViewById<LoyaltyProgressBar>(R.id.loyalty_status_drop_down_progress_bar).also {
          it.renderProgressBar(status,
            loyaltyInfo,
            shouldShowBenefit = true,
            shouldShowInfoIcon = true,
            lightTheme = true
          )
        }

        dropDown.findViewById<TextView>(R.id.loyalty_status_drop_down_loyalty_level).text = loyaltyInfo.bonusUnitsTitle

        dropDown.findViewById<ImageView>(R.id.loyalty_status_drop_down_loyalty_hex).also {
          it.setImageDrawable(dropDown.context.createDrawable(loyaltyInfo.bonusUnitsTitleHex))
        }

        dropDown.findViewById<TextView>(R.id.loyalty_status_drop_down_desc).text = loyaltyInfo.loyaltyDropDownDescription

        val onStatusClick = OnClickListener(LoyaltyStatusClickHandler(status, dropDown))
        dropDown.findViewById<View>(R.id.loyalty_status_drop_down_button).also {
          it.setOnClickListener(onStatusClick)
        }
        // The loader hides and the contents appear only after every field is set, so the panel is
        // shown fully filled.
        dropDown.loader?.hide()

        dropDown.contents?.visibility = View.VISIBLE
      }
    }
  }
}
