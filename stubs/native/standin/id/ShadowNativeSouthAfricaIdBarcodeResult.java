// Stands in for the native South Africa ID barcode result: its values are stored (see Records).
package standin.id;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.DocumentType;
import com.belritra.datacapture.id.internal.module.data.NativeSouthAfricaIdBarcodeResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.data.NativeSouthAfricaIdBarcodeResult$CppProxy", isInAndroidSdk = false)
public class ShadowNativeSouthAfricaIdBarcodeResult {
    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
    @Implementation protected static NativeSouthAfricaIdBarcodeResult create() { return Records.create(NativeSouthAfricaIdBarcodeResult.class); }
    @Implementation protected String native_getCountryOfBirth(long r) { return Records.get(r, "countryOfBirth", null); }
    @Implementation protected String native_getCountryOfBirthIso(long r) { return Records.get(r, "countryOfBirthIso", null); }
    @Implementation protected String native_getCitizenshipStatus(long r) { return Records.get(r, "citizenshipStatus", null); }
    @Implementation protected String native_getPersonalIdNumber(long r) { return Records.get(r, "personalIdNumber", null); }
    @Implementation protected void native_setCountryOfBirth(long r, String v) { Records.set(r, "countryOfBirth", v); }
    @Implementation protected void native_setCountryOfBirthIso(long r, String v) { Records.set(r, "countryOfBirthIso", v); }
    @Implementation protected void native_setCitizenshipStatus(long r, String v) { Records.set(r, "citizenshipStatus", v); }
    @Implementation protected void native_setPersonalIdNumber(long r, String v) { Records.set(r, "personalIdNumber", v); }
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
