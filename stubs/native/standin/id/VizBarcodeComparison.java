// Stands in for the native VIZ versus AAMVA barcode comparison: each field read from the front side
// (VIZ) is compared with the same field of the barcode. A field missing on either side is SKIPPED;
// the comparison passes when no check FAILED and at least one PASSED.
package standin.id;

import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.data.NativeVizResult;
import com.belritra.datacapture.id.verification.aamvavizbarcode.ComparisonCheckResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VizBarcodeComparison {

    /** One compared field; values are Strings or {day, month, year} arrays. */
    public static final class Check {
        public final String field;
        public final Object barcodeValue;
        public final Object vizValue;
        public final ComparisonCheckResult result;
        public final String description;

        Check(String field, Object barcodeValue, Object vizValue, boolean match) {
            this.field = field;
            this.barcodeValue = barcodeValue;
            this.vizValue = vizValue;
            if (barcodeValue == null || vizValue == null) {
                result = ComparisonCheckResult.SKIPPED;
                description = field + " skipped: missing on the "
                        + (barcodeValue == null ? "barcode" : "front side") + ".";
            } else {
                result = match ? ComparisonCheckResult.PASSED : ComparisonCheckResult.FAILED;
                description = field + (match ? " matches." : " does not match.");
            }
        }

        Object json(Object value) throws JSONException {
            if (value instanceof int[]) {
                int[] d = (int[]) value;
                return new JSONObject().put("day", d[0]).put("month", d[1]).put("year", d[2]);
            }
            return value == null ? JSONObject.NULL : value;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("checkResult", result.name())
                    .put("resultDescription", description)
                    .put("aamvaBarcodeValue", json(barcodeValue)).put("vizValue", json(vizValue));
        }
    }

    /** The checks by the name of the result getter that reads them. */
    public final Map<String, Check> checks = new LinkedHashMap<>();
    public final boolean passed;
    public final String description;

    public VizBarcodeComparison(NativeCapturedId capturedId) {
        NativeVizResult viz = capturedId.getVizResult();
        AamvaFields aamva = AamvaFields.of(capturedId);
        String vizCountry = viz == null ? null : AamvaFields.blankToNull(viz.getIssuingCountryIso());
        String vizJurisdiction = viz == null ? null : AamvaFields.blankToNull(viz.getIssuingJurisdictionIso());
        String vizNumber = viz == null ? null : AamvaFields.blankToNull(viz.getDocumentNumber());
        String vizName = viz == null ? null : AamvaFields.blankToNull(viz.getFullName());
        text("issuingCountryIsoMatch", "Issuing country", aamva == null ? null : aamva.issuingCountryIso, vizCountry);
        text("issuingJurisdictionIsoMatch", "Issuing jurisdiction",
                aamva == null ? null : aamva.issuingJurisdictionIso, vizJurisdiction);
        text("documentNumbersMatch", "Document number", aamva == null ? null : aamva.documentNumber, vizNumber);
        String barcodeName = aamva == null ? null : aamva.fullName;
        checks.put("fullNamesMatch", new Check("Full name", barcodeName, vizName,
                barcodeName != null && vizName != null
                        && AamvaFields.nameWords(barcodeName).equals(AamvaFields.nameWords(vizName))));
        date("birthDatesMatch", "Date of birth", aamva == null ? null : aamva.dateOfBirth,
                viz == null ? null : AamvaFields.dayMonthYear(viz.getDateOfBirth()));
        date("expiryDatesMatch", "Date of expiry", aamva == null ? null : aamva.dateOfExpiry,
                viz == null ? null : AamvaFields.dayMonthYear(viz.getDateOfExpiry()));
        date("issueDatesMatch", "Date of issue", aamva == null ? null : aamva.dateOfIssue,
                viz == null ? null : AamvaFields.dayMonthYear(viz.getDateOfIssue()));

        List<String> failed = new ArrayList<>();
        boolean anyPassed = false;
        for (Check check : checks.values()) {
            if (check.result == ComparisonCheckResult.FAILED) failed.add(check.field);
            anyPassed |= check.result == ComparisonCheckResult.PASSED;
        }
        passed = failed.isEmpty() && anyPassed;
        description = passed ? "All compared fields match."
                : !failed.isEmpty() ? "Fields that do not match: " + String.join(", ", failed) + "."
                : "No field could be compared.";
    }

    private void text(String key, String field, String barcode, String viz) {
        checks.put(key, new Check(field, barcode, viz, barcode != null && barcode.equalsIgnoreCase(viz)));
    }

    private void date(String key, String field, int[] barcode, int[] viz) {
        checks.put(key, new Check(field, barcode, viz, Arrays.equals(barcode, viz)));
    }

    public String toJson() {
        try {
            JSONObject json = new JSONObject().put("checksPassed", passed)
                    .put("resultDescription", description);
            for (Map.Entry<String, Check> entry : checks.entrySet()) {
                json.put(entry.getKey(), entry.getValue().toJson());
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
