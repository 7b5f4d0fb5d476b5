package com.belritra.datacapture.core

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Trusts pinned certificates. No certificate is pinned in this build, so it accepts none and
 * CompositeTrustManager relies on the other managers.
 */
internal class PinnedTrustManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
        throw CertificateException("No pinned certificate")

    /**
     * Throwing rejects every chain, so a composite must accept through one of its other managers.
     */
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) =
        throw CertificateException("No pinned certificate")

    /**
     * Empty, so no issuer is accepted.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
