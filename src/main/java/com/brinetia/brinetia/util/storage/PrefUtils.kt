package com.brinetia.brinetia.util.storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.brinetia.app.AppManager
import java.util.LinkedList
import com.brinetia.common.util.storage.PrefUtils as CommonPrefUtils

/**
 * Context-free wrapper around the common PrefUtils that takes the context from AppManager.
 */
object PrefUtils {
    /**
     * Returns [LinkedList] that has been saved to the [SharedPreferences]
     *
     * @param key Key in which the value was put on [SharedPreferences]
     * @param tClass TypeToken describing the type of the saved list
     * @return the saved list, or an empty list if there is no app context
     */
    @JvmStatic
    fun <T : Any> getGenericList(key: String, tClass: TypeToken<LinkedList<T>>): LinkedList<T> {
        // Every accessor returns a neutral default, or does nothing for writes, while AppManager
        // has no context; a write made then is lost without any sign.
        val appContext = AppManager.getAppContext() ?: return LinkedList()
        return CommonPrefUtils.getGenericList(appContext, key, tClass)
    }

    /**
     * Returns an object that has been saved to the [SharedPreferences]
     *
     * @param key Key in which the value was put on [SharedPreferences]
     * @param type of the data we are trying to get
     * @return the saved object, or null if there is no app context
     */
    // `type` param is like `tClass` above, but isn't actually passed specifically as a TypeToken object
    @JvmStatic
    @Suppress("MemberVisibilityCanBePrivate")
    fun <T : Any?> getObject(key: String, type: Class<T>): T? {
        val appContext = AppManager.getAppContext() ?: return null
        return CommonPrefUtils.getObject(appContext, key, type)
    }

    /**
     * Returns a string that has been saved to the [SharedPreferences]
     *
     * @param key Key in which the value was put on [SharedPreferences]
     * @param defaultValue value returned when no string of type [T] is found
     * @return the saved string, or [defaultValue]
     */
    @Deprecated(
        message = "Declare nullity explicitly with common PrefUtils getString or getStringNullable",
        replaceWith = ReplaceWith(
            expression = "PrefUtils.getStringNullable(context, key)"
        )
    )
    /**
     * Inline and reified so the cast to T is checked at the call site; it cannot be called from
     * Java, which is why it has no JvmStatic.
     */
    inline fun <reified T : String?> getString(key: String, defaultValue: T): T {
        val appContext = AppManager.getAppContext() ?: return defaultValue
        // A stored null falls back to defaultValue, and so does a stored value that is not a T.
        // With T = String? and a null default, a missing key yields null.
        return (CommonPrefUtils.getStringNullable(appContext, key) ?: defaultValue) as? T ?: defaultValue
    }

    /**
     * Returns the string saved under [key], or null when there is none or no app context.
     */
    @JvmStatic
    fun getStringNullable(key: String): String? {
        val appContext = AppManager.getAppContext() ?: return null
        return CommonPrefUtils.getStringNullable(appContext, key)
    }

    /**
     * Returns an Int that has been saved to the [SharedPreferences]
     *
     * @param key Key in which the value was put on [SharedPreferences]
     * @return [Int] Returns a 0 if there is no app context or in the case of failed cast,
     * and the stored value otherwise
     */
    @JvmStatic
    fun getInt(key: String): Int {
        val appContext = AppManager.getAppContext() ?: return 0
        // A value saved under this key with another type, such as a String, throws
        // ClassCastException; the caller gets 0 for it, the same as for a missing context.
        return try {
            CommonPrefUtils.getInt(appContext, key)
        } catch (e: ClassCastException) {
            0
        }
    }

    /**
     * Returns a StringList that has been saved to the [SharedPreferences]
     *
     * @param key Key in which the value was put on [SharedPreferences]
     * @return List<String> Returns a list of string value that was found in shared preferences.
     * Will return an empty list if there is no app context
     */
    @JvmStatic
    fun getStringList(key: String): List<String> {
        val appContext = AppManager.getAppContext() ?: return emptyList()
        return CommonPrefUtils.getStringList(appContext, key)
    }

    /**
     * Returns a BadgeBundleMap that has been saved to the [SharedPreferences]
     *
     * @param key Key in which the value was put on [SharedPreferences]
     * @return Map<String, BadgeBundle> Returns a map that was found in shared preferences.
     * Will return an empty map if nothing is found at the provided key
     */
    @JvmStatic
    fun getBadgeBundleMap(key: String): MutableMap<String, BadgeBundle> {
        // The anonymous TypeToken subclass keeps the generic Map<String, BadgeBundle> type at
        // runtime, which Gson needs to build BadgeBundle values instead of raw maps.
        val type = object : TypeToken<Map<String, BadgeBundle>>() {}.type
        // Any failure, such as malformed JSON or a cast error, becomes null here and then an empty
        // map, so callers never see an exception.
        return kotlin.runCatching {
            val appContext = AppManager.getAppContext()
            val jsonString = appContext?.let {
                CommonPrefUtils.getStringNullable(it, key)
            }

            // Gson gives null for empty JSON input; that case also turns into an empty map through
            // the fallback below.
            return@runCatching jsonString?.let { Gson().fromJson<Map<String, BadgeBundle>>(it, type)?.toMutableMap() }
        }.getOrNull() ?: mutableMapOf()

    }

    /**
     * Returns a LongValue that has been saved to the [SharedPreferences]
     *
     * @param key Key in which the value was put on [SharedPreferences]
     * @return [Long] Returns a 0 if there is no app context or in the case of failed cast,
     * and the stored value otherwise
     */
    @JvmStatic
    fun getLong(key: String): Long {
        val appContext = AppManager.getAppContext() ?: return 0L
        // As with getInt, a stored value of another type gives 0L instead of throwing.
        return try {
            CommonPrefUtils.getLong(appContext, key)
        } catch (e: ClassCastException) {
            0L
        }
    }

    /**
     * Returns a Boolean that has been saved to the [SharedPreferences]
     *
     * @param key Key in which value was put on [SharedPreferences]
     * @return the stored Boolean, or false if there is no app context
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean {
        val appContext = AppManager.getAppContext() ?: return false
        return CommonPrefUtils.getBoolean(appContext, key)
    }

    /**
     * Inserts a Boolean into the [SharedPreferences]
     *
     * @param key Key used to store the value
     * @param bool value of the type to be saved to shared prefs
     */
    @JvmStatic
    fun saveBoolean(key: String, bool: Boolean) {
        val appContext = AppManager.getAppContext() ?: return
        CommonPrefUtils.saveBoolean(appContext, key, bool)
    }

    /**
     * Inserts a object into the shared preferences
     *
     * @param key           object Key used to store the value
     * @param modelToSave   Object to be placed in shared preferences.
     */
    @JvmStatic
    fun saveObject(key: String, modelToSave: Any?) {
        val appContext = AppManager.getAppContext() ?: return
        CommonPrefUtils.saveObject(appContext, key, modelToSave)
    }

    /**
     * Inserts a list into the shared preferences
     *
     * @param key           object Key used to store the value
     * @param list          List to be placed in shared prefs
     */
    @JvmStatic
    fun <T : Any?> saveList(key: String, list: List<T>) {
        val appContext = AppManager.getAppContext() ?: return
        CommonPrefUtils.saveList(appContext, key, list)
    }

    /**
     * Inserts a string into the shared preferences, will override old data if possible.
     * A null string removes the key instead.
     *
     * @param key       String Key used to store the string
     * @param stringVal String to be placed in shared prefs
     */
    @JvmStatic
    fun saveString(key: String, stringVal: String?) {
        val appContext = AppManager.getAppContext() ?: return
        // Null cannot be saved as a string, so removing the key makes a later getStringNullable
        // return null as well.
        if (stringVal == null) {
            CommonPrefUtils.removeFromPrefs(appContext, key)
        } else {
            CommonPrefUtils.saveString(appContext, key, stringVal)
        }
    }

    /**
     * Inserts a Map of BadgeBundles into the shared preferences as JSON
     *
     * @param key       String Key used to store the Map under
     * @param map Map<String, BadgeBundle> to be stored in shared prefs
     */
    @JvmStatic
    fun saveBadgeBundleMap(key: String, map: Map<String, BadgeBundle>) {
        val appContext = AppManager.getAppContext() ?: return
        // Stored as a JSON string so getBadgeBundleMap can read it back with the same Gson type.
        val gson = Gson().toJson(map)

        CommonPrefUtils.saveString(appContext, key, gson)
    }

    /**
     * Inserts a int into the shared preferences, will override old data if possible
     *
     * @param key   String Key used to store the Int
     * @param intVal Int to be placed in shared prefs
     */
    @JvmStatic
    fun saveInt(key: String, intVal: Int) {
        val appContext = AppManager.getAppContext() ?: return
        CommonPrefUtils.saveInt(appContext, key, intVal)
    }

    /**
     * Inserts a Long into the shared preferences, will override old data if possible
     *
     * @param key   String Key used to store the Long
     * @param longVal Long to be placed in shared prefs
     */
    @JvmStatic
    fun saveLong(key: String, longVal: Long) {
        val appContext = AppManager.getAppContext() ?: return
        CommonPrefUtils.saveLong(appContext, key, longVal)
    }

    /**
     * Inserts a Map into the shared preferences, will override old data if possible
     *
     * @param key   Key used to store the Map
     * @param map map to be stored in shared prefs
     */
    @JvmStatic
    fun saveMap(key: String, map: Map<String, Int>) {
        val appContext = AppManager.getAppContext() ?: return
        CommonPrefUtils.saveMap(appContext, key, map)
    }

    /**
     * Gets a Map stored with specific key in shared prefs
     * @param key Key used to store the Map if it has been stored
     * @return MutableMap<String, Int> An empty map if there is no app context, and a map of stored
     * values otherwise
     */
    @JvmStatic
    fun getMap(key: String): MutableMap<String, Int> {
        val appContext = AppManager.getAppContext() ?: return mutableMapOf()
        // Copied into a mutable map so callers can change the result before calling saveMap again.
        return CommonPrefUtils.getMap(appContext, key).toMutableMap()
    }

    /**
     * Removes a value mapped to any given key in [SharedPreferences]
     *
     * @param key Key that was used to place the value in [SharedPreferences]
     */
    @JvmStatic
    fun removeFromPrefs(key: String) {
        val appContext = AppManager.getAppContext() ?: return
        CommonPrefUtils.removeFromPrefs(appContext, key)
    }
}
