/*
 * On provider creation, loads the ID native libraries if a context exists, and reports success
 * even without one.
 */
package com.belritra.datacapture.id.internal.sdk.init

import com.belritra.datacapture.core.internal.sdk.init.EmptyContentProvider

class IdLibraryLoaderContentProvider : EmptyContentProvider() {

    override fun onCreate(): Boolean {
        val ctx = context ?: return true
        IdLibraryLoader.ensureInitialized(ctx)
        return true
    }
}
