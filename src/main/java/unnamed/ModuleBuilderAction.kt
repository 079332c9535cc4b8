/*
 * Function object that takes a ModuleBuilder and returns Unit.
 */
package unnamed

internal class ModuleBuilderAction : Function1<ModuleBuilder, Unit> {

    override fun invoke(builder: ModuleBuilder) {
        TODO()
    }
}
