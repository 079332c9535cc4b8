package com.brinetia.brinetia.start

import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.model.singleton.user.WalkthroughManager
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.util.storage.DataStorePrefs
import com.loopj.android.http.PersistentCookieStore
import com.brinetia.brinetia.api.singleton.CommunicationManager
import cz.msebera.android.httpclient.client.CookieStore
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie
import java.net.URI
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSettings

/**
 * Stores a user as the app does after an earlier sign-up: the server stand-in knows the user and
 * its session, the session cookie is in the app's cookie store, the walkthrough and the load screen
 * are behind it and the user is the local user.
 */
object StoredUser {

    /** Birthday, gender, avatar and consent all set: the routing ends at the main screen; [fields] add to the profile. */
    fun complete(fields: JSONObject = JSONObject()): User = store(fields.put("gn", 1)).also {
        // granted on an earlier run; without it the routing asks for it first
        ShadowSettings.setCanDrawOverlays(true)
    }

    /** No birthday or gender yet. */
    fun withoutBirthday(): User = store(JSONObject().put("gn", 0).put("bd", JSONObject()))

    /** Birthday and gender set, but the terms not accepted yet. */
    fun withoutConsent(): User = store(JSONObject().put("gn", 1).put("uc", false))

    private fun store(profile: JSONObject): User {
        val server = StartSupport.server
        val uid = server.backend().createUser("player${StartSupport.nameNumber()}", "secret-pass", profile)
        val cookie = BasicClientCookie("sid", server.openSession(uid))
        cookie.domain = URI(server.baseUrl()).host
        cookie.path = "/"
        PersistentCookieStore(RuntimeEnvironment.getApplication()).addCookie(cookie)
        // the clients keep the store they were made with, which an earlier test in this JVM may have filled
        (CommunicationManager.asyncClient.httpContext.getAttribute("http.cookie-store") as? CookieStore)?.addCookie(cookie)
        WalkthroughManager.setSeen()
        UserDataRepository(RuntimeEnvironment.getApplication()).setShowLoad(false)
        // the main screen showed the sign-up's welcome bonus on that earlier run
        DataStorePrefs.saveBoolean(RuntimeEnvironment.getApplication(), "welcome_bonus_key", true)
        return User(server.backend().user(uid)).also { UserManager.setLocalUser(it) }
    }
}
