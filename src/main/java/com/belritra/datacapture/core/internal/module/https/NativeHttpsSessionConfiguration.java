package com.belritra.datacapture.core.internal.module.https;

/**
 * Settings of an HTTPS session.
 */
public final class NativeHttpsSessionConfiguration {
    /**
     * False keeps requests off cellular connections; OkHttpsSession passes it to its connectivity
     * interceptor.
     */
    final boolean allowCellular;

    public NativeHttpsSessionConfiguration(boolean allowCellular) {
        this.allowCellular = allowCellular;
    }

    /** Whether requests may go out over a cellular connection. */
    public boolean getAllowCellular() {
        return allowCellular;
    }

    @Override
    public String toString() {
        return "NativeHttpsSessionConfiguration{" + "allowCellular=" + allowCellular + "}";
    }
}
