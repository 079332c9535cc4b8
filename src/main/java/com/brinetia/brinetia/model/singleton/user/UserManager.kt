/*
 * Keeps the signed-in user in memory (currentUser) and in stored preferences and userDao, and runs
 * every sign-in, sign-up, link and logout path. The suspend login methods call OnboardingApi and
 * pass its ResultWrapper to processLoginResult, which either returns a link or signup prompt list
 * or hands the response JSON to saveLoggedInUser. saveLoggedInUser builds the User, applies
 * features, sensor collection, game picks and welcome bonuses, then stores the user through
 * setLocalUser and reports it to analytics. Callback forms wrap the suspend calls through deliver,
 * and destroyLocalUser undoes the stored state.
 */
package com.brinetia.brinetia.model.singleton.user

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.distinctUntilChanged
import com.facebook.login.LoginManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.leanplum.Leanplum
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.apis.user.OnboardingApi
import com.brinetia.brinetia.api.apis.user.UserProfileApi
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import unnamed.AdvertisingIdListener
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.model.ContextlessCallback
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.R
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.common.util.json.JSONParser
import unnamed.JsonUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.user.User
import java.lang.Exception
import unnamed.Logger
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.security.Captcha
import com.brinetia.brinetia.model.singleton.analytics.Analytics

@Keep
object UserManager {
    /**
     * In-memory user shared by every method. setLocalUser and saveLocalUser set it,
     * destroyLocalUser sets it to null, and the repository observer in init replaces it on each
     * non-null emission.
     */
    var currentUser: User? = null

    val userRepository = UserRepository()

    /**
     * Last uid given to Leanplum.setUserId, so that logging in again with the same uid skips the
     * call. It starts null, so the first login with a non-null uid always sets it.
     */
    private var leanplumUserId: String? = null

    init {
        // Property initializers run before init, so currentUser is always null here and a uid is
        // always ensured on first access to the object.
        if (currentUser == null) {
            ensureLocalUid()
        }
        // observeForever is not tied to a lifecycle, so this observer stays for the life of the
        // process. Null emissions are ignored, so the repository can never clear currentUser
        // through this path.
        userRepository.getUserLiveData().distinctUntilChanged().observeForever { user ->
            user?.let {
                currentUser = it
            }
        }
    }

    /**
     * Forces a logout of the local user (if one exists): the stored user goes, the Facebook and
     * Google sessions end and the server session is closed.
     */
    @JvmStatic
    fun destroyLocalUser(context: Context, callback: BrinetiaCallback) {

        //delete previous local user anyway
        PrefUtils.removeFromPrefs("localUser")
        PrefUtils.removeFromPrefs("localUid")
        // The DAO clear is launched without waiting, so it may still be running when the logout
        // request below completes.
        ApplicationOverseer.applicationScope.launch { userRepository.userDao.clear() }
        PrefUtils.removeFromPrefs("localUid")

        ChatFeedManager.clearChatFeed()
        // After this, getLocalUser returns null until a new login, because ensureLocalUid never
        // sets currentUser.
        currentUser = null
        LoginManager.getInstance().logOut()

        val googleSignInClient = GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN)
        googleSignInClient.signOut()

        // Local state is already cleared before this request, so a failed server logout still
        // leaves the app logged out locally. On success the callback gets an empty string whatever
        // the response holds.
        CommunicationManager.brinetiaGet("logout", context, BrinetiaParams(), object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                callback.onFailure(errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                callback.onSuccess("")
            }
        })
    }

    @JvmStatic
    fun getLocalUid(): String? = AppState.getAppContext()?.let {
        DataStorePrefs.getNullableString(it,
            "localUid"
        )
    }

    /**
     * The stored local uid, read without suspending; callers read it as cachedUid and
     * getCachedUid().
     */
    @get:JvmName("cachedUidValue")
    val cachedUid: String?
        get() = getLocalUid()

    /**
     * Same value as cachedUid, exposed as a static method.
     */
    @JvmStatic
    fun getCachedUid(): String? = getLocalUid()

    @JvmStatic
    fun ensureLocalUid() {
        // Any exception is swallowed, so the uid can stay null. Each call also logs out the
        // Facebook LoginManager session, including calls from getLocalUser when no user is held.
        try {
            LoginManager.getInstance().logOut()
            if (getLocalUid() == null) {
                // A new random UUID is written only when none is stored, so an existing uid
                // survives repeated calls.
                PrefUtils.saveString("localUid", UUID.randomUUID().toString())
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Returns the singleton object itself.
     */
    val instance: UserManager get() = this

    // Callers read the local user as localUser(), localUser and getLocalUser().
    @JvmStatic
    fun localUser(): User? = getLocalUser()

    @get:JvmName("localUserValue")
    val localUser: User?
        get() = getLocalUser()

    @JvmStatic
    fun getLocalUser(): User? {
        // Falls back to ensuring a uid, then rereads currentUser. ensureLocalUid does not set it,
        // so this still yields null unless the repository observer filled it in meanwhile.
        return (currentUser ?: run {
            ensureLocalUid()
            currentUser
        })
    }

    @JvmStatic
    fun saveLoggedInUser(
        context: Context,
        username: String,
        password: String,
        type: String,
        user: BrinetiaCallback?,
        data: JSONObject
    ): User {
        // If the response has no "user" object, the User is built from an empty JSONObject.
        val userJson = JSONParser.parseJSONObject(data, "user") ?: JSONObject()
        val userObject = User(userJson)

        // Other types, for example "kakao", fall to the empty branch and keep whatever isGuest the
        // parsed User holds. Only legacy and google fill in a blank username and store the
        // password.
        when (type) {
            "legacy", "google" -> {
                if (userObject.username == null || userObject.username!!.trim().isEmpty()) {
                    userObject.username = username
                }
                UserRepositoryContext(context).apply {
                    // The password is stored under password_key through the repository context's
                    // context, not the one passed in.
                    DataStorePrefs.saveString(this.context, "password_key", password)
                }
                userObject.isGuest = false
            }
            "facebook" -> userObject.isGuest = false
            "guest" -> {
                userObject.isGuest = true
            }
            else -> {}
        }

        val jsonGFeatures = JSONParser.parseJSONObject(data, "features")
        //This sets the remote config
        FeatureManager.setFeatures(context, null)
        FeatureManager.setFeatures(context, jsonGFeatures)

        FeatureManager.updateFeatures(context)

        // Sensor collection starts only for users whose totalTime is below 3600000. It also needs
        // either the sample cap or the cap duration to be nonzero.
        if (userObject.totalTime < 3600000L) {
            val remoteConfig   = FeatureManager.getFeature("data_collection")
            if ( remoteConfig.getIntParam("sensor_sample_cap") != 0 || remoteConfig.getLongParam("sensor_sample_cap_duration") != 0L) {
                DataCollectionManager.startSensorCollection("raw_sensor")
                if ( remoteConfig.getBooleanParam(
                        "sensor_burst_mode",
                        false)) {
                    //Creates a new alarm
                    val duration = if (remoteConfig.getIntParam("sensor_sample_frequency") == 0 ) 5 * 60 * 1000 else  remoteConfig.getIntParam("sensor_sample_frequency")
                    AppState.getAppContext()?.let {c  ->
                        AlarmReceiver.setAlarm(c,  14, duration.toLong())
                    }
                }
            }
        }

        val picksJson = JSONParser.parseJSONObject(data, "game_picks")
        // Game picks are parsed even when the key is missing and picksJson may be null.
        GamePickerManager.parseGames(picksJson)

        val welcomeTransactions = JSONParser.parseJSONArray(data, "welcomeTransactions")
        // Welcome bonuses are stored in a separate coroutine that is not awaited, so the callback
        // and the return value can come before it finishes.
        ApplicationOverseer.applicationScope.launch {
            StoreWelcomeBonusesJob(welcomeTransactions).run()
        }
        UserRepositoryContext(context).apply {
            DataStorePrefs.saveBoolean(this.context, "show_load_key", true)
        }

        // The user is stored before analytics and Leanplum use it, so those calls and any reader
        // of currentUser see the new user.
        setLocalUser(userObject)
        Analytics.setUserProperties(context, userObject)

        // Integrates Leanplum
        val uid = userObject.uid
        if (leanplumUserId != uid) {
            Leanplum.setUserId(uid)
            leanplumUserId = uid
        }

        Analytics.initializeCommonKinesisFirehose(context, userObject.uid)

        //Removes the installed app information
        DataStorePrefs.remove(context, "installedApps")

        AvatarManager.parseAvatars(data)


        // processLoginResult passes a null callback and uses the return value instead. Only the
        // callback paths pass one in.
        user?.onSuccess(userObject)
        return userObject
    }

    /**
     * Any type other than google or facebook calls loginWithKakao with an empty second argument.
     * The raw type string is passed on as the login type. A null API result becomes
     * ResultWrapper.Error().
     */
    suspend fun loginWithType(context: Context, user: User, type: String, token: String): ResultWrapper<*> {
        return processLoginResult(
            context,
            when (type) {
                "google" -> OnboardingApi(context).loginWithGoogle(token)
                "facebook" -> OnboardingApi(context).loginWithFacebook(token)
                else -> OnboardingApi(context).loginWithKakao(token, "")
            } ?: ResultWrapper.Error(),
            type
        )
    }

    /**
     * Username and password are passed through so that saveLoggedInUser can fill a blank username
     * and store the password.
     */
    suspend fun loginWithLegacy(context: Context, username: String, password: String): ResultWrapper<*> {
        return processLoginResult(
            context,
            OnboardingApi(context).loginWithUsername(username, password) ?: ResultWrapper.Error(),
            "legacy", username, password
        )
    }

    suspend fun loginWithGoogle(context: Context, tokenID: String): ResultWrapper<*> {
        return processLoginResult(
            context,
            OnboardingApi(context).loginWithGoogle(tokenID) ?: ResultWrapper.Error(),
            "google"
        )
    }

    suspend fun loginWithFacebook(context: Context, tokenID: String): ResultWrapper<*> {
        return processLoginResult(
            context,
            OnboardingApi(context).loginWithFacebook(tokenID) ?: ResultWrapper.Error(),
            "facebook"
        )
    }

    /**
     * Link methods call the signup endpoints with the given BaseUser and are then processed like a
     * login of the same type.
     */
    suspend fun linkGoogle(context: Context, tokenID: String, user: BaseUser): ResultWrapper<*> {
        return processLoginResult(
            context,
            OnboardingApi(context).signupWithGoogle(tokenID, user) ?: ResultWrapper.Error(),
            "google"
        )
    }

    suspend fun linkFacebook(context: Context, tokenID: String, user: BaseUser): ResultWrapper<*> {
        return processLoginResult(
            context,
            OnboardingApi(context).signupWithFacebook(tokenID, user) ?: ResultWrapper.Error(),
            "facebook"
        )
    }

    /**
     * A guest signup is processed with type "guest", so saveLoggedInUser marks the user as a
     * guest.
     */
    suspend fun loginAsGuest(context: Context, user: BaseUser): ResultWrapper<*> {
        return processLoginResult(
            context,
            OnboardingApi(context).signupAsGuest(user) ?: ResultWrapper.Error(),
            "guest"
        )
    }

    suspend fun linkKakao(context: Context, tokenID: String, user: BaseUser): ResultWrapper<*> {
        return processLoginResult(
            context,
            OnboardingApi(context).signupWithKakao(tokenID, user) ?: ResultWrapper.Error(),
            "kakao"
        )
    }

    /**
     * Returns an empty string instead of null when no uid is stored.
     */
    suspend fun getCachedUidAsync(context: Context): String = getStoredUid(context) ?: ""

    /**
     * These Async variants behave exactly like loginWithGoogle, loginWithFacebook and
     * loginWithLegacy above.
     */
    suspend fun loginWithGoogleAsync(context: Context, token: String): ResultWrapper<*> =
        processLoginResult(context, OnboardingApi(context).loginWithGoogle(token) ?: ResultWrapper.Error(), "google")

    suspend fun loginWithFacebookAsync(context: Context, token: String): ResultWrapper<*> =
        processLoginResult(context, OnboardingApi(context).loginWithFacebook(token) ?: ResultWrapper.Error(), "facebook")

    suspend fun loginWithUsername(context: Context, username: String, password: String): ResultWrapper<*> =
        processLoginResult(context, OnboardingApi(context).loginWithUsername(username, password) ?: ResultWrapper.Error(), "legacy", username, password)

    /**
     * Signs up with the given method (google, facebook, kakao; anything else signs up a guest).
     */
    suspend fun signupAsync(context: Context, user: BaseUser, type: String, token: String): ResultWrapper<*> {
        val api = OnboardingApi(context)
        // Matching uses contains, checked in order. A type holding both "google" and "facebook" is
        // treated as google, and a type holding none of the three becomes guest.
        val loginType = when {
            type.contains("google") -> "google"
            type.contains("facebook") -> "facebook"
            type.contains("kakao") -> "kakao"
            else -> "guest"
        }
        val result = when (loginType) {
            "google" -> api.signupWithGoogle(token, user)
            "facebook" -> api.signupWithFacebook(token, user)
            "kakao" -> api.signupWithKakao(token, user)
            else -> api.signupAsGuest(user)
        }
        return processLoginResult(context, result ?: ResultWrapper.Error(), loginType)
    }

    /**
     * Callback forms of the sign-in calls above: each runs on the main thread and hands the
     * result to the callback, a signed-in user as a model, a link or signup prompt as its list.
     */
    private fun deliver(callback: BrinetiaCallback, call: suspend () -> ResultWrapper<*>) {
        ApplicationOverseer.applicationScope.launch {
            // A List result, the link or signup prompt, is copied into an ArrayList. Other
            // non-model success data calls onSuccess() with no argument. A null error code is sent
            // as 0.
            when (val result = call()) {
                is ResultWrapper.Success -> when (val data = result.data) {
                    is BrinetiaModel -> callback.onSuccess(data)
                    is List<*> -> callback.onSuccess(ArrayList(data))
                    else -> callback.onSuccess()
                }
                is ResultWrapper.Error -> callback.onFailure(result.domain, result.message, result.code ?: 0)
            }
        }
    }

    fun loginWithGoogle(context: Context, token: String, callback: BrinetiaCallback) =
        deliver(callback) { loginWithGoogle(context, token) }

    fun loginWithFacebook(context: Context, token: String, callback: BrinetiaCallback) =
        deliver(callback) { loginWithFacebook(context, token) }

    /** Asks the server (login/verify) whether this log-in needs a captcha first, as LoginActivity expects. */
    fun loginWithUsername(context: Context, username: String, password: String, callback: BrinetiaCallback) =
        OnboardingApi(context).getCaptchaRequirement(username, password, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                // If the cap flag is false, the normal login path runs through deliver and
                // processLoginResult.
                if (!JSONParser.parseJSONBoolean(response.data, "cap")) {
                    deliver(callback) { loginWithUsername(context, username, password) }
                    return
                }
                // Captcha success goes straight to saveLoggedInUser. That skips
                // processLoginResult, so there is no LOGIN_SUCCESS event, no last-login timestamp
                // and no allowLink or signupRequired handling.
                Captcha.loginWithCaptcha(context, username, password, object : BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        saveLoggedInUser(context, username, password, "legacy", callback, response.data)
                    }

                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) =
                        callback.onFailure(errorDomain, errorMessage, errCode)
                })
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) =
                callback.onFailure(errorDomain, errorMessage, errCode)
        })

    fun signup(context: Context, user: BaseUser, type: String, token: String, callback: BrinetiaCallback) =
        deliver(callback) { signupAsync(context, user, type, token) }

    /**
     * Binds a Google account to the account of the given email and password, then signs in as it.
     */
    fun linkGoogleAccount(context: Context, token: String, email: String, password: String, callback: BrinetiaCallback) {
        OnboardingApi(context).linkGoogleAccount(token, email, password, null, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                // Saved as a legacy login with an empty username. The username comes from the
                // server user and is then overwritten with "" only if that is blank. The password
                // is stored.
                saveLoggedInUser(context, "", password, "legacy", callback, response.data)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                callback.onFailure(errorDomain, errorMessage, errCode)
            }
        })
    }

    @JvmStatic
    fun getSignupAnalyticsBundle(type: String, source: String): Bundle = bundleOf("TYPE" to type, "SOURCE" to source)

    @JvmStatic
    fun processLoginResult(context: Context, result: ResultWrapper<*>, loginType: String, username: String = "", password: String = ""): ResultWrapper<*> {
        return when (result) {
            is ResultWrapper.Success -> {
                // Success data must be a JSONObject, otherwise this cast throws.
                val json = result.data as JSONObject
                // The last-login timestamp is written on every success, including the link and
                // signup prompts that do not sign the user in.
                PrefUtils.saveLong("last_login_unique_key", System.currentTimeMillis())

                val userJson = JSONParser.parseJSONObject(json, "user")
                val allowLink = JsonUtils.optBoolean("allowLink", json)

                when {
                    // With no user object, allowLink returns the list ["allowLink", email,
                    // country] instead of signing in. deliver turns that list into an ArrayList
                    // for callbacks.
                    userJson == null && allowLink -> {
                        ResultWrapper.Success(
                            listOf(
                                "allowLink",
                                JSONParser.parseJSONString(json, "email"),
                                JSONParser.parseJSONString(json, "country")
                            )
                        )
                    }
                    // allowLink is checked first, so a response with both flags and no user is
                    // reported as allowLink.
                    userJson == null && JsonUtils.optBoolean("signupRequired", json) -> {
                        ResultWrapper.Success(
                            listOf(
                                "signupRequired",
                                JSONParser.parseJSONString(json, "email"),
                                JSONParser.parseJSONString(json, "country")
                            )
                        )
                    }
                    else -> {
                        Analytics.logEvent(
                            "LOGIN_SUCCESS",
                            bundleOf("TYPE" to loginType)
                        )
                        // Runs when a user object is present or when neither flag is set. In the
                        // second case saveLoggedInUser builds the user from an empty object.
                        ResultWrapper.Success(saveLoggedInUser(context, username, password, loginType, null, json))
                    }
                }
            }
            is ResultWrapper.Error -> result
        }
    }

    @JvmStatic
    suspend fun getStoredUid(context: Context): String? {
        // Suspending read of the stored uid, used by getCachedUidAsync.
        return DataStorePrefs.getStringSuspend(context, "localUid")
    }

    @JvmStatic
    fun setLocalUser(newLocalUser: User) {
        // currentUser is set first so that getLocalUser sees the new user at once, while the DAO
        // insert below runs later in its own coroutine.
        currentUser = newLocalUser
        PrefUtils.saveString("localUser", Gson().toJson(newLocalUser))
        PrefUtils.saveString("localUid", newLocalUser.uid)

        ApplicationOverseer.applicationScope.launch {
            userRepository.userDao.insert(newLocalUser)
        }
    }

    /**
     * Stores the countries the games fetch reports on the local user; without one nothing is kept.
     */
    fun setCountries(countries: JSONArray) {
        // getLocalUser returns null when no user is held, so nothing is stored then.
        val user = getLocalUser() ?: return
        user.countries = countries
        setLocalUser(user)
    }

    /**
     * Suspending form of setLocalUser. It writes through DataStorePrefs and waits for each write
     * and for the DAO insert in the caller's coroutine.
     */
    suspend fun saveLocalUser(context: Context, newLocalUser: User) {
        currentUser = newLocalUser
        DataStorePrefs.saveStringSuspend(
            context,
            "localUser",
            Gson().toJson(newLocalUser)
        )
        DataStorePrefs.saveStringSuspend(
            context,
            "localUid",
            newLocalUser.uid
        )
        userRepository.userDao.insert(newLocalUser)
    }

    /**
     * Guests see the sign up wall (and the event names where they met it); signed up users go on
     * to [listener] at once.
     */
    @JvmStatic
    fun promptSignupWall(context: Context, event: String?, listener: () -> Unit) {
        // The event is logged only for a guest and only when an event name is given.
        if (getLocalUser()?.isGuest == true && event != null) {
            Analytics.logEvent(event, context)
        }
        checkOnboardingThen(context, listener)
    }

    @JvmStatic
    fun checkOnboardingThen(context: Context, listener: () -> Unit) {
        // Without a local user, nothing happens and the listener is never called.
        getLocalUser()?.let { user ->
            if (user.isGuest) {
                // Show the signup sheet
                OnboardingNavigator(context).showSignupSheet(listener)
            } else {
                listener.invoke()
            }
        }
    }

    @JvmStatic
    fun fetchAdvertisingId(context: Context, listener: AdvertisingIdListener) {
        // Runs the lookup on an AsyncTask, so the listener is called back on the main thread.
        AdvertisingIdTask(listener).execute(context)
    }

    /**
     * Reads the advertising id in the background and hands it to the callback.
     */
    @JvmStatic
    fun getGoogleAdvertisingId(context: Context, callback: ContextlessCallback) {
        fetchAdvertisingId(context, object : AdvertisingIdListener() {
            override fun onResult(result: AdvertisingIdClient.Info) = callback.onSuccess(result)
            override fun onUnavailable() = callback.onFailure()
        })
    }

    class AdvertisingIdTask(val listener: AdvertisingIdListener) :
        AsyncTask<Context, Void, AdvertisingIdClient.Info>() {

        /**
         * Only the first context is used, and its application context is passed to the lookup. A
         * failure is logged with its message and yields null.
         */
        override fun doInBackground(vararg context: Context): AdvertisingIdClient.Info? {
            try {
                return AdvertisingIdClient.getAdvertisingIdInfo(context[0].applicationContext)
            } catch (e: Exception) {
                val bundle = Bundle()
                bundle.putString("EXCEPTION", e.message)
                Logger.log("DID_EXCEPTION", Exception(bundle.toString()))
                return null
            }
        }

        override fun onPostExecute(result: AdvertisingIdClient.Info?) {

            // A null result and an empty id are both reported through onUnavailable, after logging
            // NO_DID.
            if (result != null && !result.id.isNullOrEmpty()) {
                listener.onResult(result)
            } else {
                Logger.log("NO_DID", Exception())
                listener.onUnavailable()
            }
        }
    }
}
