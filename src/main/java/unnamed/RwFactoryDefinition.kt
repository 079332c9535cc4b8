/*
 * A two-argument Koin definition lambda that builds a new ReadWriteStore on each invoke and
 * ignores the scope and parameters.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class RwFactoryDefinition : Lambda<ReadWriteStore>(2), Function2<Scope, ParametersHolder, ReadWriteStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReadWriteStore {
      return ReadWriteStore()
    }
}
