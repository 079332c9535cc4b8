/*
 * Value class with no fields. equals is true for any two ViewInfo instances, hashCode is a
 * constant 0 to match, and toString returns fixed text.
 */
package unnamed;

public final class ViewInfo {

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewInfo)) {
            return false;
        }
        ViewInfo viewInfo = (ViewInfo) obj;
        viewInfo.getClass();
        viewInfo.getClass();
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ViewInfo{name='null', sql='null'}";
    }
}
