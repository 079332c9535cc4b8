package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Creates a channel with the given [capacity] and [onBufferOverflow] policy.
 *
 * @param capacity 0 for rendezvous, -1 for conflated, -2 for the default buffer size,
 *   [Int.MAX_VALUE] for unlimited, or any other buffer size.
 * @param onBufferOverflow what to do when the buffer is full.
 */
fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: mh1 = mh1.SUSPEND,
): Channel<E> = when (capacity) {
    0 -> {
        if (onBufferOverflow == mh1.SUSPEND)
            m1f(null)
        else
            h70(1, onBufferOverflow, null) // support buffer overflow with buffered channel
    }

    -1 -> {
        // Throws IllegalArgumentException for any other overflow policy.
        require(onBufferOverflow == mh1.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        gw2(null)
    }

    Int.MAX_VALUE -> sy9(null)

    -2 -> {
        // With a non-SUSPEND policy the default size shrinks to a single slot.
        h70(
            if (onBufferOverflow == mh1.SUSPEND) j42.b.a_4 else 1,
            onBufferOverflow,
            null
        )
    }

    else -> {
        // One slot that drops the oldest behaves like -1, so it shares that channel.
        if (capacity == 1 && onBufferOverflow == mh1.DROP_OLDEST)
            gw2(null)
        else
            h70(capacity, onBufferOverflow, null)
    }
}
