/*
 * Declares what a deserializer needs in order to build and adjust ID capture objects. It creates
 * the mode from a context and settings, default settings, an overlay for a mode and recommended
 * camera settings. It also applies JSON to an overlay and changes how an overlay is added to a
 * view. Every method is abstract and there is no native proxy here, so a concrete subclass has to
 * supply all of them.
 */
package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;
import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay;

/**
 * An object that creates id capture data structures.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeIdCaptureDeserializerHelper {

  public abstract NativeIdCapture createMode(NativeDataCaptureContext context,
                                        NativeIdCaptureSettings settings);

  public abstract NativeIdCaptureSettings createSettings();

  public abstract NativeIdCaptureOverlay createOverlay(NativeIdCapture idCapture);

  /**
   * Returns nothing, so any change has to be made on the overlay object that is passed in.
   */
  public abstract void updateOverlayFromJson(NativeIdCaptureOverlay overlay,
                                             NativeJsonValue jsonValue);

  public abstract void changeOverlayAddedToView(NativeIdCaptureOverlay overlay,
                                                NativeDataCaptureView dataCaptureView,
                                                boolean isVisible);

  public abstract NativeCameraSettings createRecommendedCameraSettings();
}
