/*
 * Builds the Sink binding as a SinkImpl from seven scope-resolved arguments; the third and fourth
 * come from the IO and MAIN qualified bindings, while the rest resolve by type alone.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Qualifiers
import unnamed.Sink
import com.brinetia.mixlist.data.repository.SinkImpl

internal object SinkDefinition : Function2<Scope, ParametersHolder, Sink> {

    override fun invoke(scope: Scope, params: ParametersHolder): Sink {
        return SinkImpl(scope.get(), scope.get(), scope.get(Qualifiers.IO),
            scope.get(Qualifiers.MAIN), scope.get(), scope.get(), scope.get())
    }
}
