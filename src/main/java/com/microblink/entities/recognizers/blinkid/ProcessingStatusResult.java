package com.microblink.entities.recognizers.blinkid;

import com.microblink.entities.recognizers.blinkid.generic.ProcessingStatus;

/**
 * Interface containing methods for providing metadata about processing status
 */
public interface ProcessingStatusResult {

    /**
     * Fully qualified name of this interface.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.ProcessingStatusResult";

    /**
     * Gets processing status {@link ProcessingStatus} for this result.
     * It indicates the status of document processing.
     *
     * @return processing status for this result
     */
    ProcessingStatus getProcessingStatus();
}
