// Stand-in for the OCR SDK's LoggingSettings.
package com.microblink.util;

public final class LoggingSettings {

    private static volatile boolean loggingEnabled = true;

    private LoggingSettings() {}

    public static void disableMicroblinkLogging() {
        loggingEnabled = false;
    }
}
