package com.belritra.datacapture.core

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Trusts what the platform's own certificate store trusts. */
internal class SystemTrustManager : X509TrustManager by platformTrustManager(null)

/** The X509TrustManager of the default TrustManagerFactory for [keyStore] (null: the system's). */
internal fun platformTrustManager(keyStore: KeyStore?): X509TrustManager {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    /**
     * init must run before trustManagers is read.
     */
    factory.init(keyStore)
    /**
     * first() throws NoSuchElementException when the factory offers no X509TrustManager.
     */
    return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
}

