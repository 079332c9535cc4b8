package unnamed

class FactoryDefinition2 protected constructor() : LambdaBase<ScopedService>(0),
    BinaryFunction<unnamed.Scope, DefinitionParams, ScopedService> {
    override fun call(scope: unnamed.Scope, params: DefinitionParams): ScopedService =
        throw NullPointerException()
}
