package com.belritra.datacapture.text.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer;
import com.belritra.datacapture.core.internal.module.serialization.NativeLocationSelectionDeserializer;
import com.belritra.datacapture.core.internal.module.serialization.NativeViewfinderDeserializer;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings;
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * \brief Deserializes text capture objects from JSON.
 */
public abstract class NativeTextCaptureDeserializer {

    /**
     * Builds the native deserializer, which uses the given location selection and viewfinder
     * deserializers for those parts of the JSON.
     */
    public static NativeTextCaptureDeserializer create(
            NativeLocationSelectionDeserializer locationSelectionDeserializer,
            NativeViewfinderDeserializer viewfinderDeserializer) {
        return CppProxy.create(
                locationSelectionDeserializer,
                viewfinderDeserializer);
    }

    /**
     * \brief Returns this deserializer as a NativeDataCaptureModeDeserializer.
     *
     * @return this object as a NativeDataCaptureModeDeserializer.
     */
    public abstract NativeDataCaptureModeDeserializer asDataCaptureModeDeserializer();

    /**
     * \brief Returns the helper that is currently registered with this instance.
     *
     * @return The current helper.
     */
    public abstract NativeTextCaptureDeserializerHelper getHelper();

    /**
     * \brief Returns list of the warnings.
     *
     * @return The current list of warnings.
     */
    public abstract ArrayList<String> getWarnings();

    /**
     * \brief Replaces the helper with the new one provided.
     *
     * @param helper The new helper.
     */
    public abstract void setHelper(NativeTextCaptureDeserializerHelper helper);

    /**
     * \brief Set a listener on the deserializer.
     *
     * @param listener The listener instance.
     */
    public abstract void setListener(NativeTextCaptureDeserializerListener listener);

    /**
     * \brief Creates a new instance of NativeTextCaptureSettings from the given JSON value.
     *
     * @param json A JSON value representing a TextCaptureSettings object.
     * @return A new NativeTextCaptureSettings object.
     */
    public abstract NativeTextCaptureSettings settingsFromJson(NativeJsonValue json);

    /**
     * \brief Creates a new text capture mode from a JSON value.
     *
     * @param context The data capture context of the new mode.
     * @param json    A JSON value representing a new TextCapture mode object.
     * @return An new TextCapture instance.
     */
    public abstract NativeTextCapture textCaptureFromJson(NativeDataCaptureContext context, NativeJsonValue json);

    /**
     * \brief Creates a new text capture overlay from a JSON value.
     *
     * @param textCapture A TextCapture instance.
     * @param json        A JSON value representing a TextCaptureOverlay object.
     * @return A new TextCaptureOverlay instance.
     */
    public abstract NativeTextCaptureOverlay textCaptureOverlayFromJson(NativeTextCapture textCapture, NativeJsonValue json);

    /**
     * \brief Updates a NativeTextCaptureSettings instance with the given JSON value.
     *
     * @param settings The settings to update.
     * @param json     A JSON value representing a TextCaptureSettings object.
     * @return The updated object.
     */
    public abstract NativeTextCaptureSettings updateSettingsFromJson(NativeTextCaptureSettings settings, NativeJsonValue json);

    /**
     * \brief Updates a mode with a JSON value.
     *
     * @param textCapture The existing text capture instance to update.
     * @param json        A JSON value representing new values for a TextCapture object.
     * @return The updated text capture instance.
     */
    public abstract NativeTextCapture updateTextCaptureFromJson(NativeTextCapture textCapture, NativeJsonValue json);

    /**
     * \brief Updates an overlay with a JSON value.
     *
     * @param overlay A TextCaptureOverlay object.
     * @param json    A JSON value containing new values for the TextCaptureOverlay object.
     * @return The updated overlay instance.
     */
    public abstract NativeTextCaptureOverlay updateTextCaptureOverlayFromJson(NativeTextCaptureOverlay overlay, NativeJsonValue json);

    /**
     * Java handle for an object owned by native code; every call forwards nativeRef to a JNI
     * method, and the proxy is only ever built by native create.
     */
    private static final class CppProxy extends NativeTextCaptureDeserializer {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero reference means native creation produced no object; failing here keeps every
            // later native call from receiving a null handle.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public static native NativeTextCaptureDeserializer create(NativeLocationSelectionDeserializer locationSelectionDeserializer,
                                                                  NativeViewfinderDeserializer viewfinderDeserializer);

        /**
         * Releases the native object at most once. getAndSet makes an explicit destroy and the
         * finalizer race-free, so whichever runs second sees true and skips nativeDestroy.
         */
        public void _djinni_private_destroy() {
            boolean already_destroyed = destroyed.getAndSet(true);
            if (!already_destroyed) nativeDestroy(nativeRef);
        }

        /**
         * Fallback release when the proxy is collected without an explicit destroy; the destroyed
         * flag keeps this from freeing the native object twice.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Exposes the same native object under the generic mode deserializer type, so it can be
         * registered where any mode deserializer is accepted.
         */
        @Override
        public NativeDataCaptureModeDeserializer asDataCaptureModeDeserializer() {
            return native_asDataCaptureModeDeserializer(
                    this.nativeRef);
        }

        @Override
        public NativeTextCaptureDeserializerHelper getHelper() {
            return native_getHelper(
                    this.nativeRef);
        }

        /**
         * Warnings collected by the native side during deserialization are returned as a Java list
         * built by the native call.
         */
        @Override
        public ArrayList<String> getWarnings() {
            return native_getWarnings(
                    this.nativeRef);
        }

        /**
         * The helper supplies the objects and per-field updates the deserializer uses, so
         * replacing it changes how later JSON calls build and apply settings, modes and overlays.
         */
        @Override
        public void setHelper(NativeTextCaptureDeserializerHelper helper) {
            native_setHelper(
                    this.nativeRef,
                    helper);
        }

        /**
         * The listener receives start and finish callbacks around each settings, mode and overlay
         * deserialization performed after this call.
         */
        @Override
        public void setListener(NativeTextCaptureDeserializerListener listener) {
            native_setListener(
                    this.nativeRef,
                    listener);
        }

        @Override
        public NativeTextCaptureSettings settingsFromJson(NativeJsonValue json) {
            return native_settingsFromJson(
                    this.nativeRef,
                    json);
        }

        @Override
        public NativeTextCapture textCaptureFromJson(NativeDataCaptureContext context, NativeJsonValue json) {
            return native_textCaptureFromJson(
                    this.nativeRef,
                    context,
                    json);
        }

        @Override
        public NativeTextCaptureOverlay textCaptureOverlayFromJson(NativeTextCapture textCapture, NativeJsonValue json) {
            return native_textCaptureOverlayFromJson(
                    this.nativeRef,
                    textCapture,
                    json);
        }

        @Override
        public NativeTextCaptureSettings updateSettingsFromJson(NativeTextCaptureSettings settings, NativeJsonValue json) {
            return native_updateSettingsFromJson(
                    this.nativeRef,
                    settings,
                    json);
        }

        /**
         * Applies the JSON values to the existing mode and returns the updated instance rather
         * than building a new mode.
         */
        @Override
        public NativeTextCapture updateTextCaptureFromJson(NativeTextCapture textCapture, NativeJsonValue json) {
            return native_updateTextCaptureFromJson(
                    this.nativeRef,
                    textCapture,
                    json);
        }

        /**
         * Same update-in-place contract as for modes, applied to an existing overlay.
         */
        @Override
        public NativeTextCaptureOverlay updateTextCaptureOverlayFromJson(NativeTextCaptureOverlay overlay, NativeJsonValue json) {
            return native_updateTextCaptureOverlayFromJson(
                    this.nativeRef,
                    overlay,
                    json);
        }

        /**
         * Called only from the destroy path guarded by the destroyed flag; nativeRef must not be
         * used after it runs.
         */
        private native void nativeDestroy(long nativeRef);

        private native NativeDataCaptureModeDeserializer native_asDataCaptureModeDeserializer(long nativeRef);

        private native NativeTextCaptureDeserializerHelper native_getHelper(long nativeRef);

        private native ArrayList<String> native_getWarnings(long nativeRef);

        private native void native_setHelper(long nativeRef, NativeTextCaptureDeserializerHelper helper);

        private native void native_setListener(long nativeRef, NativeTextCaptureDeserializerListener listener);

        private native NativeTextCaptureSettings native_settingsFromJson(long nativeRef, NativeJsonValue json);

        private native NativeTextCapture native_textCaptureFromJson(long nativeRef, NativeDataCaptureContext context, NativeJsonValue json);

        private native NativeTextCaptureOverlay native_textCaptureOverlayFromJson(long nativeRef, NativeTextCapture textCapture, NativeJsonValue json);

        private native NativeTextCaptureSettings native_updateSettingsFromJson(long nativeRef, NativeTextCaptureSettings settings, NativeJsonValue json);

        private native NativeTextCapture native_updateTextCaptureFromJson(long nativeRef, NativeTextCapture textCapture, NativeJsonValue json);

        private native NativeTextCaptureOverlay native_updateTextCaptureOverlayFromJson(long nativeRef, NativeTextCaptureOverlay overlay, NativeJsonValue json);
    }
}
