package unnamed

import java.io.Closeable
import java.io.Flushable

/**
 * Destination that takes bytes from a [DataBuffer].
 */
interface SinkWriter : Closeable, Flushable {
    /**
     * Takes byteCount bytes from source.
     */
    fun write(source: DataBuffer, byteCount: Long)

    override fun flush()

    fun timeout(): IoTimeout

    override fun close()
}
