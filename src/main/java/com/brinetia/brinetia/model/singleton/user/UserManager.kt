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
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.apis.user.UserAuthApi
import com.brinetia.brinetia.api.apis.user.UserProfileApi
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID
import unnamed.AdvertisingIdListener
import unnamed.AnalyticsLogger
import unnamed.ApiClient
import com.brinetia.common.api.model.ResultWrapper as ApiResult
import unnamed.AppScope
import unnamed.ColorParser
import unnamed.FeatureFlags
import unnamed.GamePicks
import unnamed.JsonUtils
import androidx.annotation.Keep as KeepClass
import unnamed.LeanplumHelper
import com.brinetia.brinetia.model.models.user.User as LocalUser
import unnamed.LogException
import unnamed.Logger
import unnamed.LogoutResponseHandler
import unnamed.Prefs
import unnamed.RemoteConfig
import unnamed.ResponseProcessor
import unnamed.SessionCache
import unnamed.UserListener

@KeepClass
object UserManager {
    private var currentUser: LocalUser? = null

    val userRepository = UserRepository()

    init {
        if (currentUser == null) {
            ensureLocalUid()
        }
        userRepository.getUserLiveData().distinctUntilChanged().observeForever { user ->
            user?.let {
                currentUser = it
            }
        }
    }

    @JvmStatic
    fun logout(context: Context, user: UserListener?) {

        //delete previous local user anyway
        Prefs.remove("localUser")
        Prefs.remove("localUid")
        AppScope.launch { userRepository.userDao.deleteAll() }
        Prefs.remove("localUid")

        SessionCache.items = emptyList()
        currentUser = null
        LoginManager.getInstance().logOut()

        val googleSignInClient = GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN)
        googleSignInClient.signOut()

        val profileApi = UserProfileApi(context)
        ApiClient.send("logout", profileApi.context, RequestParams2(), LogoutResponseHandler(context, user))
    }

    @JvmStatic
    fun getLocalUid(): String? = AppState.getAppContext()?.let {
        DataStorePrefs.getNullableString(it,
            "localUid"
        )
    }

    @JvmStatic
    fun ensureLocalUid() {
        try {
            LoginManager.getInstance().logOut()
            if (getLocalUid() == null) {
                Prefs.putString("localUid", UUID.randomUUID().toString())
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    // Callers read the local user as localUser(), localUser and getLocalUser().
    @JvmStatic
    fun localUser(): LocalUser? = getLocalUser()

    @get:JvmName("localUserValue")
    val localUser: LocalUser?
        get() = getLocalUser()

    @JvmStatic
    fun getLocalUser(): LocalUser? {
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
        user: UserListener?,
        data: JSONObject
    ): LocalUser {
        val userJson = JsonUtils.optObject("user", data) ?: JSONObject()
        val userObject = LocalUser(userJson)

        when (type) {
            "legacy", "google" -> {
                if (userObject.username == null || userObject.username!!.trim().isEmpty()) {
                    userObject.username = username
                }
                UserRepositoryContext(context).apply {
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

        val jsonGFeatures = JsonUtils.optObject("features", data)
        //This sets the remote config
        RemoteConfig.setFeatures(context, null)
        RemoteConfig.setFeatures(context, jsonGFeatures)

        RemoteConfig.commit(context)

        if (userObject.totalTime < 3600000L) {
            val remoteConfig   = FeatureFlags.get("data_collection")
            if ( remoteConfig.getInt(0, "sensor_sample_cap") != 0 || remoteConfig.getLong(0L, "sensor_sample_cap_duration") != 0L) {
                DataCollectionManager.startSensorCollection("raw_sensor")
                if ( remoteConfig.getBoolean(
                        "sensor_burst_mode",
                        false)) {
                    //Creates a new alarm
                    val duration = if (remoteConfig.getInt(0, "sensor_sample_frequency") == 0 ) 5 * 60 * 1000 else  remoteConfig.getInt(0, "sensor_sample_frequency")
                    AppState.getAppContext()?.let {c  ->
                        AlarmReceiver.setAlarm(c,  14, duration)
                    }
                }
            }
        }

        val picksJson = JsonUtils.optObject("game_picks", data)
        for (index in 0 until JsonUtils.optArray("games", picksJson).length()) {
            GamePicks.games.add(Game(JsonUtils.objectAt(JsonUtils.optArray("games", picksJson), index)))
        }
        if (GamePicks.games.size > 0) {
            GamePicks.isEmpty = false
        }
        GamePicks.minPicks = JsonUtils.optInt(0, "min_picks", picksJson)

        val welcomeTransactions = JsonUtils.optArray("welcomeTransactions", data)
        AppScope.launch {
            StoreWelcomeBonusesJob(welcomeTransactions).run()
        }
        UserRepositoryContext(context).apply {
            DataStorePrefs.saveBoolean(this.context, "show_load_key", true)
        }

        setLocalUser(userObject)
        AnalyticsLogger.updateUserProperties(context, userObject)

        // Integrates Leanplum
        val uid = userObject.uid
        if (LeanplumHelper.userId != uid) {
            Leanplum.setUserId(uid)
            LeanplumHelper.userId = uid
        }

        AnalyticsLogger.initAnalytics(context, userObject.uid)

        //Removes the installed app information
        DataStorePrefs.remove(context, "installedApps")

        ResponseProcessor.process(data)


        user?.onUserLoaded(userObject)
        return userObject
    }

    suspend fun loginWithType(context: Context, user: LocalUser, type: String, token: String): ApiResult<*> {
        return processLoginResult(
            context,
            UserAuthApi(context).authenticate(type, token, user),
            type
        )
    }

    suspend fun loginWithLegacy(context: Context, username: String, password: String): ApiResult<*> {
        return processLoginResult(
            context,
            UserAuthApi(context).loginWithPassword(username, password, null),
            "legacy"
        )
    }

    suspend fun loginWithGoogle(context: Context, tokenID: String): ApiResult<*> {
        return processLoginResult(
            context,
            UserAuthApi(context).loginWithTokenFlow(tokenID),
            "google"
        )
    }

    suspend fun loginWithFacebook(context: Context, tokenID: String): ApiResult<*> {
        return processLoginResult(
            context,
            UserAuthApi(context).loginWithToken(tokenID),
            "facebook"
        )
    }

    suspend fun linkGoogle(context: Context, tokenID: String, user: BaseUser): ApiResult<*> {
        return processLoginResult(
            context,
            UserAuthApi(context).signUpWithTokenRefresh(tokenID, user),
            "google"
        )
    }

    suspend fun linkFacebook(context: Context, tokenID: String, user: BaseUser): ApiResult<*> {
        return processLoginResult(
            context,
            UserAuthApi(context).signUpWithToken(tokenID, user),
            "facebook"
        )
    }

    suspend fun loginAsGuest(context: Context, user: BaseUser): ApiResult<*> {
        return processLoginResult(
            context,
            UserAuthApi(context).signUpUser(user),
            "guest"
        )
    }

    suspend fun linkKakao(context: Context, tokenID: String, user: BaseUser): ApiResult<*> {
        return processLoginResult(
            context,
            UserAuthApi(context).signUpWithTokenAsync(tokenID, user),
            "kakao"
        )
    }

    @JvmStatic
    fun processLoginResult(context: Context, result: ApiResult<*>, loginType: String): ApiResult<*> {
        return when (result) {
            is ApiResult.Success -> {
                val json = result.data as JSONObject
                Prefs.putLong(System.currentTimeMillis(), "last_login_unique_key")

                val userJson = JsonUtils.optObject("user", json)
                val allowLink = JsonUtils.optBoolean("allowLink", json)

                when {
                    userJson == null && allowLink -> {
                        ApiResult.Success(
                            listOf(
                                "allowLink",
                                JsonUtils.optString(json, "email"),
                                JsonUtils.optString(json, "country")
                            )
                        )
                    }
                    userJson == null && JsonUtils.optBoolean("signupRequired", json) -> {
                        ApiResult.Success(
                            listOf(
                                "signupRequired",
                                JsonUtils.optString(json, "email"),
                                JsonUtils.optString(json, "country")
                            )
                        )
                    }
                    else -> {
                        AnalyticsLogger.logEventWithDefaults(
                            "LOGIN_SUCCESS",
                            bundleOf("TYPE" to loginType)
                        )
                        ApiResult.Success(saveLoggedInUser(context, "", "", loginType, null, json))
                    }
                }
            }
            is ApiResult.Error -> result
        }
    }

    @JvmStatic
    suspend fun getStoredUid(context: Context): String? {
        return DataStorePrefs.getStringSuspend(context, "localUid")
    }

    @JvmStatic
    fun setLocalUser(newLocalUser: LocalUser) {
        currentUser = newLocalUser
        Prefs.putString("localUser", Gson().toJson(newLocalUser))
        Prefs.putString("localUid", newLocalUser.uid)

        AppScope.launch {
            userRepository.userDao.insert(newLocalUser)
        }
    }

    suspend fun saveLocalUser(context: Context, newLocalUser: LocalUser) {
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

    @JvmStatic
    fun checkOnboardingThen(context: Context, listener: () -> Unit) {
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
        AdvertisingIdTask(listener).execute(context)
    }

    class AdvertisingIdTask(val listener: AdvertisingIdListener) :
        AsyncTask<Context, Void, AdvertisingIdClient.Info>() {

        override fun doInBackground(vararg context: Context): AdvertisingIdClient.Info? {
            try {
                return AdvertisingIdClient.getAdvertisingIdInfo(context[0].applicationContext)
            } catch (e: Exception) {
                val bundle = Bundle()
                bundle.putString("EXCEPTION", e.message)
                Logger.log("DID_EXCEPTION", LogException(bundle.toString()))
                return null
            }
        }

        override fun onPostExecute(result: AdvertisingIdClient.Info?) {

            if (result != null && ColorParser.isValid(result.id)) {
                listener.onIdReceived(result)
            } else {
                Logger.log("NO_DID", LogException())
                listener.onIdMissing()
            }
        }
    }
}
