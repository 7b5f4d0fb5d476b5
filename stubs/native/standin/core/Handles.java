// Stands in for the native side's object table: the handles (nativeRef) that djinni proxies carry
// and the state behind each. Shared by every +c stand-in.
package standin.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Handles {
    private static final AtomicLong next = new AtomicLong(1);
    private static final Map<Long, Object> states = new ConcurrentHashMap<>();

    private Handles() {
    }

    /** Makes a new native object of the +c class {@code type} holding {@code state}. */
    public static <T> T create(Class<T> type, Object state) {
        long handle = next.getAndIncrement();
        states.put(handle, state);
        try {
            Class<?> proxy = Class.forName(type.getName() + "$CppProxy", true, type.getClassLoader());
            Constructor<?> constructor = proxy.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            return type.cast(constructor.newInstance(handle));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + type.getName(), e);
        }
    }

    /** The state behind a handle, as a shadow's native_* method gets it. */
    @SuppressWarnings("unchecked")
    public static <S> S state(long handle) {
        Object state = states.get(handle);
        if (state == null) {
            throw new IllegalStateException("No native object " + handle);
        }
        return (S) state;
    }

    /** The state behind a +c proxy object (or null for null). */
    public static <S> S stateOf(Object proxy) {
        return proxy == null ? null : state(handleOf(proxy));
    }

    public static long handleOf(Object proxy) {
        try {
            Field field = proxy.getClass().getDeclaredField("nativeRef");
            field.setAccessible(true);
            return field.getLong(proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(proxy + " is not a native proxy", e);
        }
    }

    /** What nativeDestroy does. */
    public static void release(long handle) {
        states.remove(handle);
    }
}
