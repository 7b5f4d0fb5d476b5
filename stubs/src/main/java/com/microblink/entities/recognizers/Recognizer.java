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

        protected Result(long nativeContext) {
            super(nativeContext);
        }
    }
}
