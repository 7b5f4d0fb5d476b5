// Stand-in for the OCR SDK's ClassInfo: the class of a recognized document (type, country,
// region), as the native engine reports it.
package com.microblink.entities.recognizers.blinkid.generic.classinfo;

public final class ClassInfo {

    private final Type type;
    private final String countryName;
    private final String isoAlpha3CountryCode;
    private final Region region;

    public ClassInfo(Type type, String countryName, String isoAlpha3CountryCode, Region region) {
        this.type = type;
        this.countryName = countryName;
        this.isoAlpha3CountryCode = isoAlpha3CountryCode;
        this.region = region;
    }

    public Type getType() {
        return type;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIsoAlpha3CountryCode() {
        return isoAlpha3CountryCode;
    }

    public Region getRegion() {
        return region;
    }
}
