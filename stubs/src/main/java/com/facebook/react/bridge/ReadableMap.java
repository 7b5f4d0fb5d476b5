// Stand-in for React Native's ReadableMap: a string-keyed map read on the Java side of the bridge.
package com.facebook.react.bridge;

public interface ReadableMap {
    double getDouble(String name);

    int getInt(String name);

    String getString(String name);

    ReadableMap getMap(String name);
}
