/*
 * Closeable source whose h1 takes an ih1 sink and a byte count and returns a Long.
 */
package unnamed

import java.io.Closeable

interface b6h : Closeable {
    fun h1(sink: ih1, byteCount: Long): Long

    fun C(): cqi

    override fun close()
}
