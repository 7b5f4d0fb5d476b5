// Stand-in for the OCR SDK's licence entry point. The licence check stays in force: no key is ever
// accepted, so every setLicenseKey refuses.
package com.microblink;

import android.content.Context;

import com.microblink.licence.exception.InvalidLicenceKeyException;

public final class MicroblinkSDK {

    private static volatile boolean showTrialLicenseWarning = true;

    private MicroblinkSDK() {}

    public static void setShowTrialLicenseWarning(boolean show) {
        showTrialLicenseWarning = show;
    }

    public static void setLicenseKey(String licenseKey, Context context) {
        throw new InvalidLicenceKeyException("The licence key is not valid");
    }

    public static void setLicenseKey(String licenseKey, String licensee, Context context) {
        throw new InvalidLicenceKeyException("The licence key is not valid for " + licensee);
    }
}
