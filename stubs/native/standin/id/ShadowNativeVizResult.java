// Stands in for the native VIZ result: its values are stored (see Records).
package standin.id;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.DocumentType;
import com.belritra.datacapture.id.data.SupportedSides;
import com.belritra.datacapture.id.internal.module.data.NativeVizResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.data.NativeVizResult$CppProxy", isInAndroidSdk = false)
public class ShadowNativeVizResult {
    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
    @Implementation protected String native_getAdditionalNameInformation(long r) { return Records.get(r, "additionalNameInformation", null); }
    @Implementation protected String native_getAdditionalAddressInformation(long r) { return Records.get(r, "additionalAddressInformation", null); }
    @Implementation protected String native_getPlaceOfBirth(long r) { return Records.get(r, "placeOfBirth", null); }
    @Implementation protected String native_getRace(long r) { return Records.get(r, "race", null); }
    @Implementation protected String native_getReligion(long r) { return Records.get(r, "religion", null); }
    @Implementation protected String native_getProfession(long r) { return Records.get(r, "profession", null); }
    @Implementation protected String native_getMaritalStatus(long r) { return Records.get(r, "maritalStatus", null); }
    @Implementation protected String native_getResidentialStatus(long r) { return Records.get(r, "residentialStatus", null); }
    @Implementation protected String native_getEmployer(long r) { return Records.get(r, "employer", null); }
    @Implementation protected String native_getPersonalIdNumber(long r) { return Records.get(r, "personalIdNumber", null); }
    @Implementation protected String native_getDocumentAdditionalNumber(long r) { return Records.get(r, "documentAdditionalNumber", null); }
    @Implementation protected String native_getIssuingJurisdiction(long r) { return Records.get(r, "issuingJurisdiction", null); }
    @Implementation protected String native_getIssuingJurisdictionIso(long r) { return Records.get(r, "issuingJurisdictionIso", null); }
    @Implementation protected String native_getIssuingAuthority(long r) { return Records.get(r, "issuingAuthority", null); }
    @Implementation protected SupportedSides native_getCapturedSides(long r) { return Records.get(r, "capturedSides", null); }
    @Implementation protected boolean native_getIsBackSideCaptureSupported(long r) { return Records.get(r, "isBackSideCaptureSupported", false); }
    @Implementation protected void native_setAdditionalNameInformation(long r, String v) { Records.set(r, "additionalNameInformation", v); }
    @Implementation protected void native_setAdditionalAddressInformation(long r, String v) { Records.set(r, "additionalAddressInformation", v); }
    @Implementation protected void native_setPlaceOfBirth(long r, String v) { Records.set(r, "placeOfBirth", v); }
    @Implementation protected void native_setRace(long r, String v) { Records.set(r, "race", v); }
    @Implementation protected void native_setReligion(long r, String v) { Records.set(r, "religion", v); }
    @Implementation protected void native_setProfession(long r, String v) { Records.set(r, "profession", v); }
    @Implementation protected void native_setMaritalStatus(long r, String v) { Records.set(r, "maritalStatus", v); }
    @Implementation protected void native_setResidentialStatus(long r, String v) { Records.set(r, "residentialStatus", v); }
    @Implementation protected void native_setEmployer(long r, String v) { Records.set(r, "employer", v); }
    @Implementation protected void native_setPersonalIdNumber(long r, String v) { Records.set(r, "personalIdNumber", v); }
    @Implementation protected void native_setDocumentAdditionalNumber(long r, String v) { Records.set(r, "documentAdditionalNumber", v); }
    @Implementation protected void native_setIssuingJurisdiction(long r, String v) { Records.set(r, "issuingJurisdiction", v); }
    @Implementation protected void native_setIssuingAuthority(long r, String v) { Records.set(r, "issuingAuthority", v); }
    @Implementation protected void native_setCapturedSides(long r, SupportedSides v) { Records.set(r, "capturedSides", v); }
    @Implementation protected void native_setIsBackSideCaptureSupported(long r, boolean v) { Records.set(r, "isBackSideCaptureSupported", v); }
    @Implementation protected static NativeVizResult create() { return Records.create(NativeVizResult.class); }
    @Implementation protected String native_getFirstName(long r) { return Records.get(r, "firstName", null); }
    @Implementation protected String native_getLastName(long r) { return Records.get(r, "lastName", null); }
    @Implementation protected String native_getFullName(long r) { return Records.get(r, "fullName", null); }
    @Implementation protected String native_getSex(long r) { return Records.get(r, "sex", null); }
    @Implementation protected NativeDate native_getDateOfBirth(long r) { return Records.get(r, "dateOfBirth", null); }
    @Implementation protected String native_getNationality(long r) { return Records.get(r, "nationality", null); }
    @Implementation protected String native_getAddress(long r) { return Records.get(r, "address", null); }
    @Implementation protected DocumentType native_getDocumentType(long r) { return Records.get(r, "documentType", null); }
    @Implementation protected String native_getIssuingCountry(long r) { return Records.get(r, "issuingCountry", null); }
    @Implementation protected String native_getIssuingCountryIso(long r) { return Records.get(r, "issuingCountryIso", null); }
    @Implementation protected String native_getDocumentNumber(long r) { return Records.get(r, "documentNumber", null); }
    @Implementation protected NativeDate native_getDateOfExpiry(long r) { return Records.get(r, "dateOfExpiry", null); }
    @Implementation protected NativeDate native_getDateOfIssue(long r) { return Records.get(r, "dateOfIssue", null); }
    @Implementation protected void native_setFirstName(long r, String v) { Records.set(r, "firstName", v); }
    @Implementation protected void native_setLastName(long r, String v) { Records.set(r, "lastName", v); }
    @Implementation protected void native_setFullName(long r, String v) { Records.set(r, "fullName", v); }
    @Implementation protected void native_setSex(long r, String v) { Records.set(r, "sex", v); }
    @Implementation protected void native_setDateOfBirth(long r, NativeDate v) { Records.set(r, "dateOfBirth", v); }
    @Implementation protected void native_setNationality(long r, String v) { Records.set(r, "nationality", v); }
    @Implementation protected void native_setAddress(long r, String v) { Records.set(r, "address", v); }
    @Implementation protected void native_setDocumentType(long r, DocumentType v) { Records.set(r, "documentType", v); }
    @Implementation protected void native_setIssuingCountry(long r, String v) { Records.set(r, "issuingCountry", v); }
    @Implementation protected void native_setIssuingCountryIso(long r, String v) { Records.set(r, "issuingCountryIso", v); }
    @Implementation protected void native_setDocumentNumber(long r, String v) { Records.set(r, "documentNumber", v); }
    @Implementation protected void native_setDateOfExpiry(long r, NativeDate v) { Records.set(r, "dateOfExpiry", v); }
    @Implementation protected void native_setDateOfIssue(long r, NativeDate v) { Records.set(r, "dateOfIssue", v); }
}
