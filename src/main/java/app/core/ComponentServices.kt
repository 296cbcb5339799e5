package app.core

import kotlin.reflect.KClass

/** One [ComponentKey] per component class, so a component can be asked for by its class. */
private val componentKeys = HashMap<KClass<*>, ComponentKey<*>>()

@Suppress("UNCHECKED_CAST")
fun <T : KeyedHandler<*, *>> componentKey(type: KClass<T>): ComponentKey<T> =
    synchronized(componentKeys) { componentKeys.getOrPut(type) { ComponentKey<T>() } as ComponentKey<T> }

/** The component of the given class, or null when none is registered. */
fun <T : KeyedHandler<*, *>> ComponentProvider2.getService(type: KClass<T>): T? = provide(componentKey(type))
