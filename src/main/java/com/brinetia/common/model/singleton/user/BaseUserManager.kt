/*
 * Caches one user of type T in memory and saves it as Gson JSON under the "localUser" preference
 * key. localUser reads the preference only while no cached value is held. saveLocalUser updates
 * the cache and the preference together. nonNullUser turns a missing user into the shared
 * exception.
 */
package com.brinetia.common.model.singleton.user

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.util.storage.PrefUtils

abstract class BaseUserManager<T: BaseUser> constructor(val type: Class<T>) {

    protected var localUser: T? = null

    private fun readLocalUser(context: Context) : T? {
        return try {
            Gson().fromJson(
                PrefUtils.getString(context, LOCAL_USER_KEY),
                type
            )
        } catch (ex: Exception) {
            // Malformed JSON yields null instead of failing; any other exception is rethrown to
            // the caller.
            when (ex) {
                is JsonSyntaxException,
                is MalformedJsonException -> {
                    null
                }
                else -> throw ex
            }
        }
    }

    // Use the cached saved user if possible - read it from the pref only if needed
    fun localUser(context: Context): T? {
        val cached = localUser
        if (cached != null) {
            return cached
        }
        // A null read is not cached, so every later call reads the preference again until a user
        // is saved.
        localUser = readLocalUser(context)
        return localUser
    }

    /**
     * The same Exception instance is thrown on every call, so its stack trace points to where the
     * companion created it.
     */
    fun nonNullUser(context: Context): T = localUser(context) ?: throw NULL_USER_EXCEPTION

    fun saveLocalUser(context: Context, newLocalUser: T) {
        // The cache is set before the JSON write, so localUser returns the new object without
        // reading the preference again.
        localUser = newLocalUser
        val json = Gson().toJson(newLocalUser)
        PrefUtils.saveString(context, LOCAL_USER_KEY, json)
    }

    companion object {

        public val NULL_USER_EXCEPTION = Exception("User from UserManager is null when it should not be")

        const val LOCAL_USER_KEY = "localUser"
    }
}
