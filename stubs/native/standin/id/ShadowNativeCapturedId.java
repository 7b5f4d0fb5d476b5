// Stands in for the native captured ID: it stores its location, images and sub-results (VIZ, MRZ,
// barcodes); the document fields that Java never sets on it (names, dates, document type, ...) are
// taken from its sub-results, VIZ first, unless its JSON gave them. toJson writes all of it, and
// createFromJsonValue reads it back (see Records).
package standin.id;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.id.data.CapturedResultType;
import com.belritra.datacapture.id.data.DocumentType;
import com.belritra.datacapture.id.data.IdImageType;
import com.belritra.datacapture.id.internal.module.data.NativeAamvaBarcodeResult;
import com.belritra.datacapture.id.internal.module.data.NativeArgentinaIdBarcodeResult;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.data.NativeColombiaDlBarcodeResult;
import com.belritra.datacapture.id.internal.module.data.NativeColombiaIdBarcodeResult;
import com.belritra.datacapture.id.internal.module.data.NativeMrzResult;
import com.belritra.datacapture.id.internal.module.data.NativeSouthAfricaDlBarcodeResult;
import com.belritra.datacapture.id.internal.module.data.NativeSouthAfricaIdBarcodeResult;
import com.belritra.datacapture.id.internal.module.data.NativeUsUniformedServicesBarcodeResult;
import com.belritra.datacapture.id.internal.module.data.NativeVizResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.data.NativeCapturedId$CppProxy", isInAndroidSdk = false)
public class ShadowNativeCapturedId {
    /** The sub-results by key, in the order their document fields are looked up, with their kind. */
    private static final Object[][] RESULTS = {
        {"vizResult", CapturedResultType.VIZ_RESULT},
        {"mrzResult", CapturedResultType.MRZ_RESULT},
        {"aamvaBarcodeResult", CapturedResultType.AAMVA_BARCODE_RESULT},
        {"usUniformedServicesBarcodeResult", CapturedResultType.US_UNIFORMED_SERVICES_BARCODE_RESULT},
        {"colombiaDlBarcodeResult", CapturedResultType.COLOMBIA_DL_BARCODE_RESULT},
        {"colombiaIdBarcodeResult", CapturedResultType.COLOMBIA_ID_BARCODE_RESULT},
        {"argentinaIdBarcodeResult", CapturedResultType.ARGENTINA_ID_BARCODE_RESULT},
        {"southAfricaDlBarcodeResult", CapturedResultType.SOUTH_AFRICA_DL_BARCODE_RESULT},
        {"southAfricaIdBarcodeResult", CapturedResultType.SOUTH_AFRICA_ID_BARCODE_RESULT},
    };

    private static final String[] DOCUMENT_FIELDS = {
        "firstName", "lastName", "fullName", "sex", "dateOfBirth", "nationality", "address", "documentType",
        "issuingCountry", "issuingCountryIso", "documentNumber", "dateOfExpiry", "dateOfIssue"
    };

    @Implementation protected static NativeCapturedId create() { return Records.create(NativeCapturedId.class); }

    @Implementation
    protected static NativeCapturedId createFromJsonValue(NativeJsonValue json) {
        Object value = Handles.stateOf(json);
        if (!(value instanceof JSONObject)) {
            throw new IllegalArgumentException("A captured ID must be a JSON object");
        }
        return Handles.create(NativeCapturedId.class, Records.fromJson(NativeCapturedId.class, (JSONObject) value));
    }

    /** The captured ID's own value, else the first sub-result that has it. */
    private static <T> T field(long r, String name, T unset) {
        Object own = Records.values(r).get(name);
        if (own != null) {
            return (T) own;
        }
        for (Object[] result : RESULTS) {
            Object sub = Records.values(r).get((String) result[0]);
            if (sub != null) {
                Object value = Handles.<Map<String, Object>>stateOf(sub).get(name);
                if (value != null) {
                    return (T) value;
                }
            }
        }
        return unset;
    }

    @Implementation
    protected ArrayList<CapturedResultType> native_getCapturedResultTypes(long r) {
        ArrayList<CapturedResultType> types = new ArrayList<>();
        for (Object[] result : RESULTS) {
            if (Records.values(r).get((String) result[0]) != null) {
                types.add((CapturedResultType) result[1]);
            }
        }
        return types;
    }

    @Implementation protected String native_getFirstName(long r) { return field(r, "firstName", null); }
    @Implementation protected String native_getLastName(long r) { return field(r, "lastName", null); }
    @Implementation protected String native_getSex(long r) { return field(r, "sex", null); }
    @Implementation protected NativeDate native_getDateOfBirth(long r) { return field(r, "dateOfBirth", null); }
    @Implementation protected String native_getNationality(long r) { return field(r, "nationality", null); }
    @Implementation protected String native_getAddress(long r) { return field(r, "address", null); }
    @Implementation protected DocumentType native_getDocumentType(long r) { return field(r, "documentType", DocumentType.NONE); }
    @Implementation protected String native_getIssuingCountry(long r) { return field(r, "issuingCountry", null); }
    @Implementation protected String native_getIssuingCountryIso(long r) { return field(r, "issuingCountryIso", null); }
    @Implementation protected String native_getDocumentNumber(long r) { return field(r, "documentNumber", null); }
    @Implementation protected NativeDate native_getDateOfExpiry(long r) { return field(r, "dateOfExpiry", null); }
    @Implementation protected NativeDate native_getDateOfIssue(long r) { return field(r, "dateOfIssue", null); }

    /** The full name as read, else the first and last name it is made of. */
    @Implementation
    protected String native_getFullName(long r) {
        String fullName = field(r, "fullName", null);
        if (fullName != null) {
            return fullName;
        }
        String first = native_getFirstName(r);
        String last = native_getLastName(r);
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    @Implementation protected Quadrilateral native_getLocation(long r) { return Records.get(r, "location", null); }
    @Implementation protected void native_setLocation(long r, Quadrilateral v) { Records.set(r, "location", v); }
    @Implementation protected HashMap<IdImageType, byte[]> native_getNameImageMap(long r) { return Records.get(r, "nameImageMap", new HashMap<IdImageType, byte[]>()); }
    @Implementation protected void native_setNameImageMap(long r, HashMap<IdImageType, byte[]> v) { Records.set(r, "nameImageMap", v); }
    @Implementation protected NativeVizResult native_getVizResult(long r) { return Records.get(r, "vizResult", null); }
    @Implementation protected void native_setVizResult(long r, NativeVizResult v) { Records.set(r, "vizResult", v); }
    @Implementation protected NativeMrzResult native_getMrzResult(long r) { return Records.get(r, "mrzResult", null); }
    @Implementation protected void native_setMrzResult(long r, NativeMrzResult v) { Records.set(r, "mrzResult", v); }
    @Implementation protected NativeAamvaBarcodeResult native_getAamvaBarcode(long r) { return Records.get(r, "aamvaBarcodeResult", null); }
    @Implementation protected void native_setAamvaBarcodeResult(long r, NativeAamvaBarcodeResult v) { Records.set(r, "aamvaBarcodeResult", v); }
    @Implementation protected NativeArgentinaIdBarcodeResult native_getArgentinaIdBarcodeResult(long r) { return Records.get(r, "argentinaIdBarcodeResult", null); }
    @Implementation protected void native_setArgentinaIdBarcodeResult(long r, NativeArgentinaIdBarcodeResult v) { Records.set(r, "argentinaIdBarcodeResult", v); }
    @Implementation protected NativeColombiaDlBarcodeResult native_getColombiaDlBarcodeResult(long r) { return Records.get(r, "colombiaDlBarcodeResult", null); }
    @Implementation protected void native_setColombiaDlBarcodeResult(long r, NativeColombiaDlBarcodeResult v) { Records.set(r, "colombiaDlBarcodeResult", v); }
    @Implementation protected NativeColombiaIdBarcodeResult native_getColombiaIdBarcodeResult(long r) { return Records.get(r, "colombiaIdBarcodeResult", null); }
    @Implementation protected void native_setColombiaIdBarcodeResult(long r, NativeColombiaIdBarcodeResult v) { Records.set(r, "colombiaIdBarcodeResult", v); }
    @Implementation protected NativeSouthAfricaDlBarcodeResult native_getSouthAfricaDlBarcodeResult(long r) { return Records.get(r, "southAfricaDlBarcodeResult", null); }
    @Implementation protected void native_setSouthAfricaDlBarcodeResult(long r, NativeSouthAfricaDlBarcodeResult v) { Records.set(r, "southAfricaDlBarcodeResult", v); }
    @Implementation protected NativeSouthAfricaIdBarcodeResult native_getSouthAfricaIdBarcodeResult(long r) { return Records.get(r, "southAfricaIdBarcodeResult", null); }
    @Implementation protected void native_setSouthAfricaIdBarcodeResult(long r, NativeSouthAfricaIdBarcodeResult v) { Records.set(r, "southAfricaIdBarcodeResult", v); }
    @Implementation protected NativeUsUniformedServicesBarcodeResult native_getUsUniformedServicesBarcodeResult(long r) { return Records.get(r, "usUniformedServicesBarcodeResult", null); }
    @Implementation protected void native_setUsUniformedServicesBarcodeResult(long r, NativeUsUniformedServicesBarcodeResult v) { Records.set(r, "usUniformedServicesBarcodeResult", v); }

    /** All stored values, with the document fields as read from the sub-results. */
    @Implementation
    protected String native_toJson(long r) {
        JSONObject json = Records.toJson(Records.values(r));
        try {
            JSONObject fields = Records.toJson(documentFields(r));
            for (String name : DOCUMENT_FIELDS) {
                if (fields.has(name)) {
                    json.put(name, fields.get(name));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private Map<String, Object> documentFields(long r) {
        Map<String, Object> fields = new java.util.LinkedHashMap<>();
        for (String name : DOCUMENT_FIELDS) {
            fields.put(name, field(r, name, null));
        }
        fields.put("fullName", native_getFullName(r));
        return fields;
    }

    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
}
