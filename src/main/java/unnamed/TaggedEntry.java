/*
 * toString renders as "<class name (tag=..., value=null)>"; the value slot always prints null.
 */
package unnamed;

public class TaggedEntry extends TagHolder<HolderValue>
{
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("<");
        sb.append(this.getClass().getName());
        sb.append(" (tag=");
        sb.append(this.tag);
        sb.append(", value=");
        sb.append((Object)null);
        sb.append(")>");
        return sb.toString();
    }
}
