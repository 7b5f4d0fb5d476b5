// Stands in for the native date: day, month and year as created.
package standin.core;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.module.common.date.NativeDate$CppProxy", isInAndroidSdk = false)
public class ShadowNativeDate {
    @Implementation
    protected static NativeDate create(int day, int month, int year) {
        return Handles.create(NativeDate.class, new int[] {day, month, year});
    }

    @Implementation
    protected int native_day(long nativeRef) {
        return Handles.<int[]>state(nativeRef)[0];
    }

    @Implementation
    protected int native_month(long nativeRef) {
        return Handles.<int[]>state(nativeRef)[1];
    }

    @Implementation
    protected int native_year(long nativeRef) {
        return Handles.<int[]>state(nativeRef)[2];
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}
