package com.belritra.datacapture.tools.internal.sdk

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * Maps objects crossing the native boundary to the objects on the other side: an entry is found by
 * the kind of object ([type]), an optional [owner] and the key object itself. Keys and values are
 * held weakly, so an entry lasts only while something else holds its value.
 */
class ProxyCache {

    /**
     * A data class, so slots with the same type and equal owners are one key; a null owner is a
     * slot of its own.
     */
    private data class Slot(val type: KClass<*>, val owner: Any?)

    /**
     * WeakHashMap compares keys with equals, not identity, so equal key objects share one slot
     * map.
     */
    private val entries = WeakHashMap<Any, HashMap<Slot, WeakReference<Any>>>()

    /**
     * Null when the key has no entry, the slot is missing, or the value has been collected.
     */
    private fun find(type: KClass<*>, owner: Any?, key: Any): Any? = entries[key]?.get(Slot(type, owner))?.get()

    /** Returns the cached value, or caches and returns what [create] makes. */
    @Synchronized
    fun <T : Any> getOrPut(type: KClass<*>, owner: Any?, key: Any, create: () -> T): T {
        /**
         * create runs under the lock. The lock is re-entrant, so create may use this cache from
         * the same thread.
         */
        @Suppress("UNCHECKED_CAST")
        return (find(type, owner, key) ?: create().also { put(type, owner, key, it) }) as T
    }

    /** Returns the cached value; the entry must have been put before. */
    @Synchronized
    fun <T> require(type: KClass<*>, owner: Any?, key: Any): T {
        val value = find(type, owner, key)
            ?: throw IllegalStateException("No ${type.simpleName} cached for $key")
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Synchronized
    fun put(type: KClass<*>, owner: Any?, key: Any, value: Any) {
        // Replaces any value already in this slot.
        entries.getOrPut(key) { HashMap() }[Slot(type, owner)] = WeakReference(value)
    }

    /** Returns the key under which [value] is cached for [type]; the entry must exist. */
    @Synchronized
    fun requireByValue(type: KClass<*>, value: Any): Any {
        // Scans every entry. If a value is cached under several keys, the one returned follows
        // WeakHashMap's iteration order.
        return entries.entries.firstOrNull { (_, slots) -> slots.any { it.key.type == type && it.value.get() === value } }?.key
            ?: throw IllegalStateException("No ${type.simpleName} cached with value $value")
    }
}

/** The cache that every wrapper uses unless it is given another. */
val globalProxyCache = ProxyCache()
