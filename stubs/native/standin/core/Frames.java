// Stands in for the native frame source: the host (an example or a test, playing the camera) pushes
// a frame, which the context hands to each enabled mode.
package standin.core;

import android.graphics.Bitmap;

import com.belritra.datacapture.core.capture.DataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class Frames {
    private static final AtomicLong sequence = new AtomicLong();

    private Frames() {
    }

    /** State of a NativeFrameData. */
    public static final class FrameState {
        public final NativeImageBuffer image;
        /** The NV21 bytes the frame came as, or null. */
        public final byte[] nv21;
        public final long sequenceId;

        FrameState(NativeImageBuffer image, byte[] nv21) {
            this.image = image;
            this.nv21 = nv21;
            this.sequenceId = sequence.incrementAndGet();
        }
    }

    /** State of a NativeImageBuffer: one ARGB plane (R, G, B, A bytes) or Y, U, V planes. */
    public static final class ImageState {
        public final int width;
        public final int height;
        public final ArrayList<byte[]> planes;

        ImageState(int width, int height, ArrayList<byte[]> planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
        }
    }

    public static void push(DataCaptureContext context, Bitmap bitmap) {
        dispatch(context, imageBuffer(bitmap), null);
    }

    public static void pushNv21(DataCaptureContext context, byte[] nv21, int width, int height) {
        dispatch(context, imageBufferNv21(nv21, width, height), nv21.clone());
    }

    public static NativeImageBuffer imageBuffer(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] bytes = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            bytes[4 * i] = (byte) (pixels[i] >> 16);
            bytes[4 * i + 1] = (byte) (pixels[i] >> 8);
            bytes[4 * i + 2] = (byte) pixels[i];
            bytes[4 * i + 3] = (byte) (pixels[i] >>> 24);
        }
        ArrayList<byte[]> planes = new ArrayList<>();
        planes.add(bytes);
        return Handles.create(NativeImageBuffer.class, new ImageState(width, height, planes));
    }

    public static NativeImageBuffer imageBufferNv21(byte[] nv21, int width, int height) {
        int ySize = width * height;
        int chromaSize = ((width + 1) / 2) * ((height + 1) / 2);
        byte[] u = new byte[chromaSize];
        byte[] v = new byte[chromaSize];
        for (int i = 0; i < chromaSize; i++) {
            v[i] = nv21[ySize + 2 * i];
            u[i] = nv21[ySize + 2 * i + 1];
        }
        ArrayList<byte[]> planes = new ArrayList<>(Arrays.asList(Arrays.copyOf(nv21, ySize), u, v));
        return Handles.create(NativeImageBuffer.class, new ImageState(width, height, planes));
    }

    private static void dispatch(DataCaptureContext context, NativeImageBuffer image, byte[] nv21) {
        dispatch(Handles.<ShadowNativeDataCaptureContext.ContextState>stateOf(context._impl()), image, nv21);
    }

    static void dispatch(ShadowNativeDataCaptureContext.ContextState state, NativeImageBuffer image, byte[] nv21) {
        NativeFrameData frame = Handles.create(NativeFrameData.class, new FrameState(image, nv21));
        for (ModeStandIn mode : state.modes) {
            if (mode.isEnabled()) {
                mode.onFrame(frame, image);
            }
        }
    }
}
