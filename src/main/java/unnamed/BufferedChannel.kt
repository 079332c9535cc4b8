/*
 * Channel type whose companion reads a default buffer size from a system property.
 */
package unnamed

interface BufferedChannel<E> : Channel<E>, kotlinx.coroutines.channels.ReceiveChannel<E> {
    companion object Defaults {
        val defaultBuffer = kotlinx.coroutines.internal.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L).toInt()
    }
}
