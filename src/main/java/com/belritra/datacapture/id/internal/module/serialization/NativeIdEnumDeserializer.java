/*
 * Converts JSON strings into the two ID layout enums, IdLayoutStyle and IdLayoutLineStyle. The
 * conversions are static native methods, so the public static methods forward to CppProxy without
 * any instance or handle.
 */
package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.id.ui.IdLayoutLineStyle;
import com.belritra.datacapture.id.ui.IdLayoutStyle;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("JniMissingFunction")
public abstract class NativeIdEnumDeserializer {

  /**
   * The string is passed unchanged, and what an unrecognised string yields is decided in native
   * code.
   */
  public static IdLayoutStyle idLayoutStyleFromJsonString(String jsonString) {
    return CppProxy.idLayoutStyleFromJsonString(jsonString);
  }

  public static IdLayoutLineStyle idLayoutLineStyleFromJsonString(String jsonString) {
    return CppProxy.idLayoutLineStyleFromJsonString(jsonString);
  }

  /**
   * Keeps the same handle and single-release scheme as the other native-backed classes, but both
   * conversions are static and never read nativeRef.
   */
  private static final class CppProxy extends NativeIdEnumDeserializer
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
      // getAndSet lets only the first destroy call, explicit or from finalize, release the handle.
      if (!this.destroyed.getAndSet(true))
        nativeDestroy(this.nativeRef);
    }
    protected void finalize() throws Throwable
    {
      _djinni_private_destroy();
      super.finalize();
    }
    public static native IdLayoutStyle
    idLayoutStyleFromJsonString(String jsonString);

    public static native IdLayoutLineStyle
    idLayoutLineStyleFromJsonString(String jsonString);

    private native void nativeDestroy(long _nativeRef);
  }
}
