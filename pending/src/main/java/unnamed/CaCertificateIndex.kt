/*
 * Groups CA certificates by subject name, then finds a certificate's issuer by looking up its
 * issuer name and taking the first candidate whose public key verifies its signature. Equality and
 * hashing use only that grouping.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

internal class CaCertificateIndex(vararg caCerts: X509Certificate) : IssuerCertificateLookup {
    private val subjectToCaCerts: Map<X500Principal, Set<X509Certificate>> = buildMap<X500Principal, MutableSet<X509Certificate>> {
        for (caCert in caCerts) {
            val subject = caCert.subjectX500Principal
            getOrPut(subject, ::mutableSetOf).add(caCert)
        }
    }

    override fun findIssuerCertificate(cert: X509Certificate): X509Certificate? {
        return subjectToCaCerts[cert.issuerX500Principal]?.firstOrNull { issuerCert ->
            try {
                cert.verify(issuerCert.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is CaCertificateIndex && other.subjectToCaCerts == subjectToCaCerts
    }

    override fun hashCode(): Int = subjectToCaCerts.hashCode()
}
