/*
 * A content provider that loads the text native libraries when it is created and a context is
 * available, and always reports success.
 */
package com.belritra.datacapture.text.internal.sdk.init

import com.belritra.datacapture.core.internal.sdk.init.EmptyContentProvider

class TextLibraryLoaderContentProvider : EmptyContentProvider() {

    override fun onCreate(): Boolean {
        context?.let {
            TextLibraryLoader.ensureInitialized(it)
        }
        return true
    }

}
