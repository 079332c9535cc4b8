/*
 * format always returns the same two lines: three null strings separated by spaces, then 0, a NUL
 * character and another null string.
 */
package unnamed;

public final class FieldReportFormatter extends TextFormatter {
    @Override
    public final String format() {
        // 50 is only the starting capacity; the builder grows if more text is appended.
        StringBuilder sb = new StringBuilder(50);
        sb.append((String) null);
        sb.append(' ');
        sb.append((String) null);
        sb.append(' ');
        sb.append((String) null);
        sb.append('\n');
        sb.append(0);
        sb.append(' ');
        sb.append((char) 0);
        sb.append(' ');
        sb.append((String) null);
        sb.append('\n');
        return sb.toString();
    }
}
