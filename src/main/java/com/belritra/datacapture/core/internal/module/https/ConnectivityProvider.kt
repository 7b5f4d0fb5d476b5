package com.belritra.datacapture.core.internal.module.https

import android.content.Context
import android.net.ConnectivityManager

/**
 * Reads the type of the active network from Android's ConnectivityManager.
 */
internal open class ConnectivityProvider(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * activeNetworkInfo and the TYPE_ constants are deprecated on newer Android, so the warning is
     * suppressed.
     */
    @Suppress("DEPRECATION")
    open fun currentConnectivityType(): ConnectivityType {
        val network = connectivityManager.activeNetworkInfo
        return when {
            // No active network and a network that is not connected both count as NONE.
            network == null || !network.isConnected -> ConnectivityType.NONE
            network.type == ConnectivityManager.TYPE_MOBILE -> ConnectivityType.CELLULAR
            // Any other type, such as ethernet or a VPN, falls to OTHER.
            network.type == ConnectivityManager.TYPE_WIFI -> ConnectivityType.WIFI
            else -> ConnectivityType.OTHER
        }
    }

    enum class ConnectivityType {
        NONE, CELLULAR, WIFI, OTHER
    }

    companion object {
        /**
         * Set by the owner of the app's Context; sessions made while it is null send requests
         * without a connectivity check.
         */
        @Volatile
        var instance: ConnectivityProvider? = null
    }
}
