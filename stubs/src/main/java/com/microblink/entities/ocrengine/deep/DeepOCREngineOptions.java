// Stand-in for the OCR SDK's DeepOCREngineOptions: the deep-learning engine, default options only.
package com.microblink.entities.ocrengine.deep;

import com.microblink.entities.ocrengine.AbstractOCREngineOptions;

public class DeepOCREngineOptions extends AbstractOCREngineOptions {
}
