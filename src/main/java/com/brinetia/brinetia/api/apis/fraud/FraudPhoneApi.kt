/*
 * Implements the phone steps of FraudApi as calls through ApiRequests: two PUTs send the phone
 * number, or the number with a verification code, and a GET reads the phone info. Each method
 * builds its RequestParams and sends them with the stored Context. It then passes the raw response
 * to runIo with a supplier object that yields an ApiResponse of FraudPhoneInfo.
 */
package com.brinetia.brinetia.api.apis.fraud

import android.content.Context
import com.brinetia.common.api.model.ApiResponse
import com.brinetia.common.api.model.runIo
import com.brinetia.brinetia.api.model.RequestParams
import com.brinetia.brinetia.api.singleton.ApiRequests
import unnamed.FraudApi
import androidx.annotation.Keep

@Keep
class FraudPhoneApi(val context: Context): FraudApi {

    override suspend fun submitVerificationCode(
        phoneNumber: String,
        phoneCountry: String,
        verificationCode: String,
    ): ApiResponse<FraudPhoneInfo> {
        // These keys are the field names the phone/code request carries, so renaming one changes
        // what is sent.
        val params = RequestParams().apply {
            put("phoneNumber", phoneNumber)
            put("phoneCountry", phoneCountry)
            put("verificationCode", verificationCode)
        }

        val apiResponse = ApiRequests.putRequest(
            "phone/code",
            context,
            params
        )

        val dataSupplier = FraudPhoneInfoSupplier

        return apiResponse.runIo(
            dataSupplier
        )
    }

    override suspend fun submitPhoneNumber(
        phoneNumber: String,
        phoneCountry: String,
    ): ApiResponse<FraudPhoneInfo> {
        val params = RequestParams().apply {
            put("phoneNumber", phoneNumber)
            put("phoneCountry", phoneCountry)
        }

        val apiResponse = ApiRequests.putRequest(
            "phone/number",
            context,
            params
        )

        // This supplier object differs from the one submitVerificationCode uses, but both produce
        // the same FraudPhoneInfo response type.
        val dataSupplier = FraudPhoneInfoFallback

        return apiResponse.runIo(
            dataSupplier
        )
    }

    override suspend fun fetchPhoneInfo(): ApiResponse<FraudPhoneInfo> {
        // The RequestParams here are empty, so the request adds no fields of its own.
        val apiResponse = ApiRequests.getRequest(
            "phone/info",
            context,
            RequestParams()
        )

        val dataSupplier = FraudPhoneInfoLookup

        return apiResponse.runIo(
            dataSupplier
        )
    }
}
