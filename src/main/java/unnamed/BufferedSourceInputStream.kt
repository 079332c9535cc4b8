/*
 * Exposes an okio Buffer as an InputStream, consuming bytes as they are read.
 */
package unnamed

import java.io.InputStream
import okio.Buffer

// Reads straight from the buffer; closing does nothing.
internal class BufferedSourceInputStream(private val source: Buffer) : InputStream() {
    override fun available(): Int = minOf(source.size, Int.MAX_VALUE.toLong()).toInt()

    /**
     * Masks to 0..255 so a 0xFF byte is not mistaken for the -1 end marker.
     */
    override fun read(): Int = if (source.size > 0) source.readByte().toInt() and 0xff else -1

    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int =
        source.read(sink, offset, byteCount)

    override fun close() {}

    override fun toString() = "$source.inputStream()"
}
