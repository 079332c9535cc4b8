package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.ArrayDeque
import okio.AsyncTimeout

/**
 * Shared state is guarded by this stream's monitor; waiters block in waitForIo and are woken by
 * notifyAll.
 */
class Http2Stream(
  /** Returns this stream's identifier. */
  val id: Int,
  connection: Http2Connection,
  outFinished: Boolean,
  inFinished: Boolean,
  headers: Headers?
) {
  /** Returns the [Http2Connection] that carries this stream. */
  val connection: Http2Connection

  /**
   * The reason why this stream was abnormally closed. If there are multiple reasons to abnormally
   * close this stream this is only the first reason.
   */
  var errorCode: ErrorCode? = null

  /** Returns the exception that a stream throws after it has errored. */
  var errorException: IOException? = null

  /** Headers received from the peer. */
  val headersQueue = ArrayDeque<Headers>()

  /** Returns the source for reading data from the peer. */
  val source: FramingSource

  /** Returns the sink for writing data to the peer. */
  internal val sink: FramingSink

  /** Total number of bytes read. */
  var bytesRead = 0L
  /** Total number of bytes acknowledged to be read and sent as WINDOW_UPDATE. */
  var bytesReadAcknowledged = 0L
  /** Total number of bytes written. */
  var bytesWritten = 0L

  /** Maximum total number of bytes that may be written. */
  var writeWindow: Long = connection.peerSettings.initialWindowSize().toLong()

  /** True once headers have been received on this stream. */
  var headersSent = false

  /**
   * Bounds the wait in FramingSource.read; when it fires, the stream is cancelled.
   */
  val readTimeout = StreamTimeout()

  val writeTimeout = StreamTimeout()

  /**
   * Only remotely initiated streams arrive with headers; locally initiated ones get them later.
   */
  init {
    if (headers != null) {
      this.connection = connection
      check (!isLocallyInitiated()) { "locally-initiated streams shouldn't have headers yet" }
      this.headersQueue.add(headers)
    } else {
      this.connection = connection
      check(isLocallyInitiated()) { "remotely-initiated streams should have headers" }
    }

    // The receive window comes from our own settings, while writeWindow comes from the peer's.
    this.source = FramingSource(
      connection.okHttpSettings.initialWindowSize().toLong(),
      inFinished
    )
    this.sink = FramingSink(outFinished)
  }

  fun cleanUp() {
    val emptyBytes = EMPTY_BYTE_ARRAY
    val wasReset: Boolean
    val open: Boolean
    synchronized(this@Http2Stream) {
      // The reader closed the stream before the peer finished sending, and no more will be written.
      wasReset = !source.finished && source.closed && (sink.finished || sink.closed)
      open = isOpen()
    }
    // Resetting tells the peer to stop sending data that will never be read.
    if (wasReset) {
      close(ErrorCode.CANCEL, null)
    } else if (!open) {
      connection.removeStream(this@Http2Stream.id)
    }
  }

  @Throws(IOException::class)
  fun checkOutputOpen() {
    if (sink.closed) {
      throw IOException("stream closed")
    }
    if (sink.finished) {
      throw IOException("stream finished")
    }
    if (errorCode != null) {
      // A stored exception takes precedence over a generic reset exception.
      throw errorException ?: StreamResetException(errorCode!!)
    }
  }

  /**
   * Closes this stream with [rstStatusCode] and an optional `cause`, and writes a reset to the
   * peer.
   */
  fun close(rstStatusCode: ErrorCode, errorException: IOException?) {
    // The reset is written only by the call that actually closed the stream, so it goes out at
    // most once.
    if (tryClose(rstStatusCode, errorException)) {
      connection.writer.rstStream(id, rstStatusCode)
    }
  }

  /**
   * Closes this stream with [errorCode] and lets the connection send a reset to the peer.
   */
  fun closeLater(errorCode: ErrorCode) {
    // Unlike close, this hands the reset to the connection instead of writing it directly.
    if (tryClose(errorCode, null)) {
      connection.writeSynReset(id, errorCode)
    }
  }

  /** Returns false if this stream was already closed. */
  fun tryClose(rstStatusCode: ErrorCode, errorException: IOException?): Boolean {
    val emptyBytes = EMPTY_BYTE_ARRAY
    synchronized(this) {
      // The first error code wins; later closes leave it unchanged.
      if (errorCode != null) {
        return false
      }
      // A stream finished in both directions needs no reset.
      if (source.finished && sink.finished) {
        return false
      }
      this.errorCode = rstStatusCode
      this.errorException = errorException
      (this as Object).notifyAll()
    }
    // Removal happens outside the stream lock.
    connection.removeStream(id)
    return true
  }

  fun getSink(): FramingSink {
    synchronized(this) {
      // A remotely initiated stream must have headers before its sink can be used.
      check(headersSent || isLocallyInitiated()) { "reply before requesting the sink" }
    }
    return sink
  }

  fun isLocallyInitiated(): Boolean {
    // Odd ids are client-initiated: with connection.client true, id 3 is local and id 2 is remote.
    val streamIsClient = (id and 1) == 1
    return connection.client == streamIsClient
  }

  /**
   * A stream with no headers sent stays open even when both directions are done.
   */
  @Synchronized fun isOpen(): Boolean {
    if (errorCode != null) {
      return false
    }
    if (source.finished || source.closed) {
      if (sink.finished || sink.closed) {
        if (headersSent) {
          return false
        }
      }
    }
    return true
  }

  fun receiveHeaders(headers: Headers, inFinished: Boolean) {
    val emptyBytes = EMPTY_BYTE_ARRAY
    val open: Boolean
    synchronized(this) {
      // After the first block, a block that ends the stream is not queued; it only marks the
      // source finished.
      if (!headersSent || !inFinished) {
        headersSent = true
        headersQueue.add(headers)
      }
      if (inFinished) {
        source.finished = true
      }
      open = isOpen()
      (this as Object).notifyAll()
    }
    if (!open) {
      connection.removeStream(id)
    }
  }

  @Throws(InterruptedIOException::class)
  fun waitForIo() {
    try {
      (this as Object).wait()
    } catch (e: InterruptedException) {
      // Restores the interrupt flag so callers above the IOException still see it.
      Thread.currentThread().interrupt()
      throw InterruptedIOException()
    }
  }

  /** A source that reads the data received from the peer. */
  inner class FramingSource(
    /** The maximum size of the receive window. */
    val maxBufferSize: Long,
    /** True if the peer has finished sending data on this stream. */
    var finished: Boolean
  ) : Source {
    val receiveBuffer = Buffer()

    /** Buffer with bytes that the application has not yet consumed. */
    val pendingBuffer = Buffer()

    /** True if the caller has closed this stream. */
    var closed = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
      // Zero is allowed and reads nothing.
      require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

      // Repeats after each wakeup until data, end of stream or an error is seen.
      while (true) {
        var tryAgain = false
        var readBytes = -1L
        var errorExceptionToThrow: IOException? = null

        synchronized(this@Http2Stream) {
          // The timeout spans waitForIo, which releases the monitor while blocked.
          readTimeout.enter()
          try {
            if (errorCode != null) {
              // The error is only recorded here; pending data is still delivered before it is
              // thrown.
              errorExceptionToThrow = errorException ?: StreamResetException(errorCode!!)
            }

            if (closed) {
              throw IOException("stream closed")
            } else if (pendingBuffer.size > 0L) {
              // Consume as much pending data as we can read.
              readBytes = pendingBuffer.read(sink, minOf(byteCount, pendingBuffer.size))
              bytesRead += readBytes

              // With a window of 65535, an update is sent once 32767 read bytes are
              // unacknowledged.
              val unacknowledgedBytesRead = bytesRead - bytesReadAcknowledged
              if (errorExceptionToThrow == null &&
                unacknowledgedBytesRead >= connection.okHttpSettings.initialWindowSize() / 2) {
                connection.writeWindowUpdateLater(id, unacknowledgedBytesRead)
                bytesReadAcknowledged = bytesRead
              }
            } else if (!finished && errorExceptionToThrow == null) {
              // Wait for the other peer to deliver more data.
              waitForIo()
              tryAgain = true
            }
          } finally {
            readTimeout.exitAndThrowIfTimedOut()
          }
        }

        if (tryAgain) {
          continue
        }

        // Clean up the connection flow control window as bytes are released.
        if (readBytes != -1L) {
          // Connection-level flow control is updated outside the stream lock.
          updateConnectionFlowControl(readBytes)
          return readBytes
        }

        // Throw an exception if there was an error.
        errorExceptionToThrow?.let { throw it }

        // End of stream: the peer finished and no pending data is left.
        return -1L
      }
    }

    override fun timeout() = readTimeout

    fun updateConnectionFlowControl(read: Long) {
      val emptyBytes = EMPTY_BYTE_ARRAY
      connection.updateConnectionFlowControl(read)
    }

    @Throws(IOException::class)
    override fun close() {
      val readBytesToAcknowledge: Long
      synchronized(this@Http2Stream) {
        closed = true
        // Discarded bytes are still credited back so the connection window does not shrink.
        readBytesToAcknowledge = pendingBuffer.size
        pendingBuffer.clear()
        (this@Http2Stream as Object).notifyAll()
      }

      if (readBytesToAcknowledge > 0L) {
        updateConnectionFlowControl(readBytesToAcknowledge)
      }

      cleanUp()
    }
  }

  /** A sink that writes outgoing data frames to the connection. */
  inner class FramingSink(
    /** True if no more data will be sent on this stream. */
    var finished: Boolean
  ) : Sink {

    /**
     * Buffer of outgoing data. It is drained as data frames are written to the connection.
     */
    val sendBuffer = Buffer()

    /** True if the caller has closed this stream. */
    var closed: Boolean = false

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
      val emptyBytes = EMPTY_BYTE_ARRAY
      sendBuffer.write(source, byteCount)
      // Frames go out once 16384 bytes are buffered; a smaller remainder waits for flush or close.
      while (sendBuffer.size >= EMIT_BUFFER_SIZE) {
        emitFrame(false)
      }
    }

    /**
     * Emit a single data frame to the connection. The frame's size be limited by this stream's
     * write window. This method will block until the write window is nonempty.
     */
    @Throws(IOException::class)
    fun emitFrame(outFinishedOnLastFrame: Boolean) {
      var toWrite: Long
      var outFinished : Boolean
      synchronized(this@Http2Stream) {
        writeTimeout.enter()
        try {
          // Waits while the write window is used up, and stops early on finish, close or reset.
          while (bytesWritten >= writeWindow &&
            !finished && !closed && errorCode == null) {
            waitForIo()
          }
        } finally {
          writeTimeout.exitAndThrowIfTimedOut()
        }

        checkOutputOpen() // Kick out if the stream was reset or closed while waiting.
        // With writeWindow 65535, bytesWritten 60000 and 16384 buffered, 5535 bytes are sent.
        toWrite = minOf(writeWindow - bytesWritten, sendBuffer.size)
        bytesWritten += toWrite
        // End of stream is set only on the frame that drains the buffer.
        outFinished = outFinishedOnLastFrame && toWrite == sendBuffer.size
      }

      writeTimeout.enter()
      try {
        // Written outside the stream lock; the write timeout still bounds it.
        connection.writeData(id, outFinished, sendBuffer, toWrite)
      } finally {
        writeTimeout.exitAndThrowIfTimedOut()
      }
    }

    override fun timeout() = writeTimeout

    @Throws(IOException::class)
    override fun flush() {
      val emptyBytes = EMPTY_BYTE_ARRAY
      synchronized(this@Http2Stream) {
        checkOutputOpen()
      }

      // Each pass sends one frame limited by the window, then flushes the connection.
      while (sendBuffer.size > 0) {
        emitFrame(false)
        connection.flush()
      }
    }

    @Throws(IOException::class)
    override fun close() {
      val emptyBytes = EMPTY_BYTE_ARRAY

      var outFinished: Boolean
      synchronized(this@Http2Stream) {
        // A second close does nothing.
        if (closed) return
        // After a reset, no empty end-of-stream frame is sent.
        outFinished = errorCode == null
      }

      if (!sink.finished) {
        if (sendBuffer.size > 0L) {
          while (sendBuffer.size > 0L) {
            emitFrame(true)
          }
        } else if (outFinished) {
          // An empty frame carries end of stream when nothing is buffered.
          connection.writeData(id, true, null, 0L)
        }
      }

      synchronized(this@Http2Stream) {
        closed = true
      }
      connection.flush()
      cleanUp()
    }
  }

  inner class StreamTimeout : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
      val ioe = SocketTimeoutException("timeout")
      if (cause != null) {
        ioe.initCause(cause)
      }
      return ioe
    }

    override fun timedOut() {
      // A timed-out stream is cancelled before the connection is checked with a ping.
      closeLater(ErrorCode.CANCEL)
      // Ping the connection, unless a ping is still awaiting its pong.
      synchronized(connection) {
        // Only one ping is outstanding at a time.
        if (connection.pongsReceived < connection.pingsSent) return
        connection.pingsSent = connection.pingsSent + 1
        // The pong is expected within one second.
        connection.pongDeadlineNs = System.nanoTime() + 1_000_000_000
      }
      connection.writerQueue.schedule(PingTask("${connection.connectionName} ping", connection), 0L)
    }

    @Throws(IOException::class)
    fun exitAndThrowIfTimedOut() {
      // exit() returns true when the timeout fired between enter and exit.
      if (exit()) throw newTimeoutException(null)
    }
  }

  companion object {
    /** Number of buffered bytes at which a data frame is written. */
    private const val EMIT_BUFFER_SIZE = 16384L
  }
}
