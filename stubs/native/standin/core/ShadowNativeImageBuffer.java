// Stands in for the native image buffer of a frame (see Frames.ImageState).
package standin.core;

import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer$CppProxy", isInAndroidSdk = false)
public class ShadowNativeImageBuffer {
    @Implementation
    protected int native_getWidth(long nativeRef) {
        return Handles.<Frames.ImageState>state(nativeRef).width;
    }

    @Implementation
    protected int native_getHeight(long nativeRef) {
        return Handles.<Frames.ImageState>state(nativeRef).height;
    }

    @Implementation
    protected byte[] native_toBitmap(long nativeRef) {
        Frames.ImageState state = Handles.state(nativeRef);
        if (state.planes.size() != 1) {
            throw new IllegalStateException("Not an ARGB image");
        }
        return state.planes.get(0).clone();
    }

    @Implementation
    protected ArrayList<byte[]> native_getPlanes(long nativeRef) {
        ArrayList<byte[]> planes = new ArrayList<>();
        for (byte[] plane : Handles.<Frames.ImageState>state(nativeRef).planes) {
            planes.add(plane.clone());
        }
        return planes;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}
