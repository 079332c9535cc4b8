/*
 * Error callback for the drop-down's status request: it hides the loader, then builds an error
 * dialog from the domain, message and code.
 */
package com.brinetia.brinetia.view.views.loyalty

import com.brinetia.brinetia.view.dialog.error.ErrorDialog

internal class DropDownErrorHandler(private val dropDown: LoyaltyDropDownView) : (String, String, Int) -> Unit {

  override fun invoke(errDomain: String, errMessage: String, errCode: Int) {
    dropDown.loader?.hide()

    ErrorDialog.Factory.create(
      dropDown.context,
      errDomain,
      errMessage,
      errCode,
      true
    )
  }
}
