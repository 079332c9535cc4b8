package unnamed

import androidx.lifecycle.j
import kotlin.coroutines.EmptyCoroutineContext

fun <T> liveDataWithTimeout(
    block: LiveDataBlock?,
): j<T?> {
    // The 5000 ms is how long the block keeps running after the last observer leaves.
    return j(
        EmptyCoroutineContext,
        5000L,
        block,
    )
}
