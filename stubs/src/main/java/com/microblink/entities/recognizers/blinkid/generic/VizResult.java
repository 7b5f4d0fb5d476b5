// Stand-in for the OCR SDK's result of one side of a document read by BlinkIdCombinedRecognizer:
// the fields that side showed, as the native engine read them.
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.results.date.DateResult;

import java.util.function.Function;

public final class VizResult {

    private static final String[] TEXT_FIELDS = {
        "firstName", "lastName", "fullName", "sex", "nationality", "address", "documentNumber",
        "additionalNameInformation", "additionalAddressInformation", "placeOfBirth", "race",
        "religion", "profession", "maritalStatus", "residentialStatus", "employer",
        "personalIdNumber", "documentAdditionalNumber", "issuingAuthority"
    };

    private static final String[] DATE_FIELDS = {"dateOfBirth", "dateOfExpiry", "dateOfIssue"};

    /** Reads one field of this side from the engine; null when the engine read none. */
    private final Function<String, Object> fields;

    VizResult(Function<String, Object> fields) {
        this.fields = fields;
    }

    private String text(String name) {
        Object value = fields.apply(name);
        return value == null ? "" : (String) value;
    }

    private DateResult date(String name) {
        return (DateResult) fields.apply(name);
    }

    /** Empty when the side showed no text and no date. */
    public boolean isEmpty() {
        for (String name : TEXT_FIELDS) {
            if (!text(name).isEmpty()) return false;
        }
        for (String name : DATE_FIELDS) {
            if (date(name) != null) return false;
        }
        return true;
    }

    public String getFirstName() { return text("firstName"); }
    public String getLastName() { return text("lastName"); }
    public String getFullName() { return text("fullName"); }
    public String getSex() { return text("sex"); }
    public String getNationality() { return text("nationality"); }
    public String getAddress() { return text("address"); }
    public String getDocumentNumber() { return text("documentNumber"); }
    public String getAdditionalNameInformation() { return text("additionalNameInformation"); }
    public String getAdditionalAddressInformation() { return text("additionalAddressInformation"); }
    public String getPlaceOfBirth() { return text("placeOfBirth"); }
    public String getRace() { return text("race"); }
    public String getReligion() { return text("religion"); }
    public String getProfession() { return text("profession"); }
    public String getMaritalStatus() { return text("maritalStatus"); }
    public String getResidentialStatus() { return text("residentialStatus"); }
    public String getEmployer() { return text("employer"); }
    public String getPersonalIdNumber() { return text("personalIdNumber"); }
    public String getDocumentAdditionalNumber() { return text("documentAdditionalNumber"); }
    public String getIssuingAuthority() { return text("issuingAuthority"); }
    public DateResult getDateOfBirth() { return date("dateOfBirth"); }
    public DateResult getDateOfExpiry() { return date("dateOfExpiry"); }
    public DateResult getDateOfIssue() { return date("dateOfIssue"); }
}
