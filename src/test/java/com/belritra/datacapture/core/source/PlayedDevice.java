package com.belritra.datacapture.core.source;

import android.hardware.Camera;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;

/** Robolectric's camera shadows, keeping what the test needs to play the device. */
public final class PlayedDevice {
    private PlayedDevice() {
    }

    /** The Camera1 camera opened last, whose preview the test plays. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        public static Camera last;

        @Implementation
        protected static Camera open(int cameraId) {
            last = ShadowCamera.open(cameraId);
            return last;
        }
    }

    /** The repeating request that a Camera2 capture session took last. */
    @Implements(CameraCaptureSessionImpl.class)
    public static class RepeatingRequest extends ShadowCameraCaptureSessionImpl {
        public static CaptureRequest last;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback listener, Handler handler) {
            last = request;
            return 1;
        }
    }
}
