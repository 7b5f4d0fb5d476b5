/*
 * Builds each HTTPS session with a combined trust manager drawn from system, pinned and
 * bundled-PEM sources, then hands it to the OkHttp-backed session along with system DNS.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.https.NativeHttpsSession
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionConfiguration
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionFactory
import com.belritra.datacapture.core.internal.module.https.OkHttpsSession
import javax.net.ssl.X509TrustManager

public class DefaultHttpsSessionFactory : NativeHttpsSessionFactory() {
    override fun create(config: NativeHttpsSessionConfiguration): NativeHttpsSession {
        val trustManager = CompositeTrustManager(
            *buildList<X509TrustManager> {
                add(SystemTrustManager())
                add(PinnedTrustManager())
                try {
                    // If the bundled PEM file cannot be loaded, the composite is built from the
                    // two remaining managers instead of failing session creation.
                    add(PemTrustManager("belritra.pem"))
                } catch (e: Exception) {
                    // Loading the bundled certificate is allowed to fail
                }
            }.toTypedArray()
        )
        return OkHttpsSession(config, trustManager, SystemDns(), false)
    }
}
