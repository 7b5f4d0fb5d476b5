/*
 * Defines a Java handle to a captured ID record whose data lives in native memory. The abstract
 * class lists the readable person and document fields and the per-format results that can be
 * attached. Its private CppProxy subclass forwards every call through a JNI native method, passing
 * its stored nativeRef. Callers get an instance from create or createFromJsonValue, read or set
 * values, and may serialize the record with toJson. The native object is released once, by an
 * explicit _djinni_private_destroy call or by the finalizer, guarded by an AtomicBoolean; beyond
 * that, no call order is enforced in Java.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.id.data.CapturedResultType;
import com.belritra.datacapture.id.data.DocumentType;
import com.belritra.datacapture.id.data.IdImageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeCapturedId {
    /**
     * Delegates to the proxy's static native factory, so the returned object is a CppProxy bound
     * to a new native record; the abstract class itself keeps no fields.
     */
    public static NativeCapturedId create() {
        return CppProxy.create();
    }

    /**
     * Builds the record from an already parsed NativeJsonValue rather than from text; toJson below
     * goes the other way but yields a String, not a NativeJsonValue.
     */
    public static NativeCapturedId createFromJsonValue(NativeJsonValue nativeJsonValue) {
        return CppProxy.createFromJsonValue(nativeJsonValue);
    }

    /**
     * Lists the result types the native record reports; each call crosses the JNI boundary, so a
     * caller that reads it several times can keep the returned list instead of calling again.
     */
    public abstract ArrayList<CapturedResultType> getCapturedResultTypes();

    /**
     * Pairs with setLocation further down; both pass a Quadrilateral across the native boundary.
     */
    public abstract Quadrilateral getLocation();

    /**
     * The person and document fields from here through getDateOfIssue have no setter in this
     * class, so their values can only be filled on the native side, for example through
     * createFromJsonValue.
     */
    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract String getFullName();

    public abstract String getSex();

    /**
     * Dates come back as NativeDate, the core module's date type, not as a java.util or java.time
     * value.
     */
    public abstract NativeDate getDateOfBirth();

    public abstract String getNationality();

    public abstract String getAddress();

    public abstract DocumentType getDocumentType();

    public abstract String getIssuingCountry();

    /**
     * Kept alongside getIssuingCountry as a separate native field; nothing in this class derives
     * one from the other.
     */
    public abstract String getIssuingCountryIso();

    public abstract String getDocumentNumber();

    public abstract NativeDate getDateOfExpiry();

    public abstract NativeDate getDateOfIssue();

    /**
     * Maps each IdImageType to raw image bytes, the same shape that setNameImageMap accepts.
     */
    public abstract HashMap<IdImageType, byte[]> getNameImageMap();

    /**
     * The getters from here to getUsUniformedServicesBarcodeResult each return one format's result
     * object and pair with a setter below; this one is named getAamvaBarcode while its setter is
     * setAamvaBarcodeResult.
     */
    public abstract NativeAamvaBarcodeResult getAamvaBarcode();

    public abstract NativeArgentinaIdBarcodeResult getArgentinaIdBarcodeResult();

    public abstract NativeColombiaDlBarcodeResult getColombiaDlBarcodeResult();

    public abstract NativeColombiaIdBarcodeResult getColombiaIdBarcodeResult();

    public abstract NativeMrzResult getMrzResult();

    public abstract NativeSouthAfricaDlBarcodeResult getSouthAfricaDlBarcodeResult();

    public abstract NativeSouthAfricaIdBarcodeResult getSouthAfricaIdBarcodeResult();

    public abstract NativeVizResult getVizResult();

    public abstract NativeUsUniformedServicesBarcodeResult getUsUniformedServicesBarcodeResult();

    /**
     * Setters attach a decoded result, a location or an image map to the native record; the Java
     * side does not check the order in which they are called.
     */
    public abstract void setVizResult(NativeVizResult result);

    public abstract void setMrzResult(NativeMrzResult result);

    public abstract void setLocation(Quadrilateral quadrilateral);

    public abstract void setNameImageMap(HashMap<IdImageType, byte[]> hashMap);

    public abstract void setAamvaBarcodeResult(NativeAamvaBarcodeResult result);

    public abstract void setArgentinaIdBarcodeResult(NativeArgentinaIdBarcodeResult result);

    public abstract void setColombiaDlBarcodeResult(NativeColombiaDlBarcodeResult result);

    public abstract void setColombiaIdBarcodeResult(NativeColombiaIdBarcodeResult result);

    public abstract void setSouthAfricaDlBarcodeResult(NativeSouthAfricaDlBarcodeResult result);

    public abstract void setSouthAfricaIdBarcodeResult(NativeSouthAfricaIdBarcodeResult result);

    public abstract void setUsUniformedServicesBarcodeResult(NativeUsUniformedServicesBarcodeResult result);

    /**
     * Returns the native record's JSON form as a String, computed by the native side.
     */
    public abstract String toJson();

    /**
     * The only concrete subclass: it wraps a native handle and implements each abstract method as
     * a one-line call into a private native method that receives the handle.
     */
    private static final class CppProxy extends NativeCapturedId
    {
        /**
         * Handle to the native record; it is final, checked non-zero at construction, and passed
         * as the first argument to every native_ method.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first destroy request, so the native object is
         * torn down at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Instances come from the native factories, since the constructor is private and never
         * called from Java in this class.
         */
        private CppProxy(long nativeRef)
        {
            // Rejecting a zero handle means no proxy ever holds one; the failure surfaces as an
            // unchecked RuntimeException.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Native teardown for the handle; it is invoked only from _djinni_private_destroy, which
         * guards it.
         */
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value atomically: the first caller sees false and
            // gets do_destroy true, while any later caller, such as the finalizer after an
            // explicit call or a racing thread, sees true and skips nativeDestroy.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        /**
         * Runs when the garbage collector finalizes the proxy, so the native record is torn down
         * even if nobody called _djinni_private_destroy; the flag makes an earlier explicit call
         * harmless here.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * These static native factories back create and createFromJsonValue in the outer class.
         */
        public static native NativeCapturedId create();

        public static native NativeCapturedId createFromJsonValue(NativeJsonValue nativeJsonValue);

        @Override
        public ArrayList<CapturedResultType> getCapturedResultTypes()
        {
            // Every override below follows this shape: it passes this.nativeRef to the matching
            // native_ method and returns that method's result unchanged.
            return native_getCapturedResultTypes(this.nativeRef);
        }
        private native ArrayList<CapturedResultType> native_getCapturedResultTypes(long nativeRef);

        @Override
        public Quadrilateral getLocation()
        {
            return native_getLocation(this.nativeRef);
        }
        private native Quadrilateral native_getLocation(long nativeRef);

        @Override
        public String getFirstName()
        {
            return native_getFirstName(this.nativeRef);
        }
        private native String native_getFirstName(long nativeRef);

        @Override
        public String getLastName()
        {
            return native_getLastName(this.nativeRef);
        }
        private native String native_getLastName(long nativeRef);

        @Override
        public String getFullName()
        {
            return native_getFullName(this.nativeRef);
        }
        private native String native_getFullName(long nativeRef);

        @Override
        public String getSex()
        {
            return native_getSex(this.nativeRef);
        }
        private native String native_getSex(long nativeRef);

        @Override
        public NativeDate getDateOfBirth()
        {
            return native_getDateOfBirth(this.nativeRef);
        }
        private native NativeDate native_getDateOfBirth(long nativeRef);

        @Override
        public String getNationality()
        {
            return native_getNationality(this.nativeRef);
        }
        private native String native_getNationality(long nativeRef);

        @Override
        public String getAddress()
        {
            return native_getAddress(this.nativeRef);
        }
        private native String native_getAddress(long nativeRef);

        @Override
        public DocumentType getDocumentType()
        {
            return native_getDocumentType(this.nativeRef);
        }
        private native DocumentType native_getDocumentType(long nativeRef);

        @Override
        public String getIssuingCountry()
        {
            return native_getIssuingCountry(this.nativeRef);
        }
        private native String native_getIssuingCountry(long nativeRef);

        @Override
        public String getIssuingCountryIso()
        {
            return native_getIssuingCountryIso(this.nativeRef);
        }
        private native String native_getIssuingCountryIso(long nativeRef);

        @Override
        public String getDocumentNumber()
        {
            return native_getDocumentNumber(this.nativeRef);
        }
        private native String native_getDocumentNumber(long nativeRef);

        @Override
        public NativeDate getDateOfExpiry()
        {
            return native_getDateOfExpiry(this.nativeRef);
        }
        private native NativeDate native_getDateOfExpiry(long nativeRef);

        @Override
        public NativeDate getDateOfIssue()
        {
            return native_getDateOfIssue(this.nativeRef);
        }
        private native NativeDate native_getDateOfIssue(long nativeRef);

        @Override
        public HashMap<IdImageType, byte[]> getNameImageMap()
        {
            return native_getNameImageMap(this.nativeRef);
        }
        private native HashMap<IdImageType, byte[]> native_getNameImageMap(long nativeRef);

        @Override
        public NativeAamvaBarcodeResult getAamvaBarcode()
        {
            // Returns the AAMVA result object held by the native record; its setter is
            // setAamvaBarcodeResult in the setter block.
            return native_getAamvaBarcode(this.nativeRef);
        }
        private native NativeAamvaBarcodeResult native_getAamvaBarcode(long nativeRef);

        @Override
        public NativeArgentinaIdBarcodeResult getArgentinaIdBarcodeResult()
        {
            return native_getArgentinaIdBarcodeResult(this.nativeRef);
        }
        private native NativeArgentinaIdBarcodeResult native_getArgentinaIdBarcodeResult(long nativeRef);

        @Override
        public NativeColombiaDlBarcodeResult getColombiaDlBarcodeResult()
        {
            return native_getColombiaDlBarcodeResult(this.nativeRef);
        }
        private native NativeColombiaDlBarcodeResult native_getColombiaDlBarcodeResult(long nativeRef);

        @Override
        public NativeColombiaIdBarcodeResult getColombiaIdBarcodeResult()
        {
            return native_getColombiaIdBarcodeResult(this.nativeRef);
        }
        private native NativeColombiaIdBarcodeResult native_getColombiaIdBarcodeResult(long nativeRef);

        @Override
        public NativeMrzResult getMrzResult()
        {
            return native_getMrzResult(this.nativeRef);
        }
        private native NativeMrzResult native_getMrzResult(long nativeRef);

        @Override
        public NativeSouthAfricaDlBarcodeResult getSouthAfricaDlBarcodeResult()
        {
            return native_getSouthAfricaDlBarcodeResult(this.nativeRef);
        }
        private native NativeSouthAfricaDlBarcodeResult native_getSouthAfricaDlBarcodeResult(long nativeRef);

        @Override
        public NativeSouthAfricaIdBarcodeResult getSouthAfricaIdBarcodeResult()
        {
            return native_getSouthAfricaIdBarcodeResult(this.nativeRef);
        }
        private native NativeSouthAfricaIdBarcodeResult native_getSouthAfricaIdBarcodeResult(long nativeRef);

        @Override
        public NativeVizResult getVizResult()
        {
            return native_getVizResult(this.nativeRef);
        }
        private native NativeVizResult native_getVizResult(long nativeRef);

        @Override
        public NativeUsUniformedServicesBarcodeResult getUsUniformedServicesBarcodeResult()
        {
            return native_getUsUniformedServicesBarcodeResult(this.nativeRef);
        }
        private native NativeUsUniformedServicesBarcodeResult native_getUsUniformedServicesBarcodeResult(long nativeRef);

        @Override
        public void setLocation(Quadrilateral quadrilateral)
        {
            // Setters follow the same pattern as the getters, passing the handle plus the
            // argument, and return void, so a native failure is not reported through a return
            // value.
            native_setLocation(this.nativeRef, quadrilateral);
        }
        private native void native_setLocation(long nativeRef, Quadrilateral quadrilateral);

        @Override
        public void setNameImageMap(HashMap<IdImageType, byte[]> hashMap)
        {
            // The whole map is passed in one call; this class has no way to set a single image
            // entry.
            native_setNameImageMap(this.nativeRef, hashMap);
        }
        private native void native_setNameImageMap(long nativeRef, HashMap<IdImageType, byte[]> hashMap);

        @Override
        public void setAamvaBarcodeResult(NativeAamvaBarcodeResult result)
        {
            native_setAamvaBarcodeResult(this.nativeRef, result);
        }
        private native void native_setAamvaBarcodeResult(long nativeRef, NativeAamvaBarcodeResult result);

        @Override
        public void setArgentinaIdBarcodeResult(NativeArgentinaIdBarcodeResult result)
        {
            native_setArgentinaIdBarcodeResult(this.nativeRef, result);
        }
        private native void native_setArgentinaIdBarcodeResult(long nativeRef, NativeArgentinaIdBarcodeResult result);

        @Override
        public void setColombiaDlBarcodeResult(NativeColombiaDlBarcodeResult result)
        {
            native_setColombiaDlBarcodeResult(this.nativeRef, result);
        }
        private native void native_setColombiaDlBarcodeResult(long nativeRef, NativeColombiaDlBarcodeResult result);

        @Override
        public void setColombiaIdBarcodeResult(NativeColombiaIdBarcodeResult result)
        {
            native_setColombiaIdBarcodeResult(this.nativeRef, result);
        }
        private native void native_setColombiaIdBarcodeResult(long nativeRef, NativeColombiaIdBarcodeResult result);

        @Override
        public void setMrzResult(NativeMrzResult result)
        {
            native_setMrzResult(this.nativeRef, result);
        }
        private native void native_setMrzResult(long nativeRef, NativeMrzResult result);

        @Override
        public void setSouthAfricaDlBarcodeResult(NativeSouthAfricaDlBarcodeResult result)
        {
            native_setSouthAfricaDlBarcodeResult(this.nativeRef, result);
        }
        private native void native_setSouthAfricaDlBarcodeResult(long nativeRef, NativeSouthAfricaDlBarcodeResult result);

        @Override
        public void setSouthAfricaIdBarcodeResult(NativeSouthAfricaIdBarcodeResult result)
        {
            native_setSouthAfricaIdBarcodeResult(this.nativeRef, result);
        }
        private native void native_setSouthAfricaIdBarcodeResult(long nativeRef, NativeSouthAfricaIdBarcodeResult result);

        @Override
        public void setUsUniformedServicesBarcodeResult(NativeUsUniformedServicesBarcodeResult result)
        {
            native_setUsUniformedServicesBarcodeResult(this.nativeRef, result);
        }
        private native void native_setUsUniformedServicesBarcodeResult(long nativeRef, NativeUsUniformedServicesBarcodeResult result);

        @Override
        public void setVizResult(NativeVizResult result)
        {
            native_setVizResult(this.nativeRef, result);
        }
        private native void native_setVizResult(long nativeRef, NativeVizResult result);

        @Override
        public String toJson()
        {
            // The JSON text is produced in native code; no formatting or escaping happens in Java.
            return native_toJson(this.nativeRef);
        }
        private native String native_toJson(long nativeRef);
    }
}
