package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Interface implemented by any class that can resolve a hostname into a list of
 * [InetAddress] instances.
 */
interface DnsResolver {

  /***
   * Retrieve the set of IP addresses for a given hostname. May be one or more address.
   *
   * @throws UnknownHostException if an address could not be obtained for this hostname.
   */
  fun lookup(hostname: String): List<InetAddress>

  companion object {
    // @JvmField lets Java callers read SYSTEM as a plain static field.
    @JvmField
    val SYSTEM: DnsResolver = SystemDnsResolver()

    class SystemDnsResolver : DnsResolver {
      override fun lookup(hostname: String): List<InetAddress> {
        try {
          return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
          val unknownHostException = UnknownHostException(
              "Broken system behaviour for dns lookup of $hostname")
          unknownHostException.initCause(e)
          throw unknownHostException
        }
      }
    }
  }
}
