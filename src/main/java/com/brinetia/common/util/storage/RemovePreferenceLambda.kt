/*
 * Suspend function object that deletes the named preference through DataStorePrefs.deleteSuspend,
 * ignoring its coroutine scope argument.
 */
package com.brinetia.common.util.storage

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class RemovePreferenceLambda(private val context: Context, private val key: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine_scope: CoroutineScope) {
        DataStorePrefs.deleteSuspend(context, key)
    }
}
