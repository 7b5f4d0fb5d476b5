package com.belritra.datacapture.core

import java.net.InetAddress
import okhttp3.Dns

/** Resolves host names with the system resolver. */
internal class SystemDns : Dns {
    /**
     * Delegates to OkHttp's Dns.SYSTEM, which throws UnknownHostException when nothing resolves.
     */
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
