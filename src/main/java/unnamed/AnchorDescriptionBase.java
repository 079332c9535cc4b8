/*
 * Fixes describe() to one constant string, and final keeps subclasses from replacing it.
 */
package unnamed;

public abstract class AnchorDescriptionBase extends NullAnchor {
	@Override
    public final String describe()
    {
        return "anchor=null, tag=null, implicit=false";
    }
}
