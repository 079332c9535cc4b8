/*
 * A two-argument Koin definition whose invoke always throws NullPointerException, whatever the
 * scope and parameters. Its constructor is protected.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FactoryDefinition5 protected constructor() : LambdaBase<Any?>(0),
  Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
    throw NullPointerException()
  }
}
