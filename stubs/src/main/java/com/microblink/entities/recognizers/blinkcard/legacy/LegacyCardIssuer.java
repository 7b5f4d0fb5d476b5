// Stand-in for the OCR SDK's LegacyCardIssuer: the network that issued a payment card. The native
// side reports it by ordinal.
package com.microblink.entities.recognizers.blinkcard.legacy;

public enum LegacyCardIssuer {
    Other,
    AmericanExpress,
    Diners,
    Discover,
    Jcb,
    Maestro,
    Mastercard,
    Visa
}
