/*
 * Backs a sign-up screen offering Google, Facebook, Kakao and regular login. The hosting screen
 * assigns the lateinit click lambdas and callbacks, and each *Clicked method forwards the tapped
 * view to its lambda. It also builds the Google sign-in client, decides whether the Kakao button
 * shows, and formats the description with a credit count in bold.
 */
package com.brinetia.brinetia.viewModel.viewModels.signUp

import android.app.Activity
import android.content.Context
import android.view.View
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.signUp.SplashActivity

class SignupViewModel {

    companion object {
        const val BONUS_UNITS_DEFAULT = 200 // used when there is no local user
    }
    /**
     * Each lambda must be assigned before its matching *Clicked method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleOnClick : (View) -> Any
    lateinit var facebookOnClick : (View) -> Any
    lateinit var loginOnClick : (View) -> Any
    lateinit var kakaoOnClick : (View) -> Any
    lateinit var facebookCallback : FacebookCallback<LoginResult>
    lateinit var googleCallback : () -> Any
    lateinit var googleSignInClient : GoogleSignInClient

    /**
     * Must run before googleSignInClient is read. The options request the user's email and an ID
     * token for the given server client ID.
     */
    fun createGoogleSignInClient(activity: Activity) {
        googleSignInClient = GoogleSignIn.getClient(activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build())
    }

    fun getKakaoVisibility(context: Context): Int {
        return if (SplashActivity.canShowKakaoButton(context)) View.VISIBLE else View.GONE
    }

    /**
     * BONUS_UNITS_DEFAULT is used when the safe-call chain yields null. For example, with no local
     * user, "200" is bolded into the description.
     */
    fun getDescriptionText(context: Context): CharSequence {
        return StringHelper.insertBoldString(
            context,
            R.string.signup_wall_description,
            (UserManager.localUser()?.credits ?: BONUS_UNITS_DEFAULT).toString()
        )
    }

    fun facebookClicked(view: View) {
        facebookOnClick(view)
    }

    fun googleClicked(view: View) {
        googleOnClick(view)
    }

    fun loginClicked(view: View) {
        loginOnClick(view)
    }

    fun kakaoClicked(view: View) {
        kakaoOnClick(view)
    }

}
