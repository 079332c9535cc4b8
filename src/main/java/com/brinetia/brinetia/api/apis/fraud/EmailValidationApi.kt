/*
 * Builds parameters and sends one GET or PUT under the validate path through CommunicationManager,
 * passing the caller's callback straight through and storing nothing. The PUTs update the address,
 * resend the email or join the newsletter. The GETs submit a token to validate or to
 * validate/newsletter.
 */
package com.brinetia.brinetia.api.apis.fraud

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

/**
 * API endpoints for validating the user's email address and for the newsletter sign-up
 */
class EmailValidationApi(private val context: Context) {

    fun changeValidationEmail(emailAddress: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()

        params.add("email", emailAddress)

        CommunicationManager.brinetiaPut(
            "validate/update",
            context,
            params,
            callback
        )
    }

    fun joinNewsletter(emailAddress: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()

        // An empty address leaves the email parameter out entirely, so the PUT goes with no
        // parameters.
        if (emailAddress.isNotEmpty()) {
            params.put("email", emailAddress)
        }

        CommunicationManager.brinetiaPut(
            "validate/newsletter",
            context,
            params,
            callback
        )
    }

    /**
     * Sends an empty parameter set; only the path marks the request.
     */
    fun resendValidationEmail(callback: BrinetiaHttpResponseHandler) {
        CommunicationManager.brinetiaPut("validate/resend", context, BrinetiaParams(), callback)
    }

    /**
     * Validates the token by GET on the validate path.
     */
    fun validate(token: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()

        params.add("token", token)

        CommunicationManager.brinetiaGet(
            "validate",
            context,
            params,
            callback
        )
    }

    /**
     * Sends the token by GET to the same validate/newsletter path that joinNewsletter writes with
     * PUT.
     */
    fun validateNewsletter(token: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()

        params.add("token", token)

        CommunicationManager.brinetiaGet(
            "validate/newsletter",
            context,
            params,
            callback
        )
    }
}
