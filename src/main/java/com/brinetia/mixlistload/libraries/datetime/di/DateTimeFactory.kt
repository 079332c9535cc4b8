/*
 * Koin definition function that ignores its scope and parameters and builds a new CalendarProvider
 * each time DateTimeProvider is resolved through it.
 */
package com.brinetia.mixlistload.libraries.datetime.di

import org.koin.core.scope.Scope
import unnamed.CalendarProvider
import unnamed.DateTimeProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
/**
 * [DateTimeProvider] factory for dependency injection.
 */
internal object DateTimeFactory : Lambda<DateTimeProvider>(2), Function2<Scope, ParametersHolder, DateTimeProvider> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DateTimeProvider = CalendarProvider()
}
