// Stand-in for the OCR SDK's Parser: an Entity that extracts a value from recognized text.
package com.microblink.entities.parsers;

import android.os.Parcel;

import com.microblink.entities.Entity;

public abstract class Parser<T extends Parser.Result> extends Entity<T> {

    protected Parser(long nativeContext, T result) {
        super(nativeContext, result);
    }

    protected Parser(long nativeContext, T result, Parcel in) {
        super(nativeContext, result, in);
    }

    public abstract void consumeResult(T result);

    public abstract void clearResult();

    public abstract static class Result extends Entity.Result {

        protected Result(long nativeContext) {
            super(nativeContext);
        }
    }
}
