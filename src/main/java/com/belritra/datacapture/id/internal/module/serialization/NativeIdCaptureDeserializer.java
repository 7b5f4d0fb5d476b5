/*
 * Gives Java callers a JSON deserializer for the ID capture mode whose work is done in native
 * code. The static create passes a helper to the native side and returns a native-backed
 * deserializer. Each public method on CppProxy adds its native handle to the arguments, calls a
 * matching private native method and returns that result unchanged. The helper given at creation
 * can be read back through getHelper, a listener can be attached with setListener, and getWarnings
 * reads warnings from the native side. The handle is released at most once, either by an explicit
 * destroy call or at finalization.
 */
package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An object that creates an {@link NativeIdCapture} and an {@link NativeIdCaptureOverlay} from JSON descriptions and updates
 * their properties from other JSON descriptions.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeIdCaptureDeserializer {

  /**
   * The helper goes straight to the native factory, so every later call on the returned
   * deserializer crosses into native code.
   */
  public static NativeIdCaptureDeserializer create(
        final NativeIdCaptureDeserializerHelper idCaptureDeserializerHelper
    ) {
    return CppProxy.create(idCaptureDeserializerHelper);
  }

  /**
   * This class does not inherit from NativeDataCaptureModeDeserializer, so the generic mode view
   * is obtained from the native side and not by casting.
   */
  public abstract NativeDataCaptureModeDeserializer asDataCaptureModeDeserializer();

  /**
   * Create an ID capture based on a JSON description.
   */
  public abstract NativeIdCapture idCaptureFromJson(NativeDataCaptureContext context,
                                               NativeJsonValue jsonValue);

  /**
   * Construct the settings representing a JSON description.
   */
  public abstract NativeIdCaptureSettings settingsFromJson(NativeJsonValue jsonValue);

  /**
   * Updates the settings with a JSON description.
   */
  public abstract NativeIdCaptureSettings updateSettingsFromJson(NativeIdCaptureSettings settings,
                                                            NativeJsonValue jsonValue);

  /**
   * Construct the overlay representing a JSON description.
   */
  public abstract NativeIdCaptureOverlay idCaptureOverlayFromJson(NativeIdCapture idCapture,
                                                           NativeJsonValue jsonValue);

  /**
   * Updates the idCapture overlay with a JSON description.
   */
  public abstract NativeIdCaptureOverlay updateIdCaptureOverlayFromJson(NativeIdCaptureOverlay overlay,
                                                                   NativeJsonValue jsonValue);

  /**
   * The helper utilized by {@link NativeIdCaptureDeserializer}.
   */
  public abstract NativeIdCaptureDeserializerHelper getHelper();

  /**
   * The listener is handed to native code, and its callbacks receive this deserializer, the object
   * concerned and its JSON.
   */
  public abstract void setListener(NativeIdCaptureDeserializerListener listener);

  /**
   * The warnings are read from the native side on every call, and no copy is kept in Java.
   */
  public abstract ArrayList<String> getWarnings();

  /**
   * Owns one native object identified by nativeRef, and every overridden method passes nativeRef
   * as the first argument to its native counterpart.
   */
  private static final class CppProxy extends NativeIdCaptureDeserializer
  {
    /**
     * Opaque handle to the native object, fixed at construction and never zero.
     */
    private final long nativeRef;
    /**
     * Starts false and is flipped to true by the first destroy call, so the handle is released
     * only once.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * A zero handle is rejected at once, so no method below can pass zero to native code.
     */
    private CppProxy(long nativeRef)
    {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    /**
     * getAndSet reads and sets the flag in one atomic step, so if an explicit call and finalize
     * overlap, only the one that sees false calls nativeDestroy and the other does nothing.
     */
    public void
    _djinni_private_destroy()
    {
      if (!this.destroyed.getAndSet(true))
        nativeDestroy(this.nativeRef);
    }
    /**
     * Releases the native object when the proxy is collected without an explicit destroy, and the
     * flag makes this a no-op if destroy already ran.
     */
    protected void finalize() throws Throwable
    {
      _djinni_private_destroy();
      super.finalize();
    }

    /**
     * Native factory behind the public create, which returns the deserializer built from the
     * helper.
     */
    public static native NativeIdCaptureDeserializer
    create(NativeIdCaptureDeserializerHelper idCaptureDeserializerHelper);

    public NativeDataCaptureModeDeserializer asDataCaptureModeDeserializer()
    {
      return native_asDataCaptureModeDeserializer(this.nativeRef);
    }
    private native NativeDataCaptureModeDeserializer native_asDataCaptureModeDeserializer(long _nativeRef);

    /**
     * Shows the pattern every method below follows: there are no Java-side checks on context or
     * jsonValue, and the result of the native call is returned as is.
     */
    public NativeIdCapture
    idCaptureFromJson(NativeDataCaptureContext context,
                      NativeJsonValue jsonValue)
    {
      return native_idCaptureFromJson(this.nativeRef, context, jsonValue);
    }
    private native NativeIdCapture
    native_idCaptureFromJson(long _nativeRef,
                             NativeDataCaptureContext context,
                             NativeJsonValue jsonValue);

    public NativeIdCaptureSettings
    settingsFromJson(NativeJsonValue jsonValue)
    {
      return native_settingsFromJson(this.nativeRef, jsonValue);
    }
    private native NativeIdCaptureSettings
    native_settingsFromJson(long _nativeRef,
                            NativeJsonValue jsonValue);

    /**
     * The native side decides whether the returned settings are the same object as the one passed
     * in.
     */
    public NativeIdCaptureSettings
    updateSettingsFromJson(NativeIdCaptureSettings settings,
                           NativeJsonValue jsonValue)
    {
      return native_updateSettingsFromJson(this.nativeRef, settings, jsonValue);
    }
    private native NativeIdCaptureSettings
    native_updateSettingsFromJson(long _nativeRef,
                                  NativeIdCaptureSettings settings,
                                  NativeJsonValue jsonValue);

    public NativeIdCaptureOverlay
    idCaptureOverlayFromJson(NativeIdCapture idCapture,
                             NativeJsonValue jsonValue)
    {
      return native_idCaptureOverlayFromJson(this.nativeRef, idCapture, jsonValue);
    }
    private native NativeIdCaptureOverlay
    native_idCaptureOverlayFromJson(long _nativeRef,
                                    NativeIdCapture idCapture,
                                    NativeJsonValue jsonValue);

    /**
     * As with settings, the native side decides whether the overlay passed in is updated in place
     * or a different overlay is returned.
     */
    public NativeIdCaptureOverlay
    updateIdCaptureOverlayFromJson(NativeIdCaptureOverlay overlay,
                                   NativeJsonValue jsonValue)
    {
      return native_updateIdCaptureOverlayFromJson(this.nativeRef, overlay, jsonValue);
    }
    private native NativeIdCaptureOverlay
    native_updateIdCaptureOverlayFromJson(long _nativeRef,
                                          NativeIdCaptureOverlay overlay,
                                          NativeJsonValue jsonValue);

    public NativeIdCaptureDeserializerHelper getHelper()
    {
      return native_getHelper(this.nativeRef);
    }
    private native NativeIdCaptureDeserializerHelper native_getHelper(long _nativeRef);

    public void setListener(NativeIdCaptureDeserializerListener listener)
    {
      native_setListener(this.nativeRef, listener);
    }
    private native void native_setListener(long _nativeRef, NativeIdCaptureDeserializerListener listener);

    public ArrayList<String> getWarnings()
    {
      return native_getWarnings(this.nativeRef);
    }
    private native ArrayList<String> native_getWarnings(long _nativeRef);

    /**
     * Frees the native object for the given handle, and in this class it is reached only through
     * _djinni_private_destroy.
     */
    private native void nativeDestroy(long _nativeRef);
  }
}
