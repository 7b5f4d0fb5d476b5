// Stands in for the native ID enum serializer: the enum value to its JSON name.
package standin.id;

import com.belritra.datacapture.id.ui.IdLayoutLineStyle;
import com.belritra.datacapture.id.ui.IdLayoutStyle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.id.internal.module.serialization.NativeIdEnumSerializer$CppProxy", isInAndroidSdk = false)
public class ShadowNativeIdEnumSerializer {
    @Implementation
    protected static String idLayoutStyleToString(IdLayoutStyle idLayoutStyle) {
        return EnumNames.toJson(idLayoutStyle);
    }

    @Implementation
    protected static String idLayoutLineStyleToString(IdLayoutLineStyle idLayoutLineStyle) {
        return EnumNames.toJson(idLayoutLineStyle);
    }
}
