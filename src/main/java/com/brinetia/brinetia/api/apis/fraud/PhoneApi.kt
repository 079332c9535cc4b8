/*
 * Declares suspend phone calls that fetch phone information, send a number with its country, or
 * send a verification code with both, each wrapping the raw JSONObject in a ResultWrapper.
 */
package com.brinetia.brinetia.api.apis.fraud

import com.brinetia.common.api.model.ResultWrapper
import org.json.JSONObject

interface PhoneApi {

    suspend fun getPhoneInformation(): ResultWrapper<JSONObject>
    suspend fun sendPhoneNumber(phoneNumber: String, phoneCountry: String): ResultWrapper<JSONObject>
    suspend fun sendPhoneVerificationCode(phoneNumber: String, phoneCountry: String, verificationCode: String): ResultWrapper<JSONObject>

}
