package unnamed

import javax.net.ssl.SSLSocket

/**
 * Per-platform handling of TLS extensions. matchesSocket says whether this implementation can
 * handle a given socket.
 */
internal interface SocketPlatform {

    /** True if `sslSocket` can be handled by this implementation. */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /** True if this implementation can be used for TLS connections. */
    val isSupported: Boolean

    /** Returns the negotiated protocol, or null if no protocol was negotiated. */
    fun getSelectedProtocol(socket: SSLSocket): String?

    /**
     * Configures the TLS extensions of the socket.
     *
     * @param hostname the host name of the connection, may be null.
     * @param protocols the application level protocols offered for negotiation (ALPN).
     */
    fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<ApplicationProtocol>
    )
}
