// Stand-in for the OCR SDK's BlinkIdCombinedRecognizer: reads the front and then the back of a
// document. Its settings are kept here; its result fields come from the native engine
// (stubs/native), which recognizes nothing.
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Region;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Type;

public final class BlinkIdCombinedRecognizer extends Recognizer<BlinkIdCombinedRecognizer.Result> {

    private boolean encodeFaceImage;
    private boolean encodeFullDocumentImage;
    private RecognitionModeFilter recognitionModeFilter;

    private static native long nativeConstruct();

    public BlinkIdCombinedRecognizer() {
        this(nativeConstruct());
    }

    private BlinkIdCombinedRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Kept only in this Java field and never passed to the native context, unlike the SDK,
        // whose setter configures the native recognizer.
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
    public BlinkIdCombinedRecognizer clone() {
        return new BlinkIdCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);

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

        Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * One value of the engine's reading in this result's native context ("front." or "back."
         * before a side's field); null when none.
         */
        private static native Object nativeGet(long nativeContext, String name);

        private Object nativeField(String name) {
            return nativeGet(getNativeContext(), name);
        }

        private byte[] bytes(String name) {
            Object value = nativeField(name);
            return value == null ? new byte[0] : (byte[]) value;
        }

        public boolean isScanningFirstSideDone() {
            return Boolean.TRUE.equals(nativeField("scanningFirstSideDone"));
        }

        public ClassInfo getClassInfo() {
            Object value = nativeField("classInfo");
            return value == null ? new ClassInfo(Type.NONE, "", "", Region.NONE) : (ClassInfo) value;
        }

        public VizResult getFrontVizResult() {
            return new VizResult(name -> nativeField("front." + name));
        }

        public VizResult getBackVizResult() {
            return new VizResult(name -> nativeField("back." + name));
        }

        public byte[] getEncodedFaceImage() { return bytes("encodedFaceImage"); }
        public byte[] getEncodedFrontFullDocumentImage() { return bytes("encodedFrontFullDocumentImage"); }
        public byte[] getEncodedBackFullDocumentImage() { return bytes("encodedBackFullDocumentImage"); }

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
