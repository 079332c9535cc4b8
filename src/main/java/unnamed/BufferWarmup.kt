/*
 * Object whose initializer wraps two 32-element arrays, bytes and chars, in NIO buffers and
 * discards them.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.CharBuffer

object BufferWarmup {
    init {
        val bytes = ByteArray(32)
        val chars = CharArray(32)
        ByteBuffer.wrap(bytes)
        CharBuffer.wrap(chars)
    }
}
