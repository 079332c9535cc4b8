/*
 * Wraps DataStorePrefs in named preference calls, with suspend variants next to the plain ones.
 * Lists, maps and objects have no type of their own in the store. The save calls turn them into
 * JSON with Gson and write that as a string under the key, and the matching readers decode the
 * string again. A key must be read back with the same type it was saved with, since the stored
 * text records no type.
 */
package com.brinetia.common.util.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import java.util.LinkedList

/**
 * The older names of the DataStore preference calls; each one reads or writes the same store as
 * [DataStorePrefs]. The Async ones suspend until the store has the value.
 */
object PrefUtils {

    fun getBoolean(context: Context, key: String): Boolean = DataStorePrefs.getBoolean(context, key)

    fun getInt(context: Context, key: String): Int = DataStorePrefs.getInt(context, 0, key)

    suspend fun getIntAsync(context: Context, key: String): Int = DataStorePrefs.getIntSuspend(context, key)

    fun getLong(context: Context, key: String): Long = DataStorePrefs.getLong(context, key)

    suspend fun getLongAsync(context: Context, key: String): Long = DataStorePrefs.getLongSuspend(context, key)

    fun getString(context: Context, key: String, defaultValue: String = ""): String =
        DataStorePrefs.getString(context, key, defaultValue)

    suspend fun getStringAsync(context: Context, key: String, defaultValue: String = ""): String =
        DataStorePrefs.getStringSuspend(context, key, defaultValue)

    fun getStringNullable(context: Context, key: String): String? = DataStorePrefs.getNullableString(context, key)

    fun getStringList(context: Context, key: String): LinkedList<String> = DataStorePrefs.getStringList(context, key)

    /**
     * The TypeToken keeps the element type T, which erasure would drop from a plain Class, for
     * lists such as the JSON that saveList writes.
     */
    fun <T> getGenericList(context: Context, key: String, listType: TypeToken<LinkedList<T>>): LinkedList<T> =
        DataStorePrefs.getList(context, key, listType)

    /**
     * Only String keys with Int values are read, and toMutableMap returns a new map, so changing
     * it leaves the store untouched until saveMap is called.
     */
    fun getMap(context: Context, key: String): MutableMap<String, Int> = DataStorePrefs.getMap<String, Int>(context, key).toMutableMap()

    fun <T> getObject(context: Context, key: String, clazz: Class<T>): T? {
        return try {
            // Any exception thrown while decoding, such as JSON that does not fit clazz, becomes
            // null instead of reaching the caller.
            Gson().fromJson(getString(context, key), clazz)
        } catch (ex: Exception) {
            null
        }
    }

    suspend fun <T> getObjectAsync(context: Context, key: String, clazz: Class<T>): T? =
        DataStorePrefs.getObjectSuspend(context, key, clazz)

    /**
     * Follows the stored JSON; while nothing (or nothing parsable) is stored, no value is emitted.
     */
    fun <T> getObjectFlow(context: Context, key: String, clazz: Class<T>): Flow<T> =
        DataStorePrefs.getStringFlow(context, key).mapNotNull {
            // A parse failure gives null, which mapNotNull drops, so a bad stored value is skipped
            // rather than ending the flow with an error.
            try {
                Gson().fromJson(it, clazz)
            } catch (ex: Exception) {
                null
            }
        }

    suspend fun preloadData(context: Context) = DataStorePrefs.preload(context)

    fun removeFromPrefs(context: Context, key: String) = DataStorePrefs.remove(context, key)

    suspend fun removeFromPrefsAsync(context: Context, key: String) = DataStorePrefs.deleteSuspend(context, key)

    fun saveBoolean(context: Context, key: String, value: Boolean) = DataStorePrefs.saveBoolean(context, key, value)

    /**
     * setIntAsync takes the value before the key, the reverse of setIntSuspend below, so keep this
     * order when editing.
     */
    fun saveInt(context: Context, key: String, value: Int) = DataStorePrefs.setIntAsync(context, value, key)

    suspend fun saveIntAsync(context: Context, key: String, value: Int) = DataStorePrefs.setIntSuspend(context, key, value)

    fun saveLong(context: Context, key: String, value: Long) = DataStorePrefs.setLongAsync(context, key, value)

    suspend fun saveLongAsync(context: Context, key: String, value: Long) = DataStorePrefs.setLongSuspend(context, key, value)

    fun saveString(context: Context, key: String, value: String) = DataStorePrefs.saveString(context, key, value)

    suspend fun saveStringAsync(context: Context, key: String, value: String) =
        DataStorePrefs.saveStringSuspend(context, key, value)

    /**
     * The element type is not stored, so reading this back needs a TypeToken for it, as in
     * getGenericList.
     */
    fun <T> saveList(context: Context, key: String, list: List<T>) = DataStorePrefs.saveString(context, key, Gson().toJson(list))

    fun <K, V> saveMap(context: Context, key: String, map: Map<K, V>) = DataStorePrefs.saveString(context, key, Gson().toJson(map))

    /**
     * A null value is saved as an empty string and the key stays present; removeFromPrefs deletes
     * the entry instead.
     */
    fun saveObject(context: Context, key: String, value: Any?) =
        DataStorePrefs.saveString(context, key, if (value == null) "" else Gson().toJson(value))

    suspend fun saveObjectAsync(context: Context, key: String, value: Any?) = DataStorePrefs.saveObjectSuspend(context, key, value)
}
