// Stand-in for the OCR SDK's ImageBuilder: wraps a native image or a camera frame as an Image.
package com.microblink.image;

import com.microblink.entities.Entity;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.orientation.Orientation;

public final class ImageBuilder {

    private ImageBuilder() {}

    public static Image buildImageFromNativeContext(long nativeContext, boolean copy, Entity.Result owner) {
        return new Image();
    }

    public static Image buildImageFromCamera1NV21Frame(
            byte[] nv21, int width, int height, Orientation orientation, Rectangle roi) {
        return new Image();
    }
}
