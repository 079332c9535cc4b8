/*
 * Builds a LiveData whose block runs in a coroutine while observed.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlin.coroutines.EmptyCoroutineContext

fun <T> liveDataWithTimeout(
    block: suspend LiveDataScope<T>.() -> Unit,
): LiveData<T> {
    // The 5000 ms timeout keeps the block running for five seconds after the last observer leaves.
    return liveData(
        EmptyCoroutineContext,
        5000L,
        block,
    )
}
