/*
 * Element channel contract: non-suspending offer, suspending send, receive attempts, closing and
 * close-handler registration.
 */
package unnamed

interface
Channel<E> {
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    fun isClosedForSend(): Boolean

    fun offer(element: E): Boolean

    fun tryReceive(element: E): Any

    suspend fun send(element: E)

    fun close(cause: Throwable?): Boolean
}
