package com.belritra.datacapture.core.internal.module.https;

/**
 * Life of an HTTPS task: ACTIVE until it completes or is cancelled.
 */
public enum NativeHttpsTaskState {
    /**
     * A task from OkHttpsSession is already running when it is created.
     */
    ACTIVE,
    CANCELLED,
    COMPLETED;
}
