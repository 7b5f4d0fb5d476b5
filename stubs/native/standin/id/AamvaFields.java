// Stands in for the native reading of a captured ID's AAMVA barcode: the fields the verifiers use,
// taken from the barcode's raw element dictionary (AAMVA element IDs, e.g. DAQ = document number,
// DCS/DAC/DAD = family/first/middle name, DBB/DBA/DBD = birth/expiry/issue date, DCG = country). An
// absent element gives null.
package standin.id;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.internal.module.data.NativeAamvaBarcodeResult;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AamvaFields {
    public final String issuingCountryIso;
    public final String issuingJurisdictionIso;
    public final String documentNumber;
    public final String firstName;
    public final String lastName;
    public final String fullName;
    /** Dates as {day, month, year}, or null. */
    public final int[] dateOfBirth;
    public final int[] dateOfExpiry;
    public final int[] dateOfIssue;

    private AamvaFields(NativeAamvaBarcodeResult barcode) {
        Map<String, String> elements = barcode.getDictionary();
        issuingCountryIso = element(elements, "DCG");
        issuingJurisdictionIso = blankToNull(barcode.getIssuingJurisdictionIso());
        documentNumber = element(elements, "DAQ");
        firstName = element(elements, "DAC");
        lastName = element(elements, "DCS");
        String middle = element(elements, "DAD");
        List<String> names = new ArrayList<>();
        for (String name : Arrays.asList(firstName, middle, lastName)) {
            if (name != null) names.add(name);
        }
        fullName = names.isEmpty() ? null : String.join(" ", names);
        // Canada writes CCYYMMDD, the United States MMDDCCYY.
        boolean yearFirst = "CAN".equals(issuingCountryIso);
        dateOfBirth = date(element(elements, "DBB"), yearFirst);
        dateOfExpiry = date(element(elements, "DBA"), yearFirst);
        dateOfIssue = date(element(elements, "DBD"), yearFirst);
    }

    /** The AAMVA fields of the captured ID, or null when it holds no AAMVA barcode. */
    public static AamvaFields of(NativeCapturedId capturedId) {
        NativeAamvaBarcodeResult barcode = capturedId.getAamvaBarcode();
        return barcode == null ? null : new AamvaFields(barcode);
    }

    public static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    public static int[] dayMonthYear(NativeDate date) {
        return date == null ? null : new int[] {date.day(), date.month(), date.year()};
    }

    /** Upper-case name words in sorted order, so word order and punctuation do not count. */
    public static List<String> nameWords(String name) {
        List<String> words = new ArrayList<>();
        for (String word : name.toUpperCase().split("[^\\p{L}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        Collections.sort(words);
        return words;
    }

    private static String element(Map<String, String> elements, String id) {
        return elements == null ? null : blankToNull(elements.get(id));
    }

    private static int[] date(String value, boolean yearFirst) {
        if (value == null || !value.matches("\\d{8}")) return null;
        int a = Integer.parseInt(value.substring(0, 4));
        int b = Integer.parseInt(value.substring(4, 6));
        int c = Integer.parseInt(value.substring(6, 8));
        return yearFirst
                ? new int[] {c, b, a}
                : new int[] {Integer.parseInt(value.substring(2, 4)),
                        Integer.parseInt(value.substring(0, 2)),
                        Integer.parseInt(value.substring(4, 8))};
    }
}
