/*
 * Supplies an SSLSocketFactory in which every socket-creation overload returns null, and both
 * cipher suite lists are null too. Keep stops code shrinking from removing or renaming the class.
 */
package unnamed

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocketFactory
import androidx.annotation.Keep

@Keep
class NullSocketFactory : SSLSocketFactory() {

    /**
     * The layering overload ignores the given socket and the autoClose flag.
     */
    override fun createSocket(s: Socket?, host: String, port: Int, autoClose: Boolean): Socket? {
        return null
    }

    override fun createSocket(host: String, port: Int): Socket? {
        return null
    }

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket? {
        return null
    }

    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return null
    }

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket? {
        return null
    }

    override fun createSocket(): Socket? {
        return null
    }

    /**
     * Returns null rather than an empty array, so callers see no list at all.
     */
    override fun getSupportedCipherSuites(): Array<String>? {
        return null
    }

    override fun getDefaultCipherSuites(): Array<String>? {
        return null
    }
}
