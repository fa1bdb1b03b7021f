/*
 * Declares an abstract cleaner that maps a certificate chain and hostname to a new chain, with a
 * factory built from a trust manager.
 */
package unnamed

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

abstract class CertificateCleaner {
    abstract fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun forTrustManager(trustManager: X509TrustManager): CertificateCleaner {
            return a64.a_4.g().c(trustManager)
        }
    }
}
