// Stand-in for React Native's Arguments: makes the bridge's maps, here plain Java maps instead of
// ones held by React Native's native runtime.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps here are plain insertion-ordered Java maps, so getInt or getDouble on a missing key fails
 * with a NullPointerException, where React Native throws NoSuchKeyException.
 */
public class Arguments {

    public static WritableMap createMap() {
        return new JavaMap();
    }

    private static final class JavaMap implements WritableMap {
        private final Map<String, Object> values = new LinkedHashMap<>();

        @Override public void putBoolean(String key, boolean value) { values.put(key, value); }

        @Override public void putDouble(String key, double value) { values.put(key, value); }

        @Override public void putInt(String key, int value) { values.put(key, value); }

        @Override public void putString(String key, String value) { values.put(key, value); }

        @Override public void putMap(String key, ReadableMap value) { values.put(key, value); }

        @Override public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

        @Override public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

        @Override public String getString(String name) { return (String) values.get(name); }

        @Override public ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }
    }
}
