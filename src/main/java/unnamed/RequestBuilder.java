/*
 * Declares a final subclass of SelfBoundedBase, parameterized with itself, that adds no members.
 */
package unnamed;

public final class RequestBuilder
    extends SelfBoundedBase<RequestBuilder>
{
}
