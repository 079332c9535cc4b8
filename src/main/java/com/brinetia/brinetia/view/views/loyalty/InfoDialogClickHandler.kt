/*
 * Click callback behind the progress bar's info mask: it logs an analytics event carrying the
 * status bundle, then shows a SimpleDialog that explains loyalty status, with its description
 * taken from the renderer.
 */
package com.brinetia.brinetia.view.views.loyalty

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.viewModel.renderer.loyalty.LoyaltyStatusRenderer
import com.brinetia.brinetia.extension.createDrawable

internal class InfoDialogClickHandler(
  private val status: LoyaltyStatus,
  private val progressBar: LoyaltyProgressBar,
  private val loyaltyInfo: LoyaltyStatusRenderer
) : (View) -> Unit {

  override fun invoke(view: View) {
    // The event is logged before the dialog is built, so it is recorded even if building the
    // dialog throws.
    Analytics.logEvent("LOYALTY_STATUS_DIALOG_LAUNCHED", status.createBundle())

    // The dialog is keyed LOYALTY_STATUS_EXPLAIN and reads every string through the progress bar's
    // context; setupLinks(true) runs before show().
    SimpleDialog(
      progressBar.context,
      "LOYALTY_STATUS_EXPLAIN",
      progressBar.context.getString(R.string.loyalty_status_title),
      loyaltyInfo.getLoyaltyProgressBarDialogDesc(progressBar.context),
      progressBar.context.getString(R.string.got_it_no_period)
    ).also { it.setupLinks(true) }.show()
  }
}
