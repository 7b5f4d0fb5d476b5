// Stand-in for the OCR SDK's MrzResult: the machine-readable zone read from a document, on a
// native context that its owning result keeps alive.
package com.microblink.entities.recognizers.blinkid.mrtd;

import com.microblink.entities.Entity;

public class MrzResult {

    private final long nativeContext;
    private final Entity.Result owner;

    public MrzResult(long nativeContext, Entity.Result owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }
}
