package com.belritra.datacapture.core.internal.sdk.init

import com.belritra.datacapture.id.internal.sdk.init.IdLibraryLoaderContentProvider
import com.belritra.datacapture.text.internal.sdk.init.TextLibraryLoaderContentProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryLoaderProviderTest {

    @Test
    fun providersStartAndLoadTheirLibraries() {
        val id = Robolectric.setupContentProvider(IdLibraryLoaderContentProvider::class.java)
        val text = Robolectric.setupContentProvider(TextLibraryLoaderContentProvider::class.java)
        assertTrue(id.onCreate())
        assertTrue(text.onCreate())
    }
}
