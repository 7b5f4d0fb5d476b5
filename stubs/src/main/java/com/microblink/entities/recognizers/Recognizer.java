// Stand-in for the OCR SDK's Recognizer: an Entity that recognizes a document in an image.
package com.microblink.entities.recognizers;

import android.os.Parcel;

import com.microblink.entities.Entity;

public abstract class Recognizer<T extends Recognizer.Result> extends Entity<T> {

    protected Recognizer(long nativeContext, T result) {
        super(nativeContext, result);
    }

    protected Recognizer(long nativeContext, T result, Parcel in) {
        super(nativeContext, result, in);
    }

    public abstract static class Result extends Entity.Result {

        /** How far the engine got with a result: nothing, unsure, a first stage read, or read. */
        public enum State {
            Empty,
            Uncertain,
            StageValid,
            Valid
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /** The state's name as the result's native context holds it; null while nothing was read. */
        private static native String nativeGetResultState(long nativeContext);

        public State getResultState() {
            String state = nativeGetResultState(getNativeContext());
            return state == null ? State.Empty : State.valueOf(state);
        }
    }
}
