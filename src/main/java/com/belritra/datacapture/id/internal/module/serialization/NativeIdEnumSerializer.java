/*
 * Converts the two ID layout enums into strings, in the reverse direction of
 * NativeIdEnumDeserializer. Both conversions are static native methods, so the public static
 * methods forward to CppProxy without needing an instance.
 */
package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.id.ui.IdLayoutLineStyle;
import com.belritra.datacapture.id.ui.IdLayoutStyle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class used to serialize enums into strings.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeIdEnumSerializer {

  /**
   * The enum value is passed to native code unchanged, and the string comes back from there.
   */
  public static String idLayoutStyleToString(IdLayoutStyle idLayoutStyle) {
    return CppProxy.idLayoutStyleToString(idLayoutStyle);
  }

  public static String idLayoutLineStyleToString(IdLayoutLineStyle idLayoutLineStyle) {
    return CppProxy.idLayoutLineStyleToString(idLayoutLineStyle);
  }

  /**
   * Has the usual handle and release fields, but the two conversions below are static and never
   * use nativeRef.
   */
  private static final class CppProxy extends NativeIdEnumSerializer
  {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef)
    {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void
    _djinni_private_destroy()
    {
      // The atomic flag means that only the first destroy call, explicit or from finalize, calls
      // nativeDestroy.
      if (!this.destroyed.getAndSet(true))
        nativeDestroy(this.nativeRef);
    }
    protected void finalize() throws Throwable
    {
      _djinni_private_destroy();
      super.finalize();
    }
    public static native String
    idLayoutStyleToString(IdLayoutStyle idLayoutStyle);

    public static native String
    idLayoutLineStyleToString(IdLayoutLineStyle idLayoutLineStyle);

    private native void nativeDestroy(long _nativeRef);
  }
}
