// Stand-in for the OCR SDK's AbstractOCREngineOptions: the options of an OCR engine (type only).
package com.microblink.entities.ocrengine;

public abstract class AbstractOCREngineOptions {
}
