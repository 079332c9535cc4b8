package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Supertype of SocketProtocolsAdapter, with the members SocketProtocolsAdapter overrides.
 */
interface SslSocketHandler {
    fun isSupportedSocket(sslSocket: SSLSocket): Boolean
    fun getAlpnProtocol(sslSocket: SSLSocket): String?
    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String>): Unit
    fun isSupported(): Boolean
}
