/*
 * Once write, flush or close hits an IOException, failed stays true for the rest of the sink's
 * life. Later writes then consume and discard the source bytes instead of passing them on, so
 * callers see their buffer drain as if the write had worked. Flush and close still try the
 * delegate after a failure, and every error they raise also goes to errorHandler.
 */
package unnamed

import java.io.IOException

/**
 * A sink that will never *throw* [IOException]s. Instead, exceptions are forwarded to [errorHandler].
 */
class SafeSink(
    sink: SinkWriter,
    val errorHandler: (IOException) -> Unit,
) : DelegatingSink(sink) {
    var failed = false

    override fun write(
        source: DataBuffer,
        byteCount: Long,
    ) {
        if (failed) {
            // Skipping the bytes keeps the source buffer advancing just as a real write would.
            source.skip(byteCount)
        } else {
            try {
                super.write(source, byteCount)
            } catch (e: IOException) {
                failed = true
                errorHandler(e)
            }
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            errorHandler(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            errorHandler(e)
        }
    }
}
