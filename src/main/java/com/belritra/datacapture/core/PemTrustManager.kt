package com.belritra.datacapture.core

import java.io.FileNotFoundException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.X509TrustManager

/**
 * Trusts the certificates of a PEM file bundled as a class-path resource. The constructor throws
 * when the resource is missing or holds no certificate.
 */
internal class PemTrustManager(resourceName: String) :
    X509TrustManager by platformTrustManager(loadKeyStore(resourceName))

private fun loadKeyStore(resourceName: String): KeyStore {
    val stream = PemTrustManager::class.java.classLoader?.getResourceAsStream(resourceName)
        ?: throw FileNotFoundException(resourceName)
    val certificates = stream.use { CertificateFactory.getInstance("X.509").generateCertificates(it) }
    require(certificates.isNotEmpty()) { "No certificate in $resourceName" }
    return KeyStore.getInstance(KeyStore.getDefaultType()).apply {
        // A key store must be loaded before entries are set; loading null creates an empty one.
        load(null, null)
        // Aliases pem-0, pem-1 and so on keep each certificate of the file as its own entry.
        certificates.forEachIndexed { i, certificate -> setCertificateEntry("pem-$i", certificate) }
    }
}
