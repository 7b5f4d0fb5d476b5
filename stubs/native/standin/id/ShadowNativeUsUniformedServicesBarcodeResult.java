// Stands in for the native US Uniformed Services ID barcode result: its values are stored (see Records).
package standin.id;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.internal.module.data.NativeUsUniformedServicesBarcodeResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.data.NativeUsUniformedServicesBarcodeResult$CppProxy", isInAndroidSdk = false)
public class ShadowNativeUsUniformedServicesBarcodeResult {
    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
    @Implementation protected int native_getVersion(long r) { return Records.get(r, "version", 0); }
    @Implementation protected String native_getSponsorFlag(long r) { return Records.get(r, "sponsorFlag", null); }
    @Implementation protected int native_getPersonDesignatorDocument(long r) { return Records.get(r, "personDesignatorDocument", 0); }
    @Implementation protected int native_getFamilySequenceNumber(long r) { return Records.get(r, "familySequenceNumber", 0); }
    @Implementation protected int native_getDeersDependentSuffixCode(long r) { return Records.get(r, "deersDependentSuffixCode", 0); }
    @Implementation protected String native_getDeersDependentSuffixDescription(long r) { return Records.get(r, "deersDependentSuffixDescription", null); }
    @Implementation protected int native_getHeight(long r) { return Records.get(r, "height", 0); }
    @Implementation protected int native_getWeight(long r) { return Records.get(r, "weight", 0); }
    @Implementation protected String native_getHairColor(long r) { return Records.get(r, "hairColor", null); }
    @Implementation protected String native_getEyeColor(long r) { return Records.get(r, "eyeColor", null); }
    @Implementation protected String native_getDirectCareFlagCode(long r) { return Records.get(r, "directCareFlagCode", null); }
    @Implementation protected String native_getDirectCareFlagDescription(long r) { return Records.get(r, "directCareFlagDescription", null); }
    @Implementation protected String native_getCivilianHealthCareFlagCode(long r) { return Records.get(r, "civilianHealthCareFlagCode", null); }
    @Implementation protected String native_getCivilianHealthCareFlagDescription(long r) { return Records.get(r, "civilianHealthCareFlagDescription", null); }
    @Implementation protected String native_getCommissaryFlagCode(long r) { return Records.get(r, "commissaryFlagCode", null); }
    @Implementation protected String native_getCommissaryFlagDescription(long r) { return Records.get(r, "commissaryFlagDescription", null); }
    @Implementation protected String native_getMwrFlagCode(long r) { return Records.get(r, "mwrFlagCode", null); }
    @Implementation protected String native_getMwrFlagDescription(long r) { return Records.get(r, "mwrFlagDescription", null); }
    @Implementation protected String native_getExchangeFlagCode(long r) { return Records.get(r, "exchangeFlagCode", null); }
    @Implementation protected String native_getExchangeFlagDescription(long r) { return Records.get(r, "exchangeFlagDescription", null); }
    @Implementation protected NativeDate native_getChampusEffectiveDate(long r) { return Records.get(r, "champusEffectiveDate", null); }
    @Implementation protected NativeDate native_getChampusExpiryDate(long r) { return Records.get(r, "champusExpiryDate", null); }
    @Implementation protected String native_getFormNumber(long r) { return Records.get(r, "formNumber", null); }
    @Implementation protected String native_getSecurityCode(long r) { return Records.get(r, "securityCode", null); }
    @Implementation protected String native_getServiceCode(long r) { return Records.get(r, "serviceCode", null); }
    @Implementation protected String native_getStatusCode(long r) { return Records.get(r, "statusCode", null); }
    @Implementation protected String native_getStatusCodeDescription(long r) { return Records.get(r, "statusCodeDescription", null); }
    @Implementation protected String native_getBranchOfService(long r) { return Records.get(r, "branchOfService", null); }
    @Implementation protected String native_getRank(long r) { return Records.get(r, "rank", null); }
    @Implementation protected String native_getPayGrade(long r) { return Records.get(r, "payGrade", null); }
    @Implementation protected String native_getSponsorName(long r) { return Records.get(r, "sponsorName", null); }
    @Implementation protected Integer native_getSponsorPersonDesignatorIdentifier(long r) { return Records.get(r, "sponsorPersonDesignatorIdentifier", null); }
    @Implementation protected String native_getRelationshipCode(long r) { return Records.get(r, "relationshipCode", null); }
    @Implementation protected String native_getRelationshipDescription(long r) { return Records.get(r, "relationshipDescription", null); }
    @Implementation protected String native_getJpegData(long r) { return Records.get(r, "jpegData", null); }
    @Implementation protected String native_getGenevaConventionCategory(long r) { return Records.get(r, "genevaConventionCategory", null); }
    @Implementation protected String native_getBloodType(long r) { return Records.get(r, "bloodType", null); }
}
