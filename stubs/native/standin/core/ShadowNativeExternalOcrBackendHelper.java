// Stands in for the native OCR geometry helper.
package standin.core;

import com.belritra.datacapture.core.common.geometry.Point;
import com.belritra.datacapture.core.common.geometry.Rect;
import com.belritra.datacapture.core.common.geometry.Size2;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackendHelper$CppProxy", isInAndroidSdk = false)
public class ShadowNativeExternalOcrBackendHelper {
    @Implementation
    protected static Rect adjustRoi(Rect roi, float margin) {
        float left = Math.max(roi.getOrigin().getX(), margin);
        float top = Math.max(roi.getOrigin().getY(), margin);
        float width = Math.min(roi.getOrigin().getX() + roi.getSize().getWidth(), 1 - margin) - left;
        float height = Math.min(roi.getOrigin().getY() + roi.getSize().getHeight(), 1 - margin) - top;
        // Float rounding must not push the far edge back past the margin.
        while (width > 0 && left + width > 1 - margin) {
            width = Math.nextDown(width);
        }
        while (height > 0 && top + height > 1 - margin) {
            height = Math.nextDown(height);
        }
        return new Rect(new Point(left, top), new Size2(Math.max(width, 0), Math.max(height, 0)));
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}
