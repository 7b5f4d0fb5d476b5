// Stand-in for the OCR SDK's RawParser: a parser that hands on the recognized text as it is, read
// with the OCR engine options set on it. The engine stand-in recognizes nothing, so its raw text
// stays empty.
package com.microblink.entities.parsers.raw;

import com.microblink.entities.Entity;
import com.microblink.entities.ocrengine.AbstractOCREngineOptions;
import com.microblink.entities.parsers.Parser;

import java.nio.charset.StandardCharsets;

public class RawParser extends Parser<RawParser.Result> {

    private AbstractOCREngineOptions ocrEngineOptions;

    public RawParser() {
        super(0, new Result());
    }

    public void setOcrEngineOptions(AbstractOCREngineOptions ocrEngineOptions) {
        this.ocrEngineOptions = ocrEngineOptions;
    }

    @Override
    public void consumeResult(Result result) {
        getResult().rawText = result.rawText;
    }

    @Override
    public void clearResult() {
        getResult().rawText = "";
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        consumeResult(((RawParser) entity).getResult());
    }

    @Override
    public RawParser clone() {
        RawParser copy = new RawParser();
        copy.setOcrEngineOptions(ocrEngineOptions);
        return copy;
    }

    @Override
    protected byte[] serialize() {
        // Settings, including the OCR engine options, are not written, so a parcelled copy comes
        // back without them, unlike the SDK's parser, which serializes its settings.
        return new byte[0];
    }

    @Override
    protected void deserialize(byte[] serialized) {
    }

    @Override
    protected void destruct(long nativeContext) {
    }

    public static final class Result extends Parser.Result {
        private String rawText = "";

        Result() {
            super(0);
        }

        public String getRawText() {
            return rawText;
        }

        @Override
        public Result clone() {
            Result copy = new Result();
            copy.rawText = rawText;
            return copy;
        }

        @Override
        protected byte[] serialize() {
            return rawText.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        protected void deserialize(byte[] serialized) {
            rawText = new String(serialized, StandardCharsets.UTF_8);
        }

        @Override
        protected void destruct(long nativeContext) {
        }
    }
}
