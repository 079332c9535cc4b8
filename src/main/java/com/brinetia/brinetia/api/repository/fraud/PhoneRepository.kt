package com.brinetia.brinetia.api.repository.fraud

import android.content.Context
import androidx.annotation.Keep
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.fraud.PhoneModel
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.common.api.model.ResultWrapper as ApiResult
import unnamed.PhoneApi
import unnamed.PhoneDao

@Keep
class PhoneRepository {

    lateinit var api: PhoneApi
    lateinit var phoneDao: PhoneDao

    init {
        App.notificationRegistry?.subscribe(this)
    }

    /**
     * Returns the cached phone when one exists; otherwise calls lookup, caches the result with
     * timestamp 0 and returns it re-read from the dao.
     */
    suspend fun resolvePhone(
        context: Context,
        phoneNumber: String,
        manufacturer: String,
        model: String,
    ): PhoneModel? {
        val phone = phoneDao.getPhone(phoneNumber)
        if (phone != null) {
            return phone
        }
        return when (val response = api.lookup()) {
            is ApiResult.Success -> {
                phoneDao.save(
                    PhoneModel(
                        response.json,
                        phoneNumber,
                        manufacturer,
                        model,
                        0
                    )
                )
                phoneDao.getPhone(phoneNumber)
            }
            is ApiResult.Error -> {
                // On failure, shows an error dialog (code defaults to 0 when absent) and returns
                // null.
                ErrorDialog.Factory.createDefault(
                    context,
                    response.title,
                    response.message,
                    response.code ?: 0
                )
                null
            }
        }
    }

    /**
     * Returns null and saves nothing when the number is not stored; otherwise increments count and
     * persists it before returning.
     */
    suspend fun recordPhoneUse(phoneNumber: String): PhoneModel? {
        val phone = phoneDao.getPhone(phoneNumber)
        if (phone != null) {
            phone.count += 1
            phoneDao.save(phone)
        }
        return phone
    }

    /**
     * Only a successful registration is cached, stamped with the current time in milliseconds.
     */
    suspend fun registerPhone(phoneNumber: String, manufacturer: String, model: String): ApiResult {
        val response = api.register(manufacturer, model)
        return when (response) {
            is ApiResult.Success -> {
                phoneDao.save(
                    PhoneModel(
                        response.json,
                        phoneNumber,
                        manufacturer,
                        model,
                        System.currentTimeMillis()
                    )
                )
                response
            }
            is ApiResult.Error -> response
        }
    }

    suspend fun verifyPhone(phoneNumber: String, manufacturer: String, model: String, securityCode: String): ApiResult {
        val response = api.verify(manufacturer, model, securityCode)
        return when (response) {
            is ApiResult.Success -> {
                // Reads the stored phone first so the save below keeps its registration timestamp;
                // a number never stored gets 0.
                val phone = phoneDao.getPhone(phoneNumber)
                phoneDao.save(
                    PhoneModel(
                        response.json,
                        phoneNumber,
                        manufacturer,
                        model,
                        phone?.timestamp ?: 0
                    )
                )
                response
            }
            is ApiResult.Error -> response
        }
    }

}
