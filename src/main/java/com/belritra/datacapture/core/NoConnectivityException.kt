package com.belritra.datacapture.core

import java.io.IOException

/** A request was refused because the device has no network connection. */
internal class NoConnectivityException : IOException("No network connection")
