package com.belritra.datacapture.core

import java.io.IOException

/** A request was refused because it would go over cellular, which the session does not allow. */
internal class CellularRestrictedException : IOException("Cellular data is not allowed")
