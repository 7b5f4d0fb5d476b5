package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

/**
 * Maps objects crossing the native boundary to the objects on the other side: an entry is found by
 * the kind of object ([type]), an optional [owner] and the key object itself.
 */
class ProxyCache {

    private data class Key(val type: KClass<*>, val owner: Any?, val key: Any)

    private val entries = HashMap<Key, Any>()

    /** Returns the cached value, or caches and returns what [create] makes. */
    @Synchronized
    fun <T : Any> getOrPut(type: KClass<*>, owner: Any?, key: Any, create: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        return entries.getOrPut(Key(type, owner, key)) { create() } as T
    }

    /** Returns the cached value; the entry must have been put before. */
    @Synchronized
    fun <T> require(type: KClass<*>, owner: Any?, key: Any): T {
        val value = entries[Key(type, owner, key)]
            ?: throw IllegalStateException("No ${type.simpleName} cached for $key")
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Synchronized
    fun put(type: KClass<*>, owner: Any?, key: Any, value: Any) {
        entries[Key(type, owner, key)] = value
    }

    /** Returns the key under which [value] is cached for [type]; the entry must exist. */
    @Synchronized
    fun requireByValue(type: KClass<*>, value: Any): Any {
        return entries.entries.firstOrNull { it.key.type == type && it.value === value }?.key?.key
            ?: throw IllegalStateException("No ${type.simpleName} cached with value $value")
    }
}

/** The cache that every wrapper uses unless it is given another. */
val globalProxyCache = ProxyCache()
