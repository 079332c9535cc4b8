/*
 * Abstract base for matchers that test a MatchTarget and transform a GenericWrapper.
 */
package unnamed

public abstract class ItemMatcher {

    public abstract fun matches(target: MatchTarget): Boolean;

    public abstract fun transform(wrapper: GenericWrapper): Any;
}
