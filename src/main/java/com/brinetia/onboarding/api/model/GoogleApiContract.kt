/*
 * Wraps Google Sign-In as an ActivityResultContract. Launching it builds the sign-in intent from
 * the given options, and an OK result is turned into a task for the signed-in account. Any other
 * result code, such as a cancelled sign-in, gives null instead of a task.
 */
package com.brinetia.onboarding.api.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import kotlin.Unit

class GoogleApiContract(private val googleSignInOptions: GoogleSignInOptions) :
    ActivityResultContract<Unit, Task<GoogleSignInAccount>?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return GoogleSignIn.getClient(context, googleSignInOptions).signInIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Task<GoogleSignInAccount>? {
        return when (resultCode) {
            Activity.RESULT_OK -> GoogleSignIn.getSignedInAccountFromIntent(intent)
            else -> null
        }
    }
}
