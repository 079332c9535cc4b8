package com.brinetia.brinetia.api.model

import android.content.Context

import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

import org.json.JSONObject

/**
 * Base callback whose onSuccess overloads, one per result shape, all just call onFinal, so an
 * override that skips super must call onFinal itself. Every failure ends up in the three-argument
 * onFailure: an ErrorResponse is first resolved with the context into key, message and quantity.
 * That onFailure then either logs the error to Analytics (when noError is true) or shows an error
 * dialog, and finally calls onFinal.
 */
open class BrinetiaCallback @JvmOverloads constructor(val context : Context, private val noError: Boolean = false) {

    open fun onSuccess() {
        onFinal()
    }

    open fun onSuccess(result: ArrayList<*>) {
        onFinal()
    }

    open fun onSuccess(result: BrinetiaModel) {
        onFinal()
    }

    open fun onSuccess(json: JSONObject) {
        onFinal()
    }

    open fun onSuccess(params: BrinetiaParams) {
        onFinal()
    }

    open fun onSuccess(successMessage: String) {
        onFinal()
    }

    fun onFailure() {
        onFinal()
    }

    fun onFailure(errorResponse: ErrorResponse) {
        val data = errorResponse.resolve(context)
        onFailure(data.key, data.message, data.quantity)
    }

    /**
     * Overriding this changes the handling for both the ErrorResponse path and direct calls.
     */
    open fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
        if (noError)
            Analytics.logError(context, errorDomain, errorMessage, errCode)
        else
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
        onFinal()
    }

    open fun onFinal() {

    }
}
