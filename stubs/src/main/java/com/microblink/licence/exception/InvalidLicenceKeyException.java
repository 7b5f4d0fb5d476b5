// Stand-in for the OCR SDK's InvalidLicenceKeyException: an unchecked refusal of a licence key.
package com.microblink.licence.exception;

public class InvalidLicenceKeyException extends RuntimeException {

    public InvalidLicenceKeyException(String message) {
        super(message);
    }
}
