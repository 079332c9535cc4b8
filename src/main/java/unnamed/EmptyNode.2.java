/*
 * Final subclass of AbstractNode with no members; it cannot be subclassed further.
 */
package unnamed;

public final class EmptyNode extends AbstractNode {
}
