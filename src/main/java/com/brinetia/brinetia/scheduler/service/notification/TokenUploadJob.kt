/*
 * Posts an FCM token to the "fcm" endpoint. Only on ResultWrapper.Success is the token written
 * onto the current user and saved locally; failures change nothing.
 */
package com.brinetia.brinetia.scheduler.service.notification

import com.brinetia.brinetia.api.apis.user.UserProfileApi
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.common.api.model.ResultWrapper
import unnamed.StringUtils2

internal class TokenUploadJob(
    private val service: MessagingService,
    private val token: String
) {

    /**
     * This is a suspend function, so callers must run it from a coroutine.
     */
    suspend fun run() {
        val result = ApiRequests.postRequest("fcm", UserProfileApi(service.applicationContext).context, StringUtils2.createTokenParams("fcm", token))
        if (result is ResultWrapper.Success) {
            // Update the user with the new token.
            UserManager.currentUser?.let { user ->
                user.fcmToken = token
                // Nothing is saved when no user is logged in.
                UserManager.saveLocalUser(service.applicationContext, user)
            }
        }
    }
}
