package com.belritra.datacapture.id.ui;

/**
 * The document layout the overlay frames: chosen from what is captured (AUTO), a fixed MRZ or VIZ
 * layout, or no layout at all.
 */
public enum IdLayout {
    /**
     * TD1, TD2, TD3 and MRV are the machine-readable zone formats.
     */
    TD1,
    TD2,
    TD3,
    MRV,
    VIZ,
    PDF417,
    AUTO,
    NONE,
}
