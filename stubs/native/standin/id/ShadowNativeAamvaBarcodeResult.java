// Stands in for the native AAMVA barcode result: its values are stored (see Records).
package standin.id;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.DocumentType;
import com.belritra.datacapture.id.internal.module.data.NativeAamvaBarcodeResult;
import java.util.HashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.data.NativeAamvaBarcodeResult$CppProxy", isInAndroidSdk = false)
public class ShadowNativeAamvaBarcodeResult {
    @Implementation protected static NativeAamvaBarcodeResult create() { return Records.create(NativeAamvaBarcodeResult.class); }
    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
    @Implementation protected int native_getAamvaVersion(long r) { return Records.get(r, "aamvaVersion", 0); }
    @Implementation protected int native_getJurisdictionVersion(long r) { return Records.get(r, "jurisdictionVersion", 0); }
    @Implementation protected String native_getIIN(long r) { return Records.get(r, "iin", null); }
    @Implementation protected String native_getIssuingJurisdiction(long r) { return Records.get(r, "issuingJurisdiction", null); }
    @Implementation protected String native_getIssuingJurisdictionIso(long r) { return Records.get(r, "issuingJurisdictionIso", null); }
    @Implementation protected String native_getEyeColor(long r) { return Records.get(r, "eyeColor", null); }
    @Implementation protected String native_getHairColor(long r) { return Records.get(r, "hairColor", null); }
    @Implementation protected Integer native_getHeightInch(long r) { return Records.get(r, "heightInch", null); }
    @Implementation protected Integer native_getHeightCm(long r) { return Records.get(r, "heightCm", null); }
    @Implementation protected Integer native_getWeightLbs(long r) { return Records.get(r, "weightLbs", null); }
    @Implementation protected Integer native_getWeightKg(long r) { return Records.get(r, "weightKg", null); }
    @Implementation protected String native_getPlaceOfBirth(long r) { return Records.get(r, "placeOfBirth", null); }
    @Implementation protected String native_getRace(long r) { return Records.get(r, "race", null); }
    @Implementation protected String native_getDocumentDiscriminatorNumber(long r) { return Records.get(r, "documentDiscriminatorNumber", null); }
    @Implementation protected String native_getVehicleClass(long r) { return Records.get(r, "vehicleClass", null); }
    @Implementation protected String native_getRestrictionsCode(long r) { return Records.get(r, "restrictionsCode", null); }
    @Implementation protected String native_getEndorsementsCode(long r) { return Records.get(r, "endorsementsCode", null); }
    @Implementation protected NativeDate native_getCardRevisionDate(long r) { return Records.get(r, "cardRevisionDate", null); }
    @Implementation protected String native_getMiddleName(long r) { return Records.get(r, "middleName", null); }
    @Implementation protected String native_getDriverNameSuffix(long r) { return Records.get(r, "driverNameSuffix", null); }
    @Implementation protected String native_getDriverNamePrefix(long r) { return Records.get(r, "driverNamePrefix", null); }
    @Implementation protected String native_getLastNameTruncation(long r) { return Records.get(r, "lastNameTruncation", null); }
    @Implementation protected String native_getFirstNameTruncation(long r) { return Records.get(r, "firstNameTruncation", null); }
    @Implementation protected String native_getMiddleNameTruncation(long r) { return Records.get(r, "middleNameTruncation", null); }
    @Implementation protected String native_getAliasFamilyName(long r) { return Records.get(r, "aliasFamilyName", null); }
    @Implementation protected String native_getAliasGivenName(long r) { return Records.get(r, "aliasGivenName", null); }
    @Implementation protected String native_getAliasSuffixName(long r) { return Records.get(r, "aliasSuffixName", null); }
    @Implementation protected HashMap<String, String> native_getDictionary(long r) { return Records.get(r, "dictionary", new HashMap<String, String>()); }
    @Implementation protected void native_setAamvaVersion(long r, int v) { Records.set(r, "aamvaVersion", v); }
    @Implementation protected void native_setJurisdictionVersion(long r, int v) { Records.set(r, "jurisdictionVersion", v); }
    @Implementation protected void native_setIIN(long r, String v) { Records.set(r, "iin", v); }
    @Implementation protected void native_setIssuingJurisdiction(long r, String v) { Records.set(r, "issuingJurisdiction", v); }
    @Implementation protected void native_setIssuingJurisdictionIso(long r, String v) { Records.set(r, "issuingJurisdictionIso", v); }
    @Implementation protected void native_setEyeColor(long r, String v) { Records.set(r, "eyeColor", v); }
    @Implementation protected void native_setHairColor(long r, String v) { Records.set(r, "hairColor", v); }
    @Implementation protected void native_setHeightInch(long r, Integer v) { Records.set(r, "heightInch", v); }
    @Implementation protected void native_setHeightCm(long r, Integer v) { Records.set(r, "heightCm", v); }
    @Implementation protected void native_setWeightLbs(long r, Integer v) { Records.set(r, "weightLbs", v); }
    @Implementation protected void native_setWeightKg(long r, Integer v) { Records.set(r, "weightKg", v); }
    @Implementation protected void native_setPlaceOfBirth(long r, String v) { Records.set(r, "placeOfBirth", v); }
    @Implementation protected void native_setRace(long r, String v) { Records.set(r, "race", v); }
    @Implementation protected void native_setDocumentDiscriminatorNumber(long r, String v) { Records.set(r, "documentDiscriminatorNumber", v); }
    @Implementation protected void native_setVehicleClass(long r, String v) { Records.set(r, "vehicleClass", v); }
    @Implementation protected void native_setRestrictionsCode(long r, String v) { Records.set(r, "restrictionsCode", v); }
    @Implementation protected void native_setEndorsementsCode(long r, String v) { Records.set(r, "endorsementsCode", v); }
    @Implementation protected void native_setCardRevisionDate(long r, NativeDate v) { Records.set(r, "cardRevisionDate", v); }
    @Implementation protected void native_setMiddleName(long r, String v) { Records.set(r, "middleName", v); }
    @Implementation protected void native_setDriverNameSuffix(long r, String v) { Records.set(r, "driverNameSuffix", v); }
    @Implementation protected void native_setDriverNamePrefix(long r, String v) { Records.set(r, "driverNamePrefix", v); }
    @Implementation protected void native_setLastNameTruncation(long r, String v) { Records.set(r, "lastNameTruncation", v); }
    @Implementation protected void native_setFirstNameTruncation(long r, String v) { Records.set(r, "firstNameTruncation", v); }
    @Implementation protected void native_setMiddleNameTruncation(long r, String v) { Records.set(r, "middleNameTruncation", v); }
    @Implementation protected void native_setAliasFamilyName(long r, String v) { Records.set(r, "aliasFamilyName", v); }
    @Implementation protected void native_setAliasGivenName(long r, String v) { Records.set(r, "aliasGivenName", v); }
    @Implementation protected void native_setAliasSuffixName(long r, String v) { Records.set(r, "aliasSuffixName", v); }
    @Implementation protected void native_setDictionary(long r, HashMap<String, String> v) { Records.set(r, "dictionary", v); }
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
