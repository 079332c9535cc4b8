package unnamed

class FactoryDefinition5 protected constructor() : LambdaBase<Any?>(0),
  Function2<org.koin.core.scope.e, ParametersHolder, Any?> {
  /**
   * Always throws NullPointerException, whatever scope or parameters are given.
   */
  override fun invoke(scope: org.koin.core.scope.e, parameters: ParametersHolder): Any? {
    throw NullPointerException()
  }
}
