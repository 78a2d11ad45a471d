/*
 * Finds a non-loopback address of this device by scanning every network interface and returning
 * the first address of the requested family. An address containing ':' counts as IPv6. If nothing
 * matches or enumeration fails, it returns the wildcard address of an unbound socket.
 */
package uk.co.zalmeto.app.utils.network

import timber.log.Timber
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale

object IpAddressResolver {
    fun getLocalIpAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())

            interfaces.forEach {
                val addresses = Collections.list(it.inetAddresses)
                for (addr in addresses) {
                    if (!addr.isLoopbackAddress) {

                        val sAddr = addr.hostAddress
                        val isIPv4 = sAddr.indexOf(':') < 0

                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                // For example, fe80::1%wlan0 becomes FE80::1: the zone after '%'
                                // is cut off, and hex digits are uppercased with a fixed locale.
                                val delimiter = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delimiter < 0) sAddr.uppercase(Locale.UK) else sAddr.substring(0, delimiter).uppercase(Locale.UK)
                            }
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            Timber.e(ex)
        }

        return InetSocketAddress(0).address.hostAddress
    }
}
