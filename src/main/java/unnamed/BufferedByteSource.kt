package unnamed

/**
 * Supertype of PeekSource, with the members PeekSource overrides.
 */
interface BufferedByteSource {
    fun read(sink: SegmentBuffer, byteCount: Long): Long
    fun timeout(): Unit
    fun close(): Unit
}
