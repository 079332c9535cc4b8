package unnamed

/**
 * Protected constructor, so code outside this class cannot instantiate it directly.
 */
class ViewModelDefinition protected constructor() : FunctionBase<ProvidedViewModel>(0),
    TwoArgFunction<org.koin.core.scope.e, ParameterHolder, ProvidedViewModel> {
    override fun invoke(
        scope: org.koin.core.scope.e,
        parameters: ParameterHolder
    ): ProvidedViewModel {
        throw NullPointerException()
    }
}
