package com.brinetia.mixlistload.libraries.datetime.di

import org.koin.core.scope.Scope
import unnamed.CalendarProvider
import unnamed.DateTimeProvider
import unnamed.Function2
import unnamed.FunctionBase
import unnamed.ParameterHolder

/**
 * [DateTimeProvider] factory for dependency injection.
 */
internal object DateTimeFactory : FunctionBase<DateTimeProvider>(2), Function2<Scope, ParameterHolder, DateTimeProvider> {

    /**
     * Every call returns a new CalendarProvider, and both parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParameterHolder): DateTimeProvider = CalendarProvider()
}
