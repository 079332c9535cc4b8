/*
 * Buffers reads from a Source. Each read first makes sure enough bytes sit in readBuffer, pulling
 * more from the source in 8192-byte requests, then leaves the actual decoding to that Buffer.
 * request and require are the core: request loops until the buffer holds the wanted count or the
 * source ends, and require turns a false result into EOFException. Bytes fetched ahead stay in
 * readBuffer, which buffer and bufferDirect both expose. Methods going through request, and
 * several others, reject use after close.
 */
package unnamed

import java.io.EOFException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset

internal class RealBufferedSource(
  private val source: Source,
) : BufferedSource {
  private var closed: Boolean = false
  /**
   * Holds bytes fetched from the source but not yet consumed, so surplus read ahead by one call
   * serves the next.
   */
  private val readBuffer: Buffer = Buffer()

  override val buffer: Buffer
    get() = readBuffer

  override val bufferDirect: Buffer
    get() = readBuffer

  override fun readIntLe(): Int {
    // Fixed-width reads like this one require the full width first. A short source then throws
    // EOFException and leaves the partial bytes buffered.
    require(4)
    return readBuffer.readIntLe()
  }

  override fun readByteArray(): ByteArray {
    // Pulls the whole source into the buffer first, so this returns only after the source reports
    // its end.
    readBuffer.writeAll(source)
    return readBuffer.readByteArray()
  }

  override fun skip(byteCount: Long) {
    check(!closed) { "closed" }
    var remaining = byteCount
    while (remaining > 0) {
      // Refills only when the buffer is empty. Example: skipping 10000 from an empty buffer whose
      // refill yields 8192 drops those 8192, then refills for the remaining 1808. Hitting the end
      // first throws after the earlier bytes were already dropped.
      if (readBuffer.size == 0L && source.read(readBuffer, 8192L) == -1L) {
        throw EOFException()
      }

      val toSkip = minOf(remaining, readBuffer.size)
      readBuffer.skip(toSkip)
      remaining -= toSkip
    }
  }

  override fun indexOfElement(targetBytes: ByteString): Long {
    check(!closed) { "closed" }
    var fromIndex = 0L
    // There is no upper bound: the loop keeps reading until a match or the end of the source.
    while (true) {
      // After a refill, the search resumes at the old buffer size, so bytes already scanned aren't
      // searched again. Example: 100 buffered bytes without a match resume at index 100.
      val result = readBuffer.indexOfElement(fromIndex, targetBytes)
      if (result != -1L) return result

      // The byte wasn't in the buffer. Give up if we've already consumed
      // everything we expect the buffer to contain.
      val lastBufferSize = readBuffer.size
      if (source.read(readBuffer, 8192L) == -1L) return -1L

      // Continue the search from where we left off.
      fromIndex = maxOf(fromIndex, lastBufferSize)
    }
  }

  override fun exhausted(): Boolean {
    check(!closed) { "closed" }
    // Answering may pull up to 8192 bytes from the source, and a false result leaves them
    // buffered.
    return readBuffer.exhausted() && source.read(readBuffer, 8192L) == -1L
  }

  fun readShortLe(): Short {
    require(2)
    return readBuffer.readShortLe()
  }

  fun readUtf8(byteCount: Long): String {
    require(byteCount)
    return readBuffer.readUtf8(byteCount)
  }

  override fun close() {
    // Repeated closes return here, so source.close runs at most once.
    if (closed) return
    closed = true
    source.close()
    readBuffer.clear()
  }

  override fun request(byteCount: Long): Boolean {
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    // Returns false at the source's end but keeps the partial bytes, which lets readTo and
    // readFully drain them.
    while (readBuffer.size < byteCount) {
      if (source.read(readBuffer, 8192L) == -1L) return false
    }
    return true
  }

  override fun require(byteCount: Long) {
    if (!request(byteCount)) throw EOFException()
  }

  override fun readAll(sink: Sink): Long {
    var totalBytesWritten = 0L
    // Forwards the bytes completeSegmentByteCount reports after each read and holds back the rest.
    // The block after the loop flushes the tail, and the total counts every byte written.
    while (source.read(readBuffer, 8192L) != -1L) {
      val emitByteCount = readBuffer.completeSegmentByteCount()
      if (emitByteCount > 0L) {
        totalBytesWritten += emitByteCount
        sink.write(readBuffer, emitByteCount)
      }
    }
    if (readBuffer.size > 0L) {
      totalBytesWritten += readBuffer.size
      sink.write(readBuffer, readBuffer.size)
    }
    return totalBytesWritten
  }

  override fun readTo(sink: Buffer, byteCount: Long) {
    try {
      require(byteCount)
    } catch (e: EOFException) {
      // On a short source, the buffered remainder still reaches sink before the exception is
      // rethrown.
      sink.writeAll(readBuffer)
      throw e
    }
    return readBuffer.readTo(sink, byteCount)
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    // Touches the source only when nothing is buffered. Example: asking for 100 with 30 buffered
    // returns 30 without reading more.
    if (readBuffer.size == 0L) {
      val read = source.read(readBuffer, 8192L)
      if (read == -1L) return -1L
    }

    val toRead = minOf(byteCount, readBuffer.size)
    return readBuffer.read(sink, toRead)
  }

  override fun readHexadecimalUnsignedLong(): Long {
    require(1)

    var pos = 0
    // Grows the buffer one byte at a time until a non-hex byte or the source's end, so the whole
    // digit run is buffered before the Buffer parses it. Example: "1aZ" stops at Z with pos 2 and
    // parses 0x1a, which is 26.
    while (request(pos + 1L)) {
      val b = readBuffer[pos.toLong()]
      if (b in '0'.code.toByte()..'9'.code.toByte() ||
        b in 'a'.code.toByte()..'f'.code.toByte() ||
        b in 'A'.code.toByte()..'F'.code.toByte()
      ) {
        // Progress 1
        pos++
      } else if (pos == 0) {
        // Only a non-hex first byte is an error; a later non-hex byte just ends the number.
        throw NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x${b.toString(16)}")
      } else {
        break
      }
    }
    return readBuffer.readHexadecimalUnsignedLong()
  }

  override fun readByteString(byteCount: Long): ByteString {
    require(byteCount)
    return readBuffer.readByteString(byteCount)
  }

  override fun readString(charset: Charset): String {
    // Reads the entire source before decoding, so the string spans every remaining byte.
    readBuffer.writeAll(source)
    return readBuffer.readString(readBuffer.size, charset)
  }

  override fun select(options: Options): Int {
    check(!closed) { "closed" }
    while (true) {
      // Handles three outcomes from selectPrefix: -1 ends with no match, -2 asks for more bytes,
      // and any other value is the index of the option that matched.
      val index = readBuffer.selectPrefix(options, true)
      when (index) {
        -1 -> return -1
        -2 -> { /* We need to grow the buffer. Do that after this 'when' expression. */ }
        else -> {
          // We matched a full byte string: consume it and return it.
          val selectedSize = options.byteStrings[index].size
          readBuffer.skip(selectedSize.toLong())
          return index
        }
      }

      // We need to grow the buffer. Do that, then try it all again.
      if (source.read(readBuffer, 8192L) == -1L) return -1
    }
  }

  override fun indexOf(
    b: Byte,
    fromIndex: Long,
    toIndex: Long,
  ): Long {
    check(!closed) { "closed" }

    // Requires 0 <= fromIndex <= toIndex. When fromIndex equals toIndex, the loop is skipped and
    // the result is -1.
    require(fromIndex in 0L..toIndex) {
      "fromIndex=$fromIndex toIndex=$toIndex"
    }

    var position = fromIndex
    while (position < toIndex) {
      val result = readBuffer.indexOf(b, position, toIndex)
      if (result != -1L) return result

      // The byte wasn't in the buffer. Give up if we've already consumed
      // everything we expect the buffer to contain.
      val lastBufferSize = readBuffer.size
      // Stops once the buffer already reaches toIndex, since more bytes could not fall inside the
      // range.
      if (lastBufferSize >= toIndex || source.read(readBuffer, 8192L) == -1L) return -1L

      // Continue the search from where we left off.
      position = maxOf(position, lastBufferSize)
    }
    return -1L
  }

  override fun rangeEquals(
    offset: Long,
    bytes: ByteString,
  ): Boolean {
    val byteCount = bytes.data.size
    check(!closed) { "closed" }
    if (offset < 0L || byteCount < 0 || bytes.data.size < byteCount) return false
    for (i in 0 until byteCount) {
      val bufferOffset = offset + i
      // Requests one byte past each compared position, so a source that ends mid-compare yields
      // false rather than EOFException.
      if (!request(bufferOffset + 1L)) return false
      if (readBuffer[bufferOffset] != bytes.data[i]) return false
    }
    return true
  }

  override fun read(sink: ByteBuffer): Int {
    // Follows the same refill-only-when-empty rule; -1 means the source ended with nothing
    // buffered.
    if (readBuffer.size == 0L) {
      val read = source.read(readBuffer, 8192L)
      if (read == -1L) return -1
    }

    return readBuffer.read(sink)
  }

  override fun readByte(): Byte {
    require(1)
    return readBuffer.readByte()
  }

  override fun readFully(sink: ByteArray) {
    try {
      require(sink.size.toLong())
    } catch (e: EOFException) {
      // The underlying source is exhausted. Copy the bytes we got before rethrowing.
      var offset = 0
      // Copies the buffered bytes into sink from index 0 until the buffer is empty, so a caller
      // catching the exception sees the partial prefix.
      while (readBuffer.size > 0L) {
        val read = readBuffer.read(sink, offset, readBuffer.size.toInt())
        if (read == -1) throw AssertionError()
        offset += read
      }
      throw e
    }

    readBuffer.readFully(sink)
  }

  override fun readInt(): Int {
    require(4)
    return readBuffer.readInt()
  }

  override fun readLong(): Long {
    require(8)
    return readBuffer.readLong()
  }

  override fun readLongLe(): Long {
    require(8)
    return readBuffer.readLongLe()
  }

  override fun readShort(): Short {
    require(2)
    return readBuffer.readShort()
  }

  /**
   * With no limit, a missing newline still throws EOFException rather than returning the remaining
   * bytes.
   */
  override fun readUtf8LineStrict(): String = readUtf8LineLimit(Long.MAX_VALUE)

  override fun readUtf8LineLimit(limit: Long): String {
    require(limit >= 0) { "limit < 0: $limit" }

    // One extra byte is scanned so that a newline right after limit bytes still counts. Example:
    // limit 5 searches indexes 0 to 5. Long.MAX_VALUE is kept as is, so adding one cannot
    // overflow.
    val scanLength = (if (limit == Long.MAX_VALUE) Long.MAX_VALUE else limit + 1L)
    val newline = indexOf('\n'.code.toByte(), fromIndex = 0, toIndex = scanLength)
    if (newline != -1L) return readBuffer.readUtf8Line(newline)

    // Also accepts exactly limit bytes ended by \r\n. With limit 5, that means \r at index 5 and
    // \n at index 6.
    if (scanLength < Long.MAX_VALUE &&
      request(scanLength) && readBuffer[scanLength - 1L] == '\r'.code.toByte() &&
      request(scanLength + 1) && readBuffer[scanLength] == '\n'.code.toByte()
    ) {
      return readBuffer.readUtf8Line(scanLength)
    }

    val data = Buffer()
    // The message shows at most the first 32 buffered bytes, copied without consuming them.
    readBuffer.copyTo(0L, minOf(32L, readBuffer.size), data)
    throw EOFException(
      "\\n not found: limit=${minOf(readBuffer.size, limit)} content=${data.snapshot().utf8()}${"…"}",
    )
  }

  override fun readInputStream(): InputStream = RealBufferedSourceInputStream(this)

  override fun isOpen(): Boolean = !closed

  override fun timeout(): Timeout = source.timeout()

  override fun toString(): String = "buffer($source)"
}
