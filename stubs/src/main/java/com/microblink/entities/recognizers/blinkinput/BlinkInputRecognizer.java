// Stand-in for the OCR SDK's BlinkInputRecognizer: a recognizer that runs the given processors on
// the whole image. It holds them only; the engine stand-in recognizes nothing.
package com.microblink.entities.recognizers.blinkinput;

import com.microblink.entities.Entity;
import com.microblink.entities.processors.Processor;
import com.microblink.entities.recognizers.Recognizer;

public class BlinkInputRecognizer extends Recognizer<BlinkInputRecognizer.Result> {

    private final Processor[] processors;

    public BlinkInputRecognizer(Processor... processors) {
        super(0, new Result());
        this.processors = processors;
    }

    /**
     * The stub ignores the given entity and leaves this result unchanged, while the SDK copies the
     * given recognizer's result into this one.
     */
    @Override
    public void consumeResultFrom(Entity entity) {
    }

    @Override
    public BlinkInputRecognizer clone() {
        return new BlinkInputRecognizer(processors);
    }

    @Override
    protected byte[] serialize() {
        return new byte[0];
    }

    @Override
    protected void deserialize(byte[] serialized) {
    }

    @Override
    protected void destruct(long nativeContext) {
    }

    public static final class Result extends Recognizer.Result {
        Result() {
            super(0);
        }

        @Override
        public Result clone() {
            return new Result();
        }

        @Override
        protected byte[] serialize() {
            return new byte[0];
        }

        @Override
        protected void deserialize(byte[] serialized) {
        }

        @Override
        protected void destruct(long nativeContext) {
        }
    }
}
