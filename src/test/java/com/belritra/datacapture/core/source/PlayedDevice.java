package com.belritra.datacapture.core.source;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.os.Handler;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;

/** Robolectric's camera shadows, keeping what the test needs to play the device. */
public final class PlayedDevice {
    private PlayedDevice() {
    }

    /** The picture as a camera's NV21 preview frame: its luma, and neutral chroma. */
    public static byte[] nv21(Bitmap bitmap) {
        int width = bitmap.getWidth();
        // NV21 has width × height luma bytes followed by half as many chroma bytes. A 4x2 picture
        // takes 8 + 4 = 12 bytes.
        byte[] bytes = new byte[width * bitmap.getHeight() * 3 / 2];
        // 128 is zero chroma. The whole buffer starts neutral, and the loop below overwrites only
        // the luma plane.
        Arrays.fill(bytes, (byte) 128);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                // The weights sum to 1, so luma stays within 0 to 255. Above 127 it reads back
                // negative as a Java byte but keeps its unsigned bits.
                double luma = 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
                bytes[y * width + x] = (byte) luma;
            }
        }
        return bytes;
    }

    /** The Camera1 camera opened last, whose preview the test plays. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        public static Camera last;

        @Implementation
        protected static Camera open(int cameraId) {
            // The real shadow opens the camera, and this only keeps it for the test.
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
        protected int setRepeatingRequest(
                CaptureRequest request, CameraCaptureSession.CaptureCallback listener, Handler handler) {
            last = request;
            // Any sequence id will do, because no capture runs.
            return 1;
        }
    }
}
