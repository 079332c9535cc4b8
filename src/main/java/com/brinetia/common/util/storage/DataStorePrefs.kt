package com.brinetia.common.util.storage

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.core.DataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.IOException
import java.lang.reflect.Type
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import com.brinetia.common.extension.logEvent

object DataStorePrefs {

    // The DataStore file is named after the current process, so each process gets its own store
    @get:JvmName("getProcessDataStore")
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        if (Build.VERSION.SDK_INT < 28)
            Class.forName("android.app.ActivityThread")
                .getDeclaredMethod("currentProcessName")
                .invoke(null) as String
        else Application.getProcessName() ?: ""
    )

    /**
     * Type-safe read that waits for the current snapshot. The key type decides which stored type
     * is returned, and the default is used when the key is absent.
     */
    fun <T : Any> readPref(
        context: Context,
        key: Preferences.Key<T>,
        default: T
    ): T {
        // This blocks the calling thread until the first snapshot of the store is read. On the
        // main thread, that means any disk load happens right there.
        return runBlocking {
            readWithFallback(context, readSnapshot(context), key, default)
        }
    }

    /**
     * Suspending counterpart of readPref that reads on the default dispatcher instead of blocking
     * the caller.
     */
    suspend fun <T> readPrefSuspend(context: Context, key: Preferences.Key<T>, default: T): T {
        return withContext(Dispatchers.Default) {
            readWithFallback(context, readSnapshot(context), key, default)
        }
    }

    fun getDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    private suspend fun readSnapshot(context: Context): Preferences {
        return try {
            getDataStore(context).data.first()
        } catch (ex: IOException) {
            val bundle = Bundle()
            bundle.putString("message", ex.message)
            context.logEvent("DATA_STORE_ERROR_RUNTIME", bundle)
            emptyPreferences()
        }
    }

    /**
     * This is the common write path for the suspend setters. The edit runs on the default
     * dispatcher and completes before this returns.
     */
    suspend fun <T> putPreference(context: Context, preferenceKey: Preferences.Key<T>, value: T) {
        withContext(Dispatchers.Default) {
            getDataStore(context).edit { it[preferenceKey] = value }
        }
    }

    /**
     * Reading the first snapshot here loads the file early, so later blocking reads find data
     * already in memory. A failed load is only reported to analytics, and later reads will try
     * again.
     */
    suspend fun preload(activity: Context) {
        try {
            getDataStore(activity).data.first()
        } catch (ex: IOException) {
            val bundle = Bundle()
            bundle.putString("message", ex.message)
            activity.logEvent("DATA_STORE_ERROR_PRELOAD", bundle)
        }
    }

    internal fun <T> readWithFallback(
        context: Context,
        preferences: Preferences,
        key: Preferences.Key<T>,
        fallback: T
    ): T {
        // A missing key or a failed read both return the caller's fallback, so callers never see
        // an exception from this path.
        return try {
            preferences[key] ?: fallback
        } catch (ex: IOException) {
            val bundle = Bundle()
            bundle.putString("message", ex.message)
            context.logEvent("DATA_STORE_ERROR_RUNTIME", bundle)

            fallback
        }
    }

    fun getBoolean(context: Context, key: String, default: Boolean = false): Boolean {
        return readPref(context, booleanPreferencesKey(key), default)
    }

    suspend fun getBooleanSuspend(context: Context, key: String, default: Boolean): Boolean {
        return readPrefSuspend(context, booleanPreferencesKey(key), default)
    }

    /**
     * The returned flow follows later changes to the key, with false as the value when it is
     * absent.
     */
    fun getBooleanFlow(context: Context, key: String): PreferenceFlow<Boolean> {
        return PreferenceFlow(getDataStore(context).data, context, booleanPreferencesKey(key), false)
    }

    fun getString(context: Context, key: String, defaultValue: String = ""): String {
        return readPref(context, stringPreferencesKey(key), defaultValue)
    }

    suspend fun getStringSuspend(context: Context, key: String, defaultValue: String = ""): String {
        return readPrefSuspend(context, stringPreferencesKey(key), defaultValue)
    }

    fun <T> getList(context: Context, key: String, listType: TypeToken<*>): LinkedList<T> {
        return try {
            Gson().fromJson(getString(context, key, ""), listType.type)
        } catch (ex: Throwable) {
            LinkedList()
        }
    }

    suspend fun <T> getListSuspend(context: Context, key: String, listType: TypeToken<*>): LinkedList<T> {
        return try {
            Gson().fromJson(getStringSuspend(context, key), listType.type)
        } catch (ex: Throwable) {
            LinkedList()
        }
    }

    suspend fun <T> getObjectSuspend(context: Context, key: String, clazz: Class<T>): T? {
        return try {
            // A missing key reads as an empty string. That empty string then parses to null below,
            // the same as an explicitly saved null.
            val json = readPrefSuspend(context, stringPreferencesKey(key), "")
            Gson().fromJson(json, clazz)
        } catch (ex: Exception) {
            null
        }
    }

    fun getInt(context: Context, default: Int, key: String): Int {
        return readPref(context, intPreferencesKey(key), default)
    }

    suspend fun getIntSuspend(context: Context, key: String): Int {
        return readPrefSuspend(context, intPreferencesKey(key), 0)
    }

    fun getLong(context: Context, key: String): Long {
        return readPref(context, longPreferencesKey(key), 0L)
    }

    suspend fun getLongSuspend(context: Context, key: String): Long {
        return readPrefSuspend(context, longPreferencesKey(key), 0L)
    }

    /**
     * An absent key appears in this flow as an empty string.
     */
    fun getStringFlow(context: Context, key: String): PreferenceFlow<String> {
        val flow = getDataStore(context).data
        return PreferenceFlow(flow, context, stringPreferencesKey(key), "")
    }

    fun getStringList(context: Context, key: String): LinkedList<String> {
        return getList(context, key, object : TypeToken<LinkedList<String>>() {})
    }

    fun <K, T> getMap(context: Context, key: String): Map<K, T> {
        // Stored JSON is parsed as a map from String to Int, whatever K and T are.
        val mapType: Type = object : TypeToken<Map<String, Int>>() {}.type
        return try {
            Gson().fromJson(getString(context, key, ""), mapType)
        } catch (ex: Throwable) {
            HashMap()
        }
    }

    /**
     * This removes only an entry stored under a string-typed key with this name.
     */
    fun remove(context: Context, key: String) {
        runBlocking {
            getDataStore(context).edit { it.remove(stringPreferencesKey(key)) }
        }
    }

    suspend fun deleteSuspend(context: Context, key: String) {
        withContext(Dispatchers.Default) {
            getDataStore(context).edit { it.remove(stringPreferencesKey(key)) }
        }
    }

    fun saveBoolean(context: Context, key: String, newValue: Boolean) {
        val preferenceKey = booleanPreferencesKey(key)
        runBlocking {
            getDataStore(context).edit { it[preferenceKey] = newValue }
        }
    }

    suspend fun saveBooleanSuspend(context: Context, key: String, newValue: Boolean) {
        putPreference(context, booleanPreferencesKey(key), newValue)
    }

    /**
     * Despite the name, this waits for the write to finish before returning.
     */
    fun setIntAsync(context: Context, n: Int, key: String) {
        val preferenceKey = intPreferencesKey(key)
        runBlocking {
            getDataStore(context).edit { it[preferenceKey] = n }
        }
    }

    suspend fun setIntSuspend(context: Context, key: String, value: Int) {
        putPreference(context, intPreferencesKey(key), value)
    }

    /**
     * The list is stored as a JSON string under the given key and is read back through getList
     * with a matching TypeToken.
     */
    fun <T> saveList(context: Context, key: String, list: MutableList<T>) {
        val value: String = Gson().toJson(list)
        saveString(context, key, value)
    }

    /**
     * Like setIntAsync, this blocks until the edit is persisted.
     */
    fun setLongAsync(context: Context, key: String, value: Long) {
        val preferenceKey = longPreferencesKey(key)
        runBlocking {
            getDataStore(context).edit { it[preferenceKey] = value }
        }
    }

    suspend fun setLongSuspend(context: Context, key: String, value: Long) {
        putPreference(context, longPreferencesKey(key), value)
    }

    /**
     * Gson writes LinkedHashMap entries in insertion order, so that order is preserved in the
     * stored JSON.
     */
    fun <K, V> saveMap(context: Context, key: String, map: LinkedHashMap<K, V>) {
        val value: String = Gson().toJson(map)
        saveString(context, key, value)
    }

    suspend fun saveObjectSuspend(context: Context, key: String, value: Any?) {
        // A null object is written as an empty string. Gson parses an empty string as null, so
        // getObjectSuspend returns null for it.
        val json: String = if (value == null) "" else Gson().toJson(value)
        saveStringSuspend(context, key, json)
    }

    fun saveString(context: Context, key: String, string: String) {
        val preferenceKey = stringPreferencesKey(key)
        runBlocking {
            getDataStore(context).edit { it[preferenceKey] = string }
        }
    }

    suspend fun saveStringSuspend(context: Context, key: String, value: String) {
        putPreference(context, stringPreferencesKey(key), value)
    }

    /**
     * The cache is backed by the "hex_cache" string preference and follows it through a flow.
     */
    fun createHexCache(context: Context): Flow<Any?> {
        val flow: Flow<Any?> = getStringFlow(context,"hex_cache")
        return flow.catch { cacheFlowCallback(it) }
    }

    /**
     * Returns null when no value is stored under the key.
     */
    fun getNullableString(context: Context, key: String): String? {
        // The sentinel string stands in for "absent", so a stored empty string still comes back as
        // an empty string rather than null. Only a stored value equal to the sentinel itself is
        // indistinguishable from nothing stored.
        var cachedString: String? = getString(context, key, "no_value_stored値が保存されていません")

        if (cachedString == "no_value_stored値が保存されていません")
            cachedString = null
        return cachedString
    }


    fun getInt(context: Context, key: String): Int = getInt(context, 0, key)

    fun getStringOrEmpty(context: Context, key: String): String = getString(context, key, "")

    fun getStringOrNull(context: Context, key: String): String? = getNullableString(context, key)

    fun putBoolean(context: Context, key: String, value: Boolean) = saveBoolean(context, key, value)

    fun putInt(context: Context, key: String, value: Int) = setIntAsync(context, value, key)

    fun setInt(context: Context, key: String, value: Int) = setIntAsync(context, value, key)

    fun saveLong(context: Context, key: String, value: Long) = setLongAsync(context, key, value)

    fun <T> putList(context: Context, key: String, list: MutableList<T>) = saveList(context, key, list)

    fun removeDataStore(context: Context, key: String) = remove(context, key)
}
