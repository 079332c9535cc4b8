/*
 * BaseNode subclass whose copy and clone both return null instead of a new node.
 */
package unnamed;

public class EmptyNode extends BaseNode {
    @Override
    public final BaseNode copy() {
        return null;
    }

    @Override
    public final Object clone() {
        return null;
    }
}
