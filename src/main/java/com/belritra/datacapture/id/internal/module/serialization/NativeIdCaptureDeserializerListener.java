/*
 * Receives callbacks for three kinds of objects that a deserializer handles: the overlay, the mode
 * and the mode's settings. They come in started and finished pairs, and each takes the same three
 * arguments: the NativeIdCaptureDeserializer doing the work, the object concerned and the JSON
 * being applied. An instance is attached through NativeIdCaptureDeserializer.setListener.
 */
package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay;

@SuppressWarnings("JniMissingFunction")
public abstract class NativeIdCaptureDeserializerListener {

  /**
   * Paired with onOverlayDeserializationFinished, and both take the same argument types, so an
   * implementation can compare the overlay and JSON at the two points.
   */
  public abstract void onOverlayDeserializationStarted(NativeIdCaptureDeserializer deserializer,
                                                       NativeIdCaptureOverlay overlay,
                                                       NativeJsonValue jsonValue);

  public abstract void onOverlayDeserializationFinished(NativeIdCaptureDeserializer deserializer,
                                                        NativeIdCaptureOverlay overlay,
                                                        NativeJsonValue jsonValue);

  /**
   * Gets the mode object itself, not its settings, which come through the settings callbacks.
   */
  public abstract void onModeDeserializationStarted(NativeIdCaptureDeserializer deserializer,
                                                    NativeIdCapture mode,
                                                    NativeJsonValue jsonValue);

  public abstract void onModeDeserializationFinished(NativeIdCaptureDeserializer deserializer,
                                                     NativeIdCapture mode,
                                                     NativeJsonValue jsonValue);

  /**
   * Paired with onSettingsDeserializationFinished, it receives the same settings type that
   * NativeIdCaptureDeserializer builds and updates.
   */
  public abstract void onSettingsDeserializationStarted(NativeIdCaptureDeserializer deserializer,
                                                        NativeIdCaptureSettings settings,
                                                        NativeJsonValue jsonValue);

  public abstract void onSettingsDeserializationFinished(NativeIdCaptureDeserializer deserializer,
                                                         NativeIdCaptureSettings settings,
                                                         NativeJsonValue jsonValue);
}
