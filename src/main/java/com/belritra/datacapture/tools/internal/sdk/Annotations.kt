package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

/** Marks a member that hands out the native object behind a wrapper. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class NativeImpl

/** Marks a wrapper interface whose members forward to the native class [value]. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyAdapter(val value: KClass<*>)

/** Marks a listener or helper interface that the native class [value] calls back into. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyReversedAdapter(
    val value: KClass<*>,
    val owner: KClass<*> = Any::class,
    val provided: Boolean = false,
)

/** Names the native member (and the property it belongs to) that a wrapper member forwards to. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyFunction(val nativeName: String = "", val property: String = "")

/** Marks a helper function whose result is put in the proxy cache. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyCacheResult

/** Marks a function that converts between a native type and its wrapper. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyConverter

/** Marks an object of converters; [includes] names the factories it builds on. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyConverterFactory(val includes: Array<KClass<*>> = [])

/**
 * The only kind ProxyGetter takes: a value held on the wrapper side with a ProxySetter beside it.
 */
enum class ProxyGetterKind {
    WITH_SETTER,
}

/** Marks a getter of a value held on the wrapper side; [kind] says whether a setter pairs with it. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyGetter(val kind: ProxyGetterKind)

/** Marks the setter that pairs with a [ProxyGetter]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ProxySetter
