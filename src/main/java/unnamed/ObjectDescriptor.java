/*
 * toString builds an angle-bracketed description from the runtime class name; the type slot always
 * receives the text null.
 */
package unnamed;

public class ObjectDescriptor {
    @Override
    public final String toString() {
        String name = getClass().getName();
        StringBuilder sb = StringUtils.newBuilderOf("<");
        sb.append(name);
        sb.append(" (type=");
        sb.append((Object) null);
        sb.append(", value=");
        return StringUtils2.appendAndBuild(sb, null, ")>");
    }
}
