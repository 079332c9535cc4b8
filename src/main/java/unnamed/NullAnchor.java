/*
 * Abstract anchor whose describe returns the fixed text anchor=null.
 */
package unnamed;

public abstract class NullAnchor extends AnchorBase {
    @Override
    public String describe() {
        return "anchor=null";
    }
}
