/*
 * toString appends a null string and a null object, which StringBuilder writes as the text null.
 */
package unnamed;

public class CompactData {
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = StringUtils.newBuilder("CompactData: ");
        sb.append((String) null);
        sb.append(" ");
        sb.append((Object) null);
        return sb.toString();
    }
}
