// Stand-in for the OCR SDK's Image: an image handed to or returned by the engine (opaque here).
package com.microblink.image;

public class Image {

    Image() {}
}
