package com.brinetia.onboarding.authentication

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.brinetia.common.api.model.ResultWrapper

/**
 * Interface for Google Authentication
 */
internal interface GoogleAuthenticator {

    /**
     * Gets google sign in options for use in Googles auth API call
     */
    fun getGoogleSignInOptions(): GoogleSignInOptions

    /**
     * Parses the google token from a given [Task]
     *
     * @param context used for logging events
     * @param task to retrieve google token from
     * @param onFailureCallback handle failure scenario using exception given
     */
    fun getGoogleTokenFromTask(
        context: Context,
        task: Task<GoogleSignInAccount>,
        onFailureCallback: (ApiException) -> Unit
    ): String?

    /**
     * Signs out of google and then begins google sign in sdk from the activity of the given context
     * @param context used for retrieving activity instances
     * @param onSuccessCallback handle success scenario
     */
    fun launchGoogleSdk(
        context: Context,
        onSuccessCallback: ManagedActivityResultLauncher<Unit, Task<GoogleSignInAccount>?>
    )

    /**
     * Logs in a user with their google token
     *
     * @param context context used for the login request
     * @param token google account token
     */
    suspend fun loginWithGoogle(context: Context, token: String): ResultWrapper<*>
}
