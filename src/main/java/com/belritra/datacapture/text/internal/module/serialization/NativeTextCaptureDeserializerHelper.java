package com.belritra.datacapture.text.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;
import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings;
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay;

/**
 * \brief Allows to customize a deserializer.
 */
public abstract class NativeTextCaptureDeserializerHelper {

    /**
     * \brief Creates a new instance of NativeTextCaptureSettings for the deserializer to use.
     *
     * @return A new instance of NativeTextCaptureSettings.
     */
    public abstract NativeTextCaptureSettings createSettings();

    /**
     * \brief Updates the settings instance provided with the specified values.
     *
     * @param settings Instance of NativeTextCaptureSettings.
     * @param json     JSON values of NativeTextCaptureSettings to deserialize.
     */
    public abstract void updateSettingsFromJson(NativeTextCaptureSettings settings, NativeJsonValue json);

    /**
     * \brief Applies the settings provided to the specified text capture mode.
     *
     * @param textCapture A TextCapture instance.
     * @param settings    An instance of TextCaptureSettings.
     */
    public abstract void applySettings(NativeTextCapture textCapture, NativeTextCaptureSettings settings);

    /**
     * \brief Creates a new TextCapture instance for the deserializer.
     *
     * @param context A NativeDataCaptureContext.
     * @return A new instance of TextCapture.
     * @throws ClassNotFoundException May be thrown when creating the mode
     * @throws NoSuchMethodException May be thrown when creating the mode
     * @throws IllegalAccessException May be thrown when creating the mode
     * @throws InstantiationException May be thrown when creating the mode
     */
    public abstract NativeTextCapture createMode(NativeDataCaptureContext context) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InstantiationException;

    /**
     * \brief Updates the TextCapture provided.
     *
     * @param mode A TextCapture instance.
     * @param json JSON values of TextCaptureMode to deserialize.
     */
    public abstract void updateModeFromJson(NativeTextCapture mode, NativeJsonValue json);

    /**
     * \brief Updates the overlay provided.
     *
     * @param overlay A TextCaptureOverlay instance.
     * @param json    JSON values of TextCaptureOverlay to deserialize.
     */
    public abstract void updateOverlayFromJson(NativeTextCaptureOverlay overlay, NativeJsonValue json);

    /**
     * \brief Creates a new overlay for the TextCapture provided.
     *
     * @param textCapture A TextCapture instance.
     * @return A new instance of TextCaptureOverlay.
     */
    public abstract NativeTextCaptureOverlay createOverlay(NativeTextCapture textCapture);

    /**
     * \brief Called when a TextCaptureOverlay instance is added to or removed from a data capture view.
     *
     * @param overlay   A TextCaptureOverlay instance.
     * @param view      A NativeDataCaptureView instance.
     * @param isAdding  `true` if the overlay is being added to a view. `false` otherwise.
     */
    public abstract void changeOverlayAddedToView(NativeTextCaptureOverlay overlay, NativeDataCaptureView view, boolean isAdding);

    /**
     * \brief Creates a new instance of the recommended NativeCameraSettings.
     *
     * @return The recommended camera settings.
     */
    public abstract NativeCameraSettings createRecommendedCameraSettings();
}
