/*
 * Backs the settings contract by holding the native settings object and forwarding each call to it
 * unchanged, with no conversion or checks.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class IdCaptureSettingsProxyAdapter(
    private val nativeSettings: NativeIdCaptureSettings,
    internal val proxyCache: ProxyCache = globalProxyCache,
) : IdCaptureSettingsProxy {

    /**
     * Returns the same native instance the adapter was built with, so changes made through it are
     * seen by every holder of these settings.
     */
    override fun _impl(): NativeIdCaptureSettings {
        return nativeSettings
    }

    override fun getShouldPassImageTypeToResult(type: IdImageType): Boolean {
        return nativeSettings.getShouldPassImageTypeToResult(type)
    }

    override fun setShouldPassImageTypeToResult(type: IdImageType, value: Boolean) {
        nativeSettings.setShouldPassImageTypeToResult(type, value)
    }
}
