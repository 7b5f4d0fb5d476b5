/*
 * Combines several X509 trust managers. The first manager that accepts a chain ends the check. The
 * accepted issuers of all managers are concatenated, duplicates kept.
 */
package com.belritra.datacapture.core

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Trusts a chain that any of [managers] trusts, asking them in order; when none does, the last
 * refusal is thrown.
 */
internal class CompositeTrustManager(private vararg val managers: X509TrustManager) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
        firstAccepting { it.checkClientTrusted(chain, authType) }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) =
        firstAccepting { it.checkServerTrusted(chain, authType) }

    override fun getAcceptedIssuers(): Array<X509Certificate> = 
        managers.flatMap { it.acceptedIssuers.asList() }.toTypedArray()

    private fun firstAccepting(check: (X509TrustManager) -> Unit) {
        var refusal = CertificateException("No trust manager")
        for (manager in managers) {
            try {
                // Returning from inside the loop stops at the first manager that doesn't throw.
                // With no managers at all, the initial "No trust manager" exception is thrown.
                return check(manager)
            } catch (e: CertificateException) {
                refusal = e
            }
        }
        throw refusal
    }
}
