/*
 * Wraps a factory as a socket platform: it lazily creates one delegate adapter and forwards
 * protocol queries and TLS setup to it.
 */
package unnamed

import javax.net.ssl.SSLSocket

/**
 * A socket platform that delegates to an adapter created by the factory
 * for the first socket the factory matches.
 */
class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketPlatform {
    /**
     * Null until a matching socket arrives, then shared by all later calls.
     */
    private var delegate: SocketPlatform? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return findSocketAdapter(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket, hostname: String?,
        protocols: List<Protocol>
    ) {
        findSocketAdapter(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so concurrent sockets create at most one delegate. A null from the factory
     * leaves it unset, so the next call tries again.
     */
    @Synchronized
    fun findSocketAdapter(sslSocket: SSLSocket): SocketPlatform? {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.createSocketAdapter(sslSocket)
        }

        return delegate
    }

    /**
     * Always true, because support is decided per socket by matchesSocket.
     */
    override fun isSupported(): Boolean {
        return true
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createSocketAdapter(sslSocket: SSLSocket): SocketPlatform?
    }
}
