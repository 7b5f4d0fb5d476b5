/*
 * Contract for a camera preview: its View, on-screen messages, callbacks run once it is ready, and
 * release of its resources.
 */
package com.belritra.datacapture.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CameraPreview {
    View getView();

    void showMessage(String message);

    void addOnReadyCallback(Function0<Unit> callback);

    void release();
}
