/*
 * Task that hands an incoming stream to the connection's listener; on IOException it logs the
 * failure and closes the stream with PROTOCOL_ERROR, ignoring any error from that close.
 */
package unnamed

import java.io.IOException

class Http2ReaderTask(
        name: String,
        @JvmField val connection: H2Connection,
        @JvmField val reader: StreamHandle
) : QueueTask(name, true) {
    public override fun execute(): Long {
        try {
            connection.listener.onStream(reader)
        } catch (ioe: IOException) {
            PlatformLog.instance.log(4, "Http2Connection.Listener failure for ${connection.name}", ioe)
            try {
                reader.close(H2ErrorCode.PROTOCOL_ERROR,
                        ioe)
            } catch (ignored: IOException) {
            }
        }

        return -1L
    }
}
