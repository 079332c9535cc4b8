package com.brinetia.brinetia.user

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.avatars.AvatarManager
import com.brinetia.brinetia.chatfeed.ChatFeedManager
import com.brinetia.brinetia.fraud.Captcha
import com.brinetia.brinetia.gamepicker.GamePickerManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.ContextlessCallback
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.FeatureManager

import org.json.JSONArray
import org.json.JSONObject

/**
 * UserManager is a class that contains several helper methods
 * for managing the local user. Much of this class is
 * also dedicated to managing the different logins that are
 * supported (username and password, facebook, and google)
 */

object UserManager {
    val FACEBOOK_TOKEN_UNIQUE_KEY = "facebook_token_unique_key"
    val GOOGLE_TOKEN_UNIQUE_KEY = "google_token_unique_key"

    val LAST_LOGIN = "last_login_unique_key"

    val ONE_MONTH_IN_MS: Long = 2628000000
    val TWO_MONTHS_IN_MS = ONE_MONTH_IN_MS * 2

    private val LOCAL_USER_KEY = "localUser"
    private val LOGIN_TYPE = "loginType"

    private var localUser: User? = null

    init {
        this.initializeLocalUser()
    }

    /**
     * Returns a valid reference to the local user, if one exists.
     * Otherwise it'll return null
     */
    fun localUser(): User? {
        if (localUser != null) return localUser
        this.initializeLocalUser()
        return localUser
    }

    /**
     * Logs in with a Facebook token
     */
    fun loginWithFacebook(context: Context, token: String, callback: BrinetiaCallback) {
        val responseHandler = signInResponseFactory(
            context,
            "",
            "",
            true,
            callback,
            false
        )

        CommunicationManager.getInstance()
            .loginWithFacebook(context, token, responseHandler)
    }

    /**
     * Logs in with a Google ID token
     */
    fun loginWithGoogle(context: Context, token: String, callback: BrinetiaCallback) {
        val responseHandler = signInResponseFactory(context, "", "", true, callback, false)

        CommunicationManager.getInstance()
            .loginWithGoogle(context, token, responseHandler)
    }

    fun loginWithUsername(
        context: Context,
        username: String,
        password: String,
        callback: BrinetiaCallback,
        background: Boolean = false
    ) {
        val responseHandler =
            signInResponseFactory(context, username, password, false, callback, background)

        CommunicationManager.getInstance()
            .getCaptchaRequirement(context, username, password, object: BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String?, errorMessage: String?, errorCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errorCode)

                    callback.onFailure(errorDomain, errorMessage, errorCode)
                }

                override fun onSuccess(response: BrinetiaServerResponse?) {
                    super.onSuccess(response)

                    val captchaRequired = JSONParser.parseJSONBoolean(response?.data, "cap") &&
                            !CommunicationManager.isRunningTest() &&
                            !background

                    if (captchaRequired) {
                        Captcha.loginWithCaptcha(context, username, password, responseHandler)
                    } else {
                        CommunicationManager.getInstance()
                            .loginWithUsername(context, username, password, responseHandler)
                    }
                }
            })
    }

    /**
     * Logs the user back in as long as it has been more than two months
     * since the last login
     */
    fun backgroundRelogin(context: Context) {
        val currentTime = System.currentTimeMillis()
        val lastLogin = PrefUtils.getLong(LAST_LOGIN)

        if (lastLogin != 0L && UserManager.hasLoginCredentials()) {
            val elapsedTime = currentTime - lastLogin

            if (elapsedTime > TWO_MONTHS_IN_MS) {
                val bundle = Bundle()
                val elapsedTimeInMonths = Math.floor((elapsedTime / ONE_MONTH_IN_MS).toDouble())
                bundle.putString("oldSessionsAge", elapsedTimeInMonths.toString())
                Analytics.logEvent("BACKGROUND_RELOGIN", bundle)

                UserManager.relogin(context, this.localUser(), true, object :
                    BrinetiaCallback(null) {}
                )
            }
        } else {
            Analytics.logEvent("BACKGROUND_RELOGIN_SKIPPED")
        }
    }

    /**
     * Returns true if any of the login credentials are available in the
     * shared preferences to the app, or a valid user exists. Otherwise
     * it'll return false
     */
    fun hasLoginCredentials(): Boolean {
        val facebookToken: String? = PrefUtils.getFromPrefs(FACEBOOK_TOKEN_UNIQUE_KEY, null)
        val hasFacebook = facebookToken != null

        val googleToken: String? = PrefUtils.getFromPrefs(GOOGLE_TOKEN_UNIQUE_KEY, null)
        val hasGoogle = googleToken != null

        val user = localUser()
        val hasUserNameLogin = user != null && user.password != null && user.username != null

        return (hasFacebook || hasGoogle || hasUserNameLogin)
    }

    /**
     * Forces a logout of the local user (if one exists)
     * @param context - the context to pass to the logout method
     */
    fun destroyLocalUser(context: Context, callback: BrinetiaCallback) {
        this.unsaveLocalUser()
        localUser = null

        PrefUtils.removeFromPrefs(FACEBOOK_TOKEN_UNIQUE_KEY)
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut()
        }

        PrefUtils.removeFromPrefs(GOOGLE_TOKEN_UNIQUE_KEY)
        GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()

        CommunicationManager.getInstance().logout(context, object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errDomain: String, errMessage: String, errCode: Int) {
                callback.onFailure(errDomain, errMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                callback.onSuccess("")
            }
        })
    }

    // /////////////
    //
    // Google login code
    //
    // /////////////

    /**
     * Creates an AsyncTask that retrieves the advertising id from the
     * context that has been passed in this method
     *
     * @param context - the context that the advertising id will be grabbed from
     */
    fun getGoogleAdvertisingId(context: Context, callback: ContextlessCallback) {
        val task = GoogleIDTask(callback)

        task.execute(context)
    }

    /**
     * This method binds a google ID to the currently logged in user
     */
    fun linkGoogleAccount(
        context: Context,
        token: String,
        email: String,
        password: String,
        callback: BrinetiaCallback
    ) {
        val responseHandler = signInResponseFactory(context, "", password, false, callback, false)

        CommunicationManager.getInstance()
            .getCaptchaRequirement(context, email, password, object: BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String?, errorMessage: String?, errorCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errorCode)

                    callback.onFailure(errorDomain, errorMessage, errorCode)
                }

                override fun onSuccess(response: BrinetiaServerResponse?) {
                    super.onSuccess(response)

                    val captchaRequired = JSONParser.parseJSONBoolean(response?.data, "cap") &&
                            !CommunicationManager.isRunningTest()

                    if (captchaRequired) {
                        Captcha.linkGoogleAccountWithCaptcha(context, token, email, password, responseHandler)
                    } else {
                        CommunicationManager.getInstance()
                            .linkGoogleAccount(context, token, email, password, responseHandler)
                    }
                }
            })
    }

    /**
     * Updates the user's firebase ID
     * @param activity - the activity that we'll be performing this on
     */
    fun refreshFCM(activity: Activity) {
        if (localUser != null) {
            val instanceID = FirebaseInstanceId.getInstance()
            instanceID.instanceId.addOnSuccessListener(activity, OnSuccessListener { instanceIdResult ->
                val token = instanceIdResult.token

                // Send the token to facebook
                AppEventsLogger.setPushNotificationsRegistrationId(token)

                // Send the token to the server if it has changed
                if (localUser == null || localUser!!.fcm == null || localUser!!.fcm?.compareTo(token) != 0) {
                    val context = AppManager.getAppContext()
                    if (context != null) {
                        CommunicationManager.getInstance()
                            .setFCM(context, token, object : BrinetiaHttpResponseHandler() {
                                override fun onSuccess(response: BrinetiaServerResponse) {
                                    if (localUser != null) {
                                        localUser!!.fcm = token
                                        saveLocalUser(localUser!!)
                                    }
                                }
                            })
                    }
                }
            })
        }
    }

    /**
     * Attempts to relogin the user using either username and password, facebook, or google. Username
     * and password take priority over facebook which takes priority over google
     * @param context - the context that we'll be performing the relogin process on
     */
    fun relogin(context: Context, localUser: User?, background: Boolean, callback: BrinetiaCallback) {
        val facebookToken: String? = PrefUtils.getFromPrefs(FACEBOOK_TOKEN_UNIQUE_KEY, null)
        val googleToken: String? = PrefUtils.getFromPrefs(GOOGLE_TOKEN_UNIQUE_KEY, null)
        val bundle = Bundle()

        if (localUser != null && localUser.password != null && localUser.username != null) {
            bundle.putString(LOGIN_TYPE, "uname & password")

            loginWithUsername(
                context,
                localUser.username!!,
                localUser.password!!,
                callback,
                background
            )
        } else if (facebookToken != null) {
            bundle.putString(LOGIN_TYPE, "facebook")
            loginWithFacebook(context, facebookToken, callback)
        } else if (googleToken != null) {
            bundle.putString(LOGIN_TYPE, "google")
            loginWithGoogle(context, googleToken, callback)
        } else {
            if (background) {
                bundle.putString(LOGIN_TYPE, "background relogin failure in relogin()")
            } else {
                bundle.putString(LOGIN_TYPE, "relogin() failure")
                AppManager.logout(context, false, null)
                callback.onFailure(ErrorResponses.USER_LOGGED_OUT)
            }
        }

        Analytics.logEvent("RELOGIN", bundle)
    }

    /**
     * This method saves the provided user as the
     * current local user
     * @param localUser - the user that'll be saved as the local user
     */
    fun saveLocalUser(localUser: User) {
        this.localUser = localUser

        val serializedLocalUser = Gson().toJson(localUser)
        PrefUtils.saveToPrefs(LOCAL_USER_KEY, serializedLocalUser)
    }

    /**
     * After calling /countries, the countries returned in that call
     * get saved to the local user.
     *
     * @param countries - the JSON array that contains the countries we got back from /countries
     */
    fun setCountries(countries: JSONArray) {
        localUser?.let { user ->
            user.countries = countries
            this.saveLocalUser(user)
        }
    }

    // /////////////
    //
    // Facebook signup code
    //
    // /////////////

    /**
     * This enables the user to login or signup using Facebook.
     */
    fun signupWithFacebook(context: Context, token: String, user: User, callback: BrinetiaCallback) {
        val responseHandler = signInResponseFactory(
            context,
            "",
            "",
            true,
            callback,
            false
        )

        CommunicationManager.getInstance()
            .signupWithFacebook(context, token, user, responseHandler)
    }

    // /////////////
    //
    // Google signup code
    //
    // /////////////

    /**
     * This enables the user to sign up or login using their Google account.
     */
    fun signupWithGoogle(context: Context, token: String, user: User, callback: BrinetiaCallback) {
        val responseHandler = signInResponseFactory(
            context,
            "",
            "",
            true,
            callback,
            false
        )

        CommunicationManager.getInstance()
            .signupWithGoogle(context, token, user, responseHandler)
    }

    // /////////////
    //
    // Username/password signup code
    //
    // /////////////

    /**
     * This enables the user to sign up or login using an email and a password.
     */
    fun signupWithUsername(
        context: Context,
        user: User,
        parentalConsent: Boolean,
        userConsent: Boolean,
        callback: BrinetiaCallback
    ) {
        CommunicationManager.getInstance().signupWithUsername(
            context,
            user.username,
            user.password,
            user.email,
            user.avatarUrl ?: "",
            user.bday.toString(),
            user.gender,
            parentalConsent,
            userConsent,
            signInResponseFactory(
                context,
                user.username!!,
                user.password!!,
                false,
                callback,
                false
            )
        )
    }

    private fun getSavedLocalUser(): User? {
        var storedJson: String? = PrefUtils.getFromPrefs(LOCAL_USER_KEY, null)
        var localUser: User? = null

        if (storedJson != null) {
            try {
                localUser = Gson().fromJson(storedJson, User::class.java)
            } catch (e: Exception) {
                if (e !is JsonSyntaxException && e !is MalformedJsonException) throw e
            }
        }

        return localUser
    }

    private fun initializeLocalUser() {
        this.localUser = this.getSavedLocalUser()

        if (localUser == null) {
            try {
                LoginManager.getInstance().logOut()
            } catch (ex: Exception) {

            }
        }
    }

    private fun loginResult(
        context: Context,
        username: String,
        password: String,
        facebook: Boolean,
        callback: BrinetiaCallback,
        serverResponse: BrinetiaServerResponse
    ) {
        ChatFeedManager.clearChatFeed()

        val serializedUser: JSONObject? = JSONParser.parseJSONObject(serverResponse.data, "user")
        val user = User(if (serializedUser != null) serializedUser else serverResponse.data)

        if (!facebook) {
            user.password = password

            if (user.username == null || user.username == "") {
                user.username = username
            }
        }

        val features = JSONParser.parseJSONObject(serverResponse.data, "features")
        FeatureManager.setFeatures(features)
        FeatureManager.updateFeatures()

        //Start sensor sampling for users with less than an hour of total time
        if (user.totalTime < 3600000) {
            DataCollectionManager.startSensorCollection("raw_sensor")
        }

        //Set the game picker
        val games: JSONObject? = JSONParser.parseJSONObject(serverResponse.data, "game_picks")
        GamePickerManager.parseGames(games)

        PrefUtils.removeFromPrefs("installedApps")
        user.showLoad = true

        this.saveLocalUser(user)
        Analytics.setUserProperties(context, user)

        // Parse the avatars from the server response
        AvatarManager.parseAvatars(serverResponse.data)

        //Call the user provided callback
        callback.onSuccess(user)
    }

    private fun signInResponseFactory(
        context: Context,
        username: String,
        password: String,
        facebook: Boolean,
        callback: BrinetiaCallback,
        background: Boolean
    ): BrinetiaHttpResponseHandler {
        return object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                if (background) {
                    val lastLogin = PrefUtils.getLong(LAST_LOGIN)
                    PrefUtils.saveToPrefs(LAST_LOGIN, (lastLogin + (24 * 60 * 60 * 1000)).toString())
                } else {
                    callback.onFailure(errorDomain, errorMessage, errCode)
                }
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val data = response.data

                //Saving the last login to prefs
                PrefUtils.saveToPrefs(LAST_LOGIN, System.currentTimeMillis().toString())

                val user: JSONObject? = JSONParser.parseJSONObject(data, "user")
                val allowLink = JSONParser.parseJSONBoolean(data, "allowLink")

                if (user == null && allowLink) {
                    callback.onSuccess(arrayListOf("allowLink", JSONParser.parseJSONString(data, "email")))
                } else if (user != null || !JSONParser.parseJSONBoolean(data, "signupRequired")) {
                    loginResult(context, username, password, facebook, callback, response)
                } else {
                    //Signup is required, pass the email along to the caller
                    callback.onSuccess(arrayListOf("signupRequired", JSONParser.parseJSONString(data, "email")))
                }
            }
        }
    }

    private fun unsaveLocalUser() = PrefUtils.removeFromPrefs(LOCAL_USER_KEY)

    /**
     * This asynchronous class retrieves the advertising ID/Google Advertising ID from the
     * provided context. In the case that no ID is retrieved, the callback's failure method is called.
     */
    private class GoogleIDTask internal constructor(private val callback: ContextlessCallback) : AsyncTask<Context, Void, String?>() {
        override fun doInBackground(vararg params: Context): String? {
            val context = params[0]
            var gad: AdvertisingIdClient.Info? = null

            try {
                gad = AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                val bundle = Bundle()
                bundle.putString("EXCEPTION", e.message)
                Analytics.logEvent("DID_EXCEPTION", bundle, context)
            }

            return if (gad != null) gad.id else ""
        }

        override fun onPostExecute(adId: String?) {
            if (adId != null && adId != "") {
                callback.onSuccess(adId)
            } else {
                Analytics.logEvent("NO_DID")
                callback.onFailure()
            }
        }
    }
}
