package com.belritra.datacapture.core

/**
 * Base of the profiles that only name a model pattern and keep the generic camera setup.
 */
internal open class PatternCameraProfile : GenericCameraProfile()
