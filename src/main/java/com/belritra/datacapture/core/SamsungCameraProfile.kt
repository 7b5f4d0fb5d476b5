package com.belritra.datacapture.core

/**
 * Base of the Samsung profiles: the generic camera setup, plus a flag for models that need
 * special handling.
 */
internal open class SamsungCameraProfile : GenericCameraProfile() {
    /**
     * False by default; a model profile overrides it to get special handling.
     */
    open fun isSpecialCase(): Boolean = false
}
