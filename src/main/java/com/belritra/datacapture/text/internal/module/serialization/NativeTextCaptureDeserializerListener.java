package com.belritra.datacapture.text.internal.module.serialization;

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings;
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay;

/**
 * \brief Allows to listen to object deserialization.
 */
public abstract class NativeTextCaptureDeserializerListener {

    /**
     * \brief Callback that is called when the deserialization of a TextCaptureMode starts.
     *
     * @param deserializer    The deserializer that invokes the method.
     * @param textCapture     The text capture mode.
     * @param json            The top level JSON object for the text capture mode.
     */
    public abstract void onModeDeserializationStarted(NativeTextCaptureDeserializer deserializer, NativeTextCapture textCapture, NativeJsonValue json);

    /**
     * \brief Callback that is called when the deserialization of a TextCaptureMode finishes.
     *
     * @param deserializer    The deserializer that invokes the method.
     * @param textCapture     The text capture mode.
     * @param json            The top level JSON object for the text capture mode.
     */
    public abstract void onModeDeserializationFinished(NativeTextCaptureDeserializer deserializer, NativeTextCapture textCapture, NativeJsonValue json);

    /**
     * \brief Callback that is called when the deserialization of a settings object starts.
     *
     * @param deserializer    The deserializer that invokes the method.
     * @param settings        The TextCaptureSettings.
     * @param json            The top level JSON object of the settings JSON.
     */
    public abstract void onSettingsDeserializationStarted(NativeTextCaptureDeserializer deserializer, NativeTextCaptureSettings settings, NativeJsonValue json);

    /**
     * \brief Callback that is called when the deserialization of a settings object finishes.
     *
     * @param deserializer    The deserializer that invokes the method.
     * @param settings        The TextCaptureSettings.
     * @param json            The top level JSON object of the settings JSON.
     */
    public abstract void onSettingsDeserializationFinished(NativeTextCaptureDeserializer deserializer, NativeTextCaptureSettings settings, NativeJsonValue json);

    /**
     * \brief Callback that is called when the deserialization of the overlay starts.
     *
     * @param deserializer    The deserializer that invokes the method.
     * @param overlay         The text capture overlay.
     * @param json            The top level JSON object of the overlay json.
     */
    public abstract void onOverlayDeserializationStarted(NativeTextCaptureDeserializer deserializer, NativeTextCaptureOverlay overlay, NativeJsonValue json);

    /**
     * \brief Callback that is called when the deserialization of the overlay finishes.
     *
     * @param deserializer    The deserializer that invokes the method.
     * @param overlay         The text capture overlay.
     * @param json            The top level JSON object of the overlay json.
     */
    public abstract void onOverlayDeserializationFinished(NativeTextCaptureDeserializer deserializer, NativeTextCaptureOverlay overlay, NativeJsonValue json);
}
