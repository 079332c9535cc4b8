package com.brinetia.mixlist.data.repository.di

import org.koin.core.definition.Definition
import unnamed.CalendarClock
import unnamed.ClockTimeChecker
import unnamed.LongFilter

/**
 * Factory function for getting a [ClockTimeChecker] out of the [org.koin.core.scope.Scope]
 */
internal val ResponseMapperDefinition: Definition<LongFilter> = {
    ClockTimeChecker(clock = get<CalendarClock>())
}
