/*
 * Holds the ID capture settings in a native object that the Java side reaches through a handle.
 * create returns a native-backed instance, and each accessor forwards to a matching native method,
 * so no value is stored in Java fields. There are typed accessors for the per-image-type result
 * flags, the license key, the licensee, the supported documents and the supported sides. There are
 * also name-keyed string, int and bool properties, and a read-only isTextScanningRequired query.
 */
package com.belritra.datacapture.id.internal.module.settings;

import com.belritra.datacapture.id.data.IdDocumentType;
import com.belritra.datacapture.id.data.IdImageType;
import com.belritra.datacapture.id.data.SupportedSides;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The settings for the ID capture native instance.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeIdCaptureSettings {

  public static NativeIdCaptureSettings create() {
    return CppProxy.create();
  }

  /**
   * Each IdImageType is queried separately and has its own flag, which is written by
   * setShouldPassImageTypeToResult.
   */
  public abstract boolean getShouldPassImageTypeToResult(IdImageType imageType);

  public abstract void setShouldPassImageTypeToResult(IdImageType imageType,
                                                      boolean shouldPass);

  public abstract String getLicenseKey();

  public abstract void setLicenseKey(String licenseKey);

  public abstract String getLicensee();

  public abstract void setLicensee(String licensee);

  /**
   * The set comes from a native call, so setSupportedDocuments is the way to change the stored
   * documents.
   */
  public abstract HashSet<IdDocumentType> getSupportedDocuments();

  public abstract void setSupportedDocuments(HashSet<IdDocumentType> supportedDocuments);

  public abstract SupportedSides getSupportedSides();

  public abstract void setSupportedSides(SupportedSides supportedSides);

  /**
   * Properties are looked up by name, and the same name can be used with the string, int and bool
   * accessors below.
   */
  public abstract String getStringProperty(String name);

  public abstract void setStringProperty(String name, String value);

  /**
   * Returns a boxed Integer, so a caller must handle null before unboxing it into an int.
   */
  public abstract Integer getIntProperty(String name);

  /**
   * Takes a primitive int, so null cannot be stored through this setter even though the getter can
   * return null.
   */
  public abstract void setIntProperty(String name, int value);

  /**
   * Like getIntProperty, the result is boxed, so a null Boolean has to be checked before it is
   * used in a condition.
   */
  public abstract Boolean getBoolProperty(String name);

  public abstract void setBoolProperty(String name, boolean value);

  /**
   * The answer comes from the native object on every call, and no Java field holds it.
   */
  public abstract boolean isTextScanningRequired();

  /**
   * Owns one native settings object, and each overridden accessor passes nativeRef to its native
   * counterpart.
   */
  private static final class CppProxy extends NativeIdCaptureSettings
  {
    /**
     * Opaque handle to the native settings object, never zero once constructed.
     */
    private final long nativeRef;
    /**
     * Becomes true on the first destroy call and prevents a second release.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * A zero handle fails construction at once, so later native calls never get zero.
     */
    private CppProxy(long nativeRef)
    {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    /**
     * getAndSet makes the check and the update one atomic step, so if an explicit call and
     * finalize overlap, nativeDestroy runs once.
     */
    public void
    _djinni_private_destroy()
    {
      if (!this.destroyed.getAndSet(true))
        nativeDestroy(this.nativeRef);
    }
    /**
     * Releases the native object when the proxy is collected without an explicit destroy, and does
     * nothing if destroy already ran.
     */
    protected void finalize() throws Throwable
    {
      _djinni_private_destroy();
      super.finalize();
    }

    /**
     * Native factory behind the public create.
     */
    public static native NativeIdCaptureSettings
    create();

    public boolean getShouldPassImageTypeToResult(IdImageType imageType)
    {
      return native_getShouldPassImageTypeToResult(this.nativeRef, imageType);
    }
    private native boolean
    native_getShouldPassImageTypeToResult(long _nativeRef,
                                          IdImageType imageType);

    public void setShouldPassImageTypeToResult(IdImageType imageType,
                                               boolean shouldPass)
    {
      native_setShouldPassImageTypeToResult(this.nativeRef, imageType, shouldPass);
    }
    private native void
    native_setShouldPassImageTypeToResult(long _nativeRef,
                                          IdImageType imageType,
                                          boolean shouldPass);

    public String getLicenseKey()
    {
      return native_getLicenseKey(this.nativeRef);
    }
    private native String native_getLicenseKey(long _nativeRef);

    public void setLicenseKey(String licenseKey)
    {
      native_setLicenseKey(this.nativeRef, licenseKey);
    }
    private native void native_setLicenseKey(long _nativeRef, String licenseKey);

    public String getLicensee()
    {
      return native_getLicensee(this.nativeRef);
    }
    private native String native_getLicensee(long _nativeRef);

    public void setLicensee(String licensee)
    {
      native_setLicensee(this.nativeRef, licensee);
    }
    private native void native_setLicensee(long _nativeRef, String licensee);

    public HashSet<IdDocumentType> getSupportedDocuments()
    {
      return native_getSupportedDocuments(this.nativeRef);
    }
    private native HashSet<IdDocumentType>
    native_getSupportedDocuments(long _nativeRef);

    public void setSupportedDocuments(HashSet<IdDocumentType> supportedDocuments)
    {
      native_setSupportedDocuments(this.nativeRef, supportedDocuments);
    }
    private native void
    native_setSupportedDocuments(long _nativeRef,
                                 HashSet<IdDocumentType> supportedDocuments);

    public SupportedSides getSupportedSides()
    {
      return native_getSupportedSides(this.nativeRef);
    }
    private native SupportedSides native_getSupportedSides(long _nativeRef);

    public void setSupportedSides(SupportedSides supportedSides)
    {
      native_setSupportedSides(this.nativeRef, supportedSides);
    }
    private native void
    native_setSupportedSides(long _nativeRef, SupportedSides supportedSides);

    public String getStringProperty(String name)
    {
      return native_getStringProperty(this.nativeRef, name);
    }
    private native String native_getStringProperty(long _nativeRef, String name);

    public void setStringProperty(String name, String value)
    {
      native_setStringProperty(this.nativeRef, name, value);
    }
    private native void native_setStringProperty(long _nativeRef, String name, String value);

    /**
     * The native Integer is returned without unboxing, so a null result reaches the caller as null
     * instead of throwing here.
     */
    public Integer getIntProperty(String name)
    {
      return native_getIntProperty(this.nativeRef, name);
    }
    private native Integer native_getIntProperty(long _nativeRef, String name);

    public void setIntProperty(String name, int value)
    {
      native_setIntProperty(this.nativeRef, name, value);
    }
    private native void native_setIntProperty(long _nativeRef, String name, int value);

    public Boolean getBoolProperty(String name)
    {
      return native_getBoolProperty(this.nativeRef, name);
    }
    private native Boolean native_getBoolProperty(long _nativeRef, String name);

    public void setBoolProperty(String name, boolean value)
    {
      native_setBoolProperty(this.nativeRef, name, value);
    }
    private native void native_setBoolProperty(long _nativeRef, String name, boolean value);

    public boolean isTextScanningRequired()
    {
      return native_isTextScanningRequired(this.nativeRef);
    }
    private native boolean native_isTextScanningRequired(long _nativeRef);

    /**
     * Frees the native settings object, and in this class it is reached only from
     * _djinni_private_destroy.
     */
    private native void nativeDestroy(long _nativeRef);
  }
}
