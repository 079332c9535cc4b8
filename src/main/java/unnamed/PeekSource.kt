package unnamed

/** Returns a source that can read data from [upstream] without consuming it. */
internal class PeekSource(@JvmField val upstream: BufferedByteSource) : ByteSource {
    /**
     * Shares the upstream buffer; peeked bytes are copied out, never removed.
     */
    @JvmField
    val buffer: SegmentBuffer = upstream.buffer()

    // Head segment of the upstream buffer and its position; a change means upstream was read directly.
    @JvmField
    var expectedSegment: BufferSegment? = buffer.head
    @JvmField
    var expectedSegmentPos = expectedSegment?.pos ?: -1
    @JvmField
    var position = 0L
    @JvmField
    var closed = false

    override fun read(sink: SegmentBuffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        val currentSegment = expectedSegment
        // Any change to the head segment or its position means upstream was consumed, so peek data
        // would be stale.
        check(
            currentSegment == null ||
                (currentSegment === buffer.head && expectedSegmentPos == buffer.head!!.pos)
        ) { "Peek source is invalid because upstream source was used" }

        if (byteCount == 0L) return 0L
        // Requests one byte past position; if upstream cannot supply it, peeking is at end of
        // stream.
        if (!upstream.request(position + 1)) return -1
        // The buffer may have been empty at construction, so the head is captured once it first
        // exists.
        if (expectedSegment == null && buffer.head != null) {
            expectedSegment = buffer.head
            expectedSegmentPos = buffer.head!!.pos
        }
        // Example: 10 bytes buffered, position 4, byteCount 100 copies 6 bytes.
        val bytesToRead = minOf(byteCount, buffer.size - position)
        buffer.copyTo(position, bytesToRead, sink)
        position += bytesToRead
        return bytesToRead
    }

    override fun timeout() = upstream.timeout()

    override fun close() {
        // Only this peek source is marked closed; upstream stays open.
        closed = true
    }
}
