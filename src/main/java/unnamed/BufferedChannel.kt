package unnamed

interface BufferedChannel<E> : Channel<E>, kotlinx.coroutines.channels.o1<E> {
    companion object Defaults {
        /**
         * Called with a default of 64, bounds of 1 and 2147483646, and the named property key.
         */
        val defaultBuffer = kotlinx.coroutines.internal.l.b(64, 1, 2147483646, "kotlinx.coroutines.channels.defaultBuffer").toInt()
    }
}
