/*
 * Wraps the socket factory of a default TLS context so that sockets it hands out are limited to
 * TLSv1.1 and TLSv1.2. Construction fills delegate first. Each createSocket overload then forwards
 * its arguments to delegate and passes the result through enableTLSOnSocket. The cipher suite
 * getters forward straight to delegate.
 */
package com.brinetia.brinetia.scheduler.processor

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TLSSocketFactory : SSLSocketFactory() {
    /**
     * Set by TLSSocketFactory(), which runs on construction; while null, every createSocket
     * overload returns null and the cipher suite getters return null.
     */
    var delegate: SSLSocketFactory? = null

    init {
        // Calls the same-named member function below, which fills delegate before any overload can
        // be used.
        TLSSocketFactory()
    }

    // sets the delegate to the socket factory of a default TLS context
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun TLSSocketFactory() {
        val context = SSLContext.getInstance("TLS")
        // Null key managers, trust managers and random source make the context use the installed
        // defaults for each.
        context.init(null, null, null)
        delegate = context.socketFactory
    }

    @Throws(IOException::class)
    override fun createSocket(): Socket? {
        return enableTLSOnSocket(delegate?.createSocket())
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket? {
        // Layers TLS over the already connected socket s; with autoClose true, closing the
        // returned socket also closes s.
        return enableTLSOnSocket(delegate?.createSocket(s, host, port, autoClose))
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String?, port: Int): Socket? {
        return enableTLSOnSocket(delegate?.createSocket(host, port))
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int
    ): Socket? {
        return enableTLSOnSocket(delegate?.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress?, port: Int): Socket? {
        return enableTLSOnSocket(delegate?.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int
    ): Socket? {
        return enableTLSOnSocket(delegate?.createSocket(address, port, localAddress, localPort))
    }

    override fun getDefaultCipherSuites(): Array<String>? {
        // Returns the delegate's suites unchanged; only protocols are narrowed, and only on
        // sockets.
        return delegate?.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String>? {
        return delegate?.supportedCipherSuites
    }

    fun enableTLSOnSocket(socket: Socket?): Socket? {
        // Plain sockets pass through unchanged; only SSLSocket instances have their protocols
        // narrowed.
        if (socket != null && socket is SSLSocket) {
            // Replaces the whole enabled list: a socket offering TLSv1.1, TLSv1.2 and TLSv1.3
            // comes out offering just the first two.
            socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        }
        return socket
    }
}
