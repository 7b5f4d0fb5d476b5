// Stands in for the native mode interface that the native context drives: each mode's stand-in
// implements it and wraps itself with Modes.asDataCaptureMode.
package standin.core;

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

public interface ModeStandIn {
    boolean isEnabled();

    /** Called for each frame the context gets while the mode is enabled. */
    void onFrame(NativeFrameData frameData, NativeImageBuffer imageBuffer);

    /** The context the mode was added to, or null once removed; a mode reports its status there. */
    default void setContext(ShadowNativeDataCaptureContext.ContextState context) {
    }
}
