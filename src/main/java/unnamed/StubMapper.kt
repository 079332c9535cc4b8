/*
 * Declares StubMapper, a function from BuilderScope to BuildResult with a protected constructor.
 */
package unnamed

class StubMapper protected constructor() : (BuilderScope) -> BuildResult {


    override fun invoke(receiver: BuilderScope): BuildResult {
        throw NullPointerException()
    }
}
