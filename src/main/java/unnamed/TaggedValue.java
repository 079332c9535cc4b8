/*
 * Passes three nulls to the TaggedBase constructor. toString prints the class name and tag, and
 * always shows value as null.
 */
package unnamed;

public class TaggedValue extends TaggedBase
{
    protected TaggedValue() { super(null, null, null); }

    @Override
    public final String toString() {
        return "<"+getClass().getName()
            +" (tag="+tag+", value="+null+")"
            +">";
    }
}
