/*
 * Builds a Koin module when the object initializes. It runs ModuleDeclaration on a fresh Module,
 * which registers DateTimeFactory in the root scope as the factory-lifetime definition of
 * DateTimeProvider. The finished module is then exposed as dateTimeModule.
 */
package com.brinetia.mixlistload.libraries.datetime.di

import org.koin.core.definition.BeanDefinition
import unnamed.BuilderFactory
import unnamed.DateTimeProvider
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.InstanceRegistry
import org.koin.core.module.Module
import kotlin.jvm.internal.Reflection
import org.koin.core.registry.ScopeRegistry
import unnamed.ServiceLifetime
import kotlin.Unit
object DateTimeModule {

    /**
     * [Module] for [DateTimeProvider].
     */
    val dateTimeModule: Module

    init {
        val module = Module(false)
        ModuleDeclaration.invoke(module)
        dateTimeModule = module
    }

    /**
     * Declares the [DateTimeProvider] factory on the given [Module].
     */
    internal object ModuleDeclaration : Lambda<Unit>(1), Function1<Module, Unit> {

        override fun invoke(module: Module): Unit {
            val definition = DateTimeFactory
            val scopeQualifier = ScopeRegistry.rootScopeQualifier
            // Factory lifetime makes each resolution call DateTimeFactory again, so callers get
            // separate CalendarProvider instances instead of a shared one.
            val kind = ServiceLifetime.Factory
            // The qualifier argument is null, so the definition is looked up by type alone.
            val factory = BuilderFactory.registerFactory(
                BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(DateTimeProvider::class.java), null, definition, kind),
                module,
            )
            InstanceRegistry(module, factory)
            return Unit
        }
    }
}
