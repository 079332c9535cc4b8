/*
 * Keeps a per-number phone record in a local dao in step with a remote phone api. resolvePhone
 * reads the cache first and calls the api only on a miss, while registerPhone and verifyPhone call
 * the api and, on success, overwrite the record with the returned data. recordPhoneUse touches
 * only local storage. The codeSentTimestamp written by registerPhone is carried forward by
 * verifyPhone. Both api and phoneDao must be assigned before any method runs.
 */
package com.brinetia.brinetia.api.repository.fraud

import android.content.Context
import androidx.annotation.Keep
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.fraud.PhoneModel
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.apis.fraud.PhoneApi
import com.brinetia.brinetia.database.dao.fraud.PhoneDao
import org.json.JSONObject

@Keep
class PhoneRepository {

    lateinit var api: PhoneApi
    lateinit var phoneDao: PhoneDao

    init {
        // Subscription is skipped when the app's registry is null.
        App.notificationRegistry?.subscribe(this)
    }

    /**
     * Returns the cached phone when one exists; otherwise fetches the phone information, caches the result with
     * timestamp 0 and returns it re-read from the dao.
     */
    suspend fun resolvePhone(
        context: Context,
        phoneNumber: String,
        manufacturer: String,
        model: String,
    ): PhoneModel? {
        val phone = phoneDao.getPhoneModel(phoneNumber)
        // A cache hit returns without any network call.
        if (phone != null) {
            return phone
        }
        return when (val response = api.getPhoneInformation()) {
            is ResultWrapper.Success -> {
                phoneDao.setPhone(
                    PhoneModel(
                        response.data,
                        phoneNumber,
                        manufacturer,
                        model,
                        0
                    )
                )
                // The dao's stored copy is returned, not the object built above.
                phoneDao.getPhoneModel(phoneNumber)
            }
            is ResultWrapper.Error -> {
                // Error responses are shown to the user and yield null; a missing code becomes 0.
                ErrorDialog.Factory.createDefault(
                    context,
                    response.domain,
                    response.message,
                    response.code ?: 0
                )
                null
            }
        }
    }

    /**
     * Returns null and saves nothing when the number is not stored; otherwise increments attempts and
     * persists it before returning.
     */
    suspend fun recordPhoneUse(phoneNumber: String): PhoneModel? {
        val phone = phoneDao.getPhoneModel(phoneNumber)
        if (phone != null) {
            // The loaded object is changed in place and written back, so each call adds exactly
            // one attempt.
            phone.attempts += 1
            phoneDao.setPhone(phone)
        }
        return phone
    }

    suspend fun registerPhone(phoneNumber: String, manufacturer: String, model: String): ResultWrapper<JSONObject> {
        val response = api.sendPhoneNumber(manufacturer, model)
        return when (response) {
            is ResultWrapper.Success -> {
                // The current time goes into the slot that verifyPhone later reads as
                // codeSentTimestamp.
                phoneDao.setPhone(
                    PhoneModel(
                        response.data,
                        phoneNumber,
                        manufacturer,
                        model,
                        System.currentTimeMillis()
                    )
                )
                response
            }
            is ResultWrapper.Error -> response
        }
    }

    suspend fun verifyPhone(phoneNumber: String, manufacturer: String, model: String, securityCode: String): ResultWrapper<JSONObject> {
        val response = api.sendPhoneVerificationCode(manufacturer, model, securityCode)
        return when (response) {
            is ResultWrapper.Success -> {
                // The existing record is read to keep its timestamp, so a number registered at
                // time T still holds T after verification, or 0 if it was never stored.
                val phone = phoneDao.getPhoneModel(phoneNumber)
                phoneDao.setPhone(
                    PhoneModel(
                        response.data,
                        phoneNumber,
                        manufacturer,
                        model,
                        phone?.codeSentTimestamp ?: 0
                    )
                )
                response
            }
            is ResultWrapper.Error -> response
        }
    }

}
