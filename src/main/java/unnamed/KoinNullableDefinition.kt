/*
 * Function object that takes a ModuleBuilder and returns Unit.
 */
package unnamed

internal class KoinNullableDefinition : Function1<ModuleBuilder, Unit> {

    override fun invoke(builder: ModuleBuilder) {
        TODO()
    }
}
