/*
 * Wraps an OkHttp RequestBody and counts the bytes as they are written. writeTo chains the real
 * sink, a CountingOutputStream and a buffered okio sink, then lets the delegate write into that
 * chain. Each write updates a running byte count and reports it, with the delegate's content
 * length, to the listener. Content type and length come straight from the delegate.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.sink
import java.io.IOException
import java.io.OutputStream

/**
 * Wraps the original [RequestBody] and reports the written byte count.
 *
 * @param delegate Original body
 * @param listener Progress update listener
 */
class ProgressRequestBody(
    delegate: RequestBody,
    listener: FaceScanProgressListener
) : RequestBody() {

    private val delegate: RequestBody = delegate
    private val listener: ProgressListener = listener

    private inner class CountingOutputStream constructor(
        val stream: OutputStream,
        private val totalLength: Long
    ) : OutputStream() {
        /**
         * Starts at zero for each writeTo call, because every call builds a new
         * CountingOutputStream.
         */
        private var bytesWritten = 0L
        @Throws(IOException::class)
        override fun write(b: ByteArray, off: Int, len: Int) {
            stream.write(b, off, len)
            // Adds len when it is smaller than the array; for example, writing 100 bytes from an
            // 8192-byte buffer adds 100, not 8192.
            if (len < b.size) bytesWritten += len.toLong() else bytesWritten += b.size.toLong()
            listener.onProgress(bytesWritten, totalLength)
        }

        @Throws(IOException::class)
        override fun write(b: Int) {
            stream.write(b)
            bytesWritten++
            listener.onProgress(bytesWritten, totalLength)
        }
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val outputStream: OutputStream = sink.outputStream()
        // OkHttp uses -1 for an unknown length, and that value then reaches the listener as
        // totalLength.
        val size = contentLength()
        val progressOutputStream = CountingOutputStream(outputStream, size)
        val customBufferedSink = progressOutputStream.sink().buffer()
        delegate.writeTo(customBufferedSink)
        // Bytes still held in the okio buffer reach the counting stream, and so the listener, only
        // after this flush.
        customBufferedSink.flush()
    }

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    interface ProgressListener {
        fun onProgress(bytesWritten: Long, totalLength: Long)
    }
}
