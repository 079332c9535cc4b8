package com.brinetia.mixlist.features.mixlist.di

import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition.
internal val impressionReporterDefinition: Scope.(ParametersHolder) -> ImpressionReporter = {
        ImpressionReporter(
            api = get(),
            store = get(),
            clock = get(),
        )
    }
