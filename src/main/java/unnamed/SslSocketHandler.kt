package unnamed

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
