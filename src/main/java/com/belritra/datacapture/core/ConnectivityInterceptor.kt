/*
 * Gates each OkHttp request passing through on the current connection type. With no connection,
 * the call fails before reaching the network. Cellular traffic is refused unless it was allowed at
 * construction. Any other type lets the request through unchanged.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.https.ConnectivityProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class ConnectivityInterceptor(
    private val connectivity: ConnectivityProvider,
    private val allowCellular: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (connectivity.currentConnectivityType()) {
            ConnectivityProvider.ConnectivityType.NONE -> {
                throw NoConnectivityException()
            }
            ConnectivityProvider.ConnectivityType.CELLULAR -> {
                // The flag matters only here, so a cellular connection with allowCellular true
                // behaves like any other connection type.
                if (!allowCellular) throw CellularRestrictedException()
                chain.proceed(chain.request())
            }
            else -> {
                chain.proceed(chain.request())
            }
        }
    }
}
