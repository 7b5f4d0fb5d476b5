// Stand-in for the OCR SDK's BlinkIdRecognizer: reads the front of a document. Its settings are
// kept here; its result fields come from the native engine (stubs/native), which recognizes nothing.
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Region;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Type;
import com.microblink.results.date.DateResult;

public final class BlinkIdRecognizer extends Recognizer<BlinkIdRecognizer.Result> {

    private boolean encodeFaceImage;
    private boolean encodeFullDocumentImage;
    private RecognitionModeFilter recognitionModeFilter;

    private static native long nativeConstruct();

    public BlinkIdRecognizer() {
        this(nativeConstruct());
    }

    private BlinkIdRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Kept only in this Java field and never passed to the native context, unlike the SDK, whose
     * setter configures the native recognizer.
     */
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        this.encodeFaceImage = encodeFaceImage;
    }

    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        this.encodeFullDocumentImage = encodeFullDocumentImage;
    }

    public RecognitionModeFilter getRecognitionModeFilter() {
        return recognitionModeFilter;
    }

    public void setRecognitionModeFilter(RecognitionModeFilter recognitionModeFilter) {
        this.recognitionModeFilter = recognitionModeFilter;
    }

    /**
     * Empty here, so nothing is taken over from the given entity, unlike the SDK, which copies
     * that entity's result into this one.
     */
    @Override
    public void consumeResultFrom(Entity entity) {}

    @Override
    public BlinkIdRecognizer clone() {
        return new BlinkIdRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);

    /**
     * Settings are not written, so the flags and mode filter set here are lost when the recognizer
     * is parcelled, unlike the SDK, which serializes them.
     */
    @Override
    protected byte[] serialize() {
        return new byte[0];
    }

    @Override
    protected void deserialize(byte[] serialized) {}

    /**
     * Empty here, so the native context is not released, unlike the SDK, which frees it.
     */
    @Override
    protected void destruct(long nativeContext) {}

    public static final class Result extends Recognizer.Result {

        /** The text and date fields, read from the engine like a side of a combined result. */
        private final VizResult fields = new VizResult(this::nativeField);

        Result(long nativeContext) {
            super(nativeContext);
        }

        /** One value of the engine's reading in this result's native context; null when none. */
        private static native Object nativeGet(long nativeContext, String name);

        private Object nativeField(String name) {
            return nativeGet(getNativeContext(), name);
        }

        private byte[] bytes(String name) {
            Object value = nativeField(name);
            return value == null ? new byte[0] : (byte[]) value;
        }

        public ClassInfo getClassInfo() {
            Object value = nativeField("classInfo");
            return value == null ? new ClassInfo(Type.NONE, "", "", Region.NONE) : (ClassInfo) value;
        }

        public byte[] getEncodedFaceImage() { return bytes("encodedFaceImage"); }
        public byte[] getEncodedFullDocumentImage() { return bytes("encodedFullDocumentImage"); }
        public String getFirstName() { return fields.getFirstName(); }
        public String getLastName() { return fields.getLastName(); }
        public String getFullName() { return fields.getFullName(); }
        public String getSex() { return fields.getSex(); }
        public String getNationality() { return fields.getNationality(); }
        public String getAddress() { return fields.getAddress(); }
        public String getDocumentNumber() { return fields.getDocumentNumber(); }
        public String getAdditionalNameInformation() { return fields.getAdditionalNameInformation(); }
        public String getAdditionalAddressInformation() { return fields.getAdditionalAddressInformation(); }
        public String getPlaceOfBirth() { return fields.getPlaceOfBirth(); }
        public String getRace() { return fields.getRace(); }
        public String getReligion() { return fields.getReligion(); }
        public String getProfession() { return fields.getProfession(); }
        public String getMaritalStatus() { return fields.getMaritalStatus(); }
        public String getResidentialStatus() { return fields.getResidentialStatus(); }
        public String getEmployer() { return fields.getEmployer(); }
        public String getPersonalIdNumber() { return fields.getPersonalIdNumber(); }
        public String getDocumentAdditionalNumber() { return fields.getDocumentAdditionalNumber(); }
        public String getIssuingAuthority() { return fields.getIssuingAuthority(); }
        public DateResult getDateOfBirth() { return fields.getDateOfBirth(); }
        public DateResult getDateOfExpiry() { return fields.getDateOfExpiry(); }
        public DateResult getDateOfIssue() { return fields.getDateOfIssue(); }

        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        @Override
        protected byte[] serialize() {
            return new byte[0];
        }

        @Override
        protected void deserialize(byte[] serialized) {}

        @Override
        protected void destruct(long nativeContext) {}
    }
}
