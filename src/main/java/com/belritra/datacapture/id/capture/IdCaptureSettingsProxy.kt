/*
 * Declares the settings operations shared by the public settings class and its adapter: access to
 * the native object, and getting or setting whether a given image type is passed to the result.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativeIdCaptureSettings::class)
public interface IdCaptureSettingsProxy {
    @NativeImpl
    fun _impl(): NativeIdCaptureSettings

    @ProxyFunction
    fun getShouldPassImageTypeToResult(type: IdImageType): Boolean

    @ProxyFunction
    fun setShouldPassImageTypeToResult(type: IdImageType, value: Boolean)
}
