package com.brinetia.brinetia.view.activity.purchase

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

/**
 * Answer to order/resendCard from the purchase details screen: a failure shows the error dialog
 * there; on success the server sends the card again and the screen stays as it is.
 */
class ResendCardCallback(private val activity: PurchaseDetails) : BrinetiaHttpResponseHandler() {

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        ErrorDialog.Factory.createDefault(activity, errorDomain, errorMessage, errCode)
    }
}
