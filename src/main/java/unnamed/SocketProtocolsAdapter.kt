/*
 * Adapts SSL sockets through the platform android.net.ssl.SSLSockets API: it checks socket
 * support, reads the negotiated ALPN protocol, and enables session tickets while setting the ALPN
 * list. isSupported requires API 29 or higher and PlatformRuntime availability; NewApi lint is
 * suppressed, so the other methods rely on that check.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
internal class SocketProtocolsAdapter : SslSocketHandler {

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun getAlpnProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // Maps both null and an empty string to null.
        return if (protocol == null
            ||
            protocol == ""
        ) null
        else protocol
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols =
                PlatformRuntime.buildProtocols(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Rethrows as IOException, keeping the original exception as the cause.
            throw IOException("Android internal error", iae)
        }

    }

    override fun isSupported(): Boolean {
        return PlatformRuntime.isAvailable &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    internal class Marker
}
