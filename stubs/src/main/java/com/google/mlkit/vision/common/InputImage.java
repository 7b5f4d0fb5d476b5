// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which no open registry serves:
// keeps the picture as 8-bit luminance, turned upright by the given clockwise rotation, for the
// text recognizer stand-in.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Only the luminance is kept, already turned upright, whereas ML Kit keeps the source image and
 * its rotation separately.
 */
public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;

    private final byte[] luminance;
    private final int width;
    private final int height;

    private InputImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            luminance[i] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
        }
        return rotated(luminance, width, height, rotationDegrees);
    }

    public static InputImage fromByteArray(
            byte[] bytes, int width, int height, int rotationDegrees, int format) {
        // Only NV21 is accepted here; ML Kit's fromByteArray also takes YV12.
        if (format != IMAGE_FORMAT_NV21) {
            throw new IllegalArgumentException("Unsupported image format: " + format);
        }
        // The first width x height bytes of NV21 are the luminance plane.
        return rotated(Arrays.copyOf(bytes, width * height), width, height, rotationDegrees);
    }

    private static InputImage rotated(byte[] source, int width, int height, int degrees) {
        if (degrees == 0) {
            return new InputImage(source, width, height);
        }
        boolean swap = degrees == 90 || degrees == 270;
        if (!swap && degrees != 180) {
            throw new IllegalArgumentException("Invalid rotation: " + degrees);
        }
        int outWidth = swap ? height : width;
        byte[] out = new byte[source.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int ox, oy;
                if (degrees == 90) {
                    ox = height - 1 - y;
                    oy = x;
                } else if (degrees == 180) {
                    ox = width - 1 - x;
                    oy = height - 1 - y;
                } else {
                    ox = y;
                    oy = width - 1 - x;
                }
                out[oy * outWidth + ox] = source[y * width + x];
            }
        }
        return new InputImage(out, outWidth, swap ? width : height);
    }

    /** The upright picture as a binary PGM file, the form the recognizer stand-in reads. */
    public byte[] toPgm() {
        byte[] header = ("P5\n" + width + " " + height + "\n255\n").getBytes();
        byte[] out = Arrays.copyOf(header, header.length + luminance.length);
        System.arraycopy(luminance, 0, out, header.length, luminance.length);
        return out;
    }
}
