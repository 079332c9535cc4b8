/*
 * Keeps the signed-in user in memory and mirrors it as JSON in preferences under LOCAL_USER_KEY.
 * The sign-in methods and relogin all route server responses through signInResponseFactory into
 * loginResult. loginResult builds the User, stores it, and applies features, analytics and avatars
 * before calling back. Other methods read the advertising id off the main thread and push the
 * messaging token or the country list into the saved user.
 */
package com.brinetia.shared.user

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle

import com.facebook.AccessToken
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.brinetia.shared.AppManager
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.avatars.AvatarManager
import com.brinetia.shared.chatfeed.ChatFeedManager
import com.brinetia.shared.dialogs.main.WelcomeBonusDialog
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.ContextlessCallback
import com.brinetia.shared.io.BrinetiaCallback
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.utils.ErrorResponses
import com.brinetia.shared.utils.FeatureManager

import org.json.JSONArray

object UserManager {
    private var LOCAL_USER_KEY = "localUser"
    private var localUser: User? = null

    /**
     * Runs on first access of the object, so the saved user is loaded before any method reads
     * localUser.
     */
    init {
        initializeLocalUser()
    }

    private fun getSavedLocalUser(): User? {
        val gson = Gson()
        var user: User? = null
        val savedLocalUser = PrefUtils.getFromPrefs(LOCAL_USER_KEY, null)
        if (savedLocalUser != null) {
            try {
                user = gson.fromJson(savedLocalUser, User::class.java)
            } catch (e: Exception) {
                // Only malformed JSON is treated as having no saved user; any other exception
                // still propagates to the caller.
                if (e is JsonSyntaxException || e is MalformedJsonException)
                    user = null
                else {
                    throw e
                }
            }
        }
        return user
    }

    private fun initializeLocalUser() {
        localUser = getSavedLocalUser()
        // With no saved user, any remaining Facebook login session is ended, and failures there
        // are ignored.
        if (localUser == null) {
            try {
                LoginManager.getInstance().logOut()
            } catch (e: Exception) {
            }
        }
    }

    fun getGoogleAdvertisingId(context: Context, callback: ContextlessCallback) {
        // AsyncTask runs the advertising-id lookup on a background thread and delivers the result
        // on the main thread in onPostExecute.
        object : AsyncTask<Context, Void, String>() {
            override fun doInBackground(vararg params: Context): String? {
                val contextL = params[0]
                var uuid: String? = null
                try {
                    val adInfo: AdvertisingIdClient.Info?
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(contextL)
                    // Returning an empty string when ad tracking is limited makes onPostExecute
                    // report failure, the same as a null id after an exception.
                    if (adInfo != null && adInfo.isLimitAdTrackingEnabled()) {
                        return ""
                    }
                    uuid = adInfo?.id
                } catch (e: Exception) {
                    val data = Bundle()
                    data.putString("EXCEPTION", e.message)
                    Analytics.logEvent("DID_EXCEPTION", data, context)
                }
                return uuid
            }

            override fun onPostExecute(uuid: String?) {
                if (uuid != null && uuid != "")
                    callback.onSuccess(uuid)
                else {
                    Analytics.logEvent("NO_DID")
                    callback.onFailure()
                }
            }
        }.execute(context)
    }

    fun localUser(): User? {
        // While the cache is null, every call re-reads preferences, which also repeats the
        // Facebook logout as long as nothing is saved.
        if (localUser != null) return localUser
        initializeLocalUser()
        return localUser
    }

    fun loginWithFacebook(context: Context, token: String, callback: BrinetiaCallback) {
        // Empty credentials with isFb true keep loginResult from writing a password or username
        // into the user.
        CommunicationManager.getInstance().loginWithFacebook(context, token,
                signInResponseFactory(context, "", "", true, callback))
    }

    fun loginWithUsername(context: Context, username: String, password: String,
                          callback: BrinetiaCallback) {
        CommunicationManager.getInstance().loginWithUsername(context, username, password,
                signInResponseFactory(context, username, password, false, callback))
    }

    fun signupWithUsername(context: Context, username: String, password: String, email: String,
                           avatarUrl: String, bday: String, gender: Int,
                           parentalConsent: Boolean, userConsent: Boolean,
                           callback: BrinetiaCallback) {
        CommunicationManager.getInstance().signupWithUsername(context, username, password, email,
                avatarUrl, bday, gender, parentalConsent, userConsent,
                signInResponseFactory(context, username, password, false, callback))
    }

    fun relogin(context: Context, localUser: User?, callback: BrinetiaCallback) {
        // Stored username and password take priority. The Facebook access token is used only when
        // either is missing, and with neither, AppManager.logout runs and the callback gets
        // USER_LOGGED_OUT.
        if (localUser?.password != null && localUser.username != null) {
            val username = localUser.username
            val password = localUser.password
            loginWithUsername(context, username!!, password!!, callback)
        } else if (AccessToken.getCurrentAccessToken() != null) {
            val fbAccessToken = AccessToken.getCurrentAccessToken()!!.token
            loginWithFacebook(context, fbAccessToken, callback)
        } else {
            AppManager.logout(context, false, null)
            callback.onFailure(ErrorResponses.USER_LOGGED_OUT)
        }
    }

    fun setCountries(countries: JSONArray) {
        // Does nothing when no user is loaded; otherwise the change is persisted at once.
        localUser?.let {
            it.countries = countries
            saveLocalUser(it)
        }
    }

    fun refreshFCM(activity: Activity) {
        if (localUser == null) return
        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        firebaseInstanceId.instanceId.addOnSuccessListener(activity
        ) { instanceIdResult ->
            val token = instanceIdResult.token
            AppEventsLogger.setPushNotificationsRegistrationId(token)
            // compareTo returns 0 only for equal strings, so the server is called only when no
            // token is saved or the saved one differs.
            if (localUser?.fcm == null || localUser?.fcm?.compareTo(token) != 0) {
                CommunicationManager.getInstance().setFCM(AppManager.getAppContext(), token, object : BrinetiaHttpResponseHandler() {
                    override fun onSuccess(data: BrinetiaServerResponse) {
                        // The saved user changes only after the server accepts the token, so a
                        // failed call leaves the old fcm and the next refresh sends again.
                        localUser?.fcm = token
                        localUser?.let { saveLocalUser(it) }
                    }
                })
            }
        }

    }

    /**
     * Removes only the stored JSON; the in-memory user stays until it is cleared separately, as
     * destroyLocalUser does.
     */
    internal fun unsaveLocalUser() {
        PrefUtils.removeFromPrefs(LOCAL_USER_KEY)
    }

    /**
     * Updates the cache and overwrites the stored JSON, so getSavedLocalUser later restores
     * exactly this state.
     */
    fun saveLocalUser(localUser: User) {
        this.localUser = localUser
        val gson = Gson()
        PrefUtils.saveToPrefs(LOCAL_USER_KEY, gson.toJson(localUser))
    }

    internal fun loginResult(context: Context, username: String, password: String, isFb: Boolean,
                             callback: BrinetiaCallback, data: BrinetiaServerResponse) {
        ChatFeedManager.clearChatFeed()
        // The response may nest the user under a user key or be the user object itself; the nested
        // form is tried first.
        var userJson = JSONParser.parseJSONObject(data.getData(), "user")
        if (userJson == null)
            userJson = data.getData()
        val user = User(userJson)
        // For username logins the password is kept on the user for relogin, and the typed username
        // fills in when the server leaves it null or empty.
        if (!isFb) {
            user.password = password
            if (user.username == null || user.username == "")
                user.username = username
        }

        val features = JSONParser.parseJSONObject(data.getData(), "features")
        FeatureManager.setFeatures(features)

        PrefUtils.removeFromPrefs("installedApps")

        user.showLoad = true
        saveLocalUser(user)

        Analytics.setUserProperties(context, user)
        AvatarManager.parseAvatars(data.getData())
        if (context != null)
            WelcomeBonusDialog.addWelcomeBonus(context)

        // The callback fires only after the user is saved and the steps above have run.
        callback.onSuccess(user)
    }

    private fun signInResponseFactory(context: Context, username: String, password: String,
                                      isFB: Boolean,
                                      callback: BrinetiaCallback): BrinetiaHttpResponseHandler {
        return object : BrinetiaHttpResponseHandler() {
            /**
             * Failures go straight to the caller, and nothing cached or stored changes.
             */
            override fun onFailure(domain: String, message: String, code: Int) {
                callback.onFailure(domain, message, code)
            }

            override fun onSuccess(data: BrinetiaServerResponse) {
                loginResult(context, username, password, isFB, callback, data)
            }
        }
    }

    fun destroyLocalUser(context: Context, callback: BrinetiaCallback) {
        // Local state is cleared only on a successful server logout; on failure the user stays
        // signed in locally.
        CommunicationManager.getInstance().logout(context, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(domain: String, message: String, code: Int) {
                callback.onFailure(domain, message, code)
            }

            override fun onSuccess(data: BrinetiaServerResponse) {
                unsaveLocalUser()
                localUser = null
                callback.onSuccess("")
            }
        })
    }
}
