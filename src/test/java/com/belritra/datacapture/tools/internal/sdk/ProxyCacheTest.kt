/*
 * Checks ProxyCache, which keeps one wrapper per type, optional owner and native object. getOrPut
 * creates a wrapper only once, require finds what was stored, each part of the key keeps entries
 * apart, and requireByValue leads from a wrapper back to its native object.
 */
package com.belritra.datacapture.tools.internal.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ProxyCacheTest {

    /**
     * JUnit builds a new instance for each test, so every test starts with an empty cache.
     */
    private val cache = ProxyCache()
    private val native = Any()

    @Test
    fun getOrPutCreatesOnceAndRequireFindsIt() {
        var created = 0
        val first = cache.getOrPut(String::class, null, native) { created++; "wrapper" }
        // The key already holds "wrapper", so this factory must not run and created stays at 1.
        val second = cache.getOrPut(String::class, null, native) { created++; "other" }
        val required: String = cache.require(String::class, null, native)

        assertEquals(1, created)
        assertSame(first, second)
        assertSame(first, required)
    }

    @Test
    fun entriesAreSeparateByTypeAndOwner() {
        cache.put(String::class, null, native, "no owner")
        cache.put(String::class, "owner", native, "owned")
        cache.put(Int::class, null, native, 1)

        assertEquals("no owner", cache.require(String::class, null, native))
        assertEquals("owned", cache.require(String::class, "owner", native))
        assertEquals(1, cache.require(Int::class, null, native))
    }

    @Test(expected = IllegalStateException::class)
    fun requireRefusesWhatWasNeverPut() {
        cache.put(String::class, null, native, "wrapper")
        // A different native object with the same type and owner is a different key, so the lookup
        // finds nothing.
        cache.require<Any>(String::class, null, Any())
    }

    @Test
    fun requireByValueGivesTheKey() {
        val helper = Any()
        val adapter = Any()
        cache.put(String::class, null, helper, adapter)

        assertSame(helper, cache.requireByValue(String::class, adapter))
    }

    @Test(expected = IllegalStateException::class)
    fun requireByValueRefusesAValueOfAnotherType() {
        val adapter = Any()
        cache.put(String::class, null, Any(), adapter)
        // The adapter was stored under String, so asking for it under Int is refused.
        cache.requireByValue(Int::class, adapter)
    }
}
