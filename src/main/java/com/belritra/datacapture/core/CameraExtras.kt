package com.belritra.datacapture.core

/**
 * Extra per-device camera settings; the profiles here add none.
 */
internal class CameraExtras
