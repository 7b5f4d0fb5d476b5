package com.belritra.datacapture.core.internal.sdk.init

import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import com.belritra.datacapture.id.internal.sdk.init.IdLibraryLoaderContentProvider
import com.belritra.datacapture.text.internal.sdk.init.TextLibraryLoaderContentProvider
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.bytecode.Interceptor
import org.robolectric.internal.bytecode.MethodRef
import org.robolectric.internal.bytecode.MethodSignature
import org.robolectric.util.Function

/**
 * Every class loader in the JVM sees the same system properties, so the interceptor and the
 * sandboxed test share this record.
 */
private const val LOADED = "test.loadedLibraries"

/**
 * Robolectric, where the device's System.loadLibrary and System.load note each library they are asked
 * for, in order. Intercepting one more method than the other tests gives these tests a sandbox of
 * their own, where no library has been loaded yet.
 */
class LoadRecordingRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * The recorder is added to Robolectric's own interceptors and does not replace them.
     */
    override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + LoadRecorder()

    class LoadRecorder :
        Interceptor(MethodRef("java.lang.System", "loadLibrary"), MethodRef("java.lang.System", "load")) {
        // Records the first argument, the library name, in place of loading it, so nothing native
        // is loaded.
        override fun handle(signature: MethodSignature) = Function<Any?, Any?> { _, _, params -> load(params[0] as String) }

        // Rewritten call sites bind to this handle, so the lookup must find load with the call's
        // exact type, (String) to void.
        override fun getMethodHandle(methodName: String, type: MethodType): MethodHandle =
            MethodHandles.lookup().findStatic(LoadRecorder::class.java, "load", type)

        companion object {
            /** In a system property, which the sandboxed test reads. */
            @JvmStatic
            fun load(library: String) {
                // Each name is appended with a trailing space to keep the order. The test splits
                // on spaces, so a name must not contain one.
                System.setProperty(LOADED, System.getProperty(LOADED, "") + "$library ")
            }
        }
    }
}

@RunWith(LoadRecordingRunner::class)
class LibraryLoaderProviderTest {

    @Test
    fun theAppsStartLoadsEachLibraryOnceCoreFirstAndSetsTheApplicationContext() {
        Robolectric.setupContentProvider(IdLibraryLoaderContentProvider::class.java)
        Robolectric.setupContentProvider(TextLibraryLoaderContentProvider::class.java)
        // Setting up the ID provider a second time must load nothing new.
        Robolectric.setupContentProvider(IdLibraryLoaderContentProvider::class.java)

        // The framework loads its own libraries too.
        val loaded = System.getProperty(LOADED).split(" ").filter { it.startsWith("sdc-") }
        // Each library is loaded once, core first, although two providers both ask for the shared
        // ones.
        assertEquals(listOf("sdc-core", "sdc-id", "sdc-idtext", "sdc-text"), loaded)
        assertSame(RuntimeEnvironment.getApplication(), AppAndroidEnvironment.applicationContext)
    }
}
