/*
 * Builds the string for one object in a StringBuffer, using a commons-lang style object t. The
 * constructor writes the opening text straight away: the output of style.b, an optional '@' and
 * identity hash in hex, a_7, and d_5 when e_4 is set. toString removes a trailing copy of d_5 if
 * one is present, appends b_6 and returns the text. For a null object it appends only s().
 */
package unnamed;

public class ToStringWrapper implements ResultBuilder<String> {

    /**
     * Volatile, so a constructor given a null style reads the latest value from any thread at that
     * moment.
     */
    public static volatile org.apache.commons.lang3.builder.t defaultStyle = org.apache.commons.lang3.builder.t.a_5;

    public final StringBuffer buffer;

    public final org.apache.commons.lang3.builder.t style;

    public final Object object;


    public ToStringWrapper(Object obj, org.apache.commons.lang3.builder.t style) {
        if (style == null) {
            style = defaultStyle;
        }
        // The initial capacity is 512 characters. The StringBuffer grows past that as needed.
        this.buffer = new StringBuffer(512);
        this.style = style;
        this.object = obj;
        if (this.object != null) {
            style.b(this.buffer, this.object);
            // Example: for an object whose identity hash is 255, this branch appends "@ff".
            if (style.u()) {
                // Identity hash code
                org.apache.commons.lang3.builder.t.y(this.object);
                buffer.append('@');
                buffer.append(Integer.toHexString(System.identityHashCode(this.object)));
            }
            // a_7 is always appended for a non-null object. d_5 is appended only when e_4 is true,
            // and toString may later remove that same d_5.
            buffer.append(style.a_7);
            if (style.e_4) {
                buffer.append(style.d_5);
            }
        } else {
            style.getClass();
        }
    }


    @Override
    public String toString() {
        // Each call appends to the same buffer, so a second call adds the closing text again.
        if (this.object == null) {
            this.buffer.append(style.s());
        } else {
            final org.apache.commons.lang3.builder.t style = this.style;
            final StringBuffer buffer = this.buffer;
            style.getClass();
            final int outputLength = buffer.length();
            final int suffixLength = style.d_5.length();
            boolean doTrim = false;
            // Drop a trailing separator before closing the content
            if (outputLength > 0 && suffixLength > 0 && outputLength >= suffixLength) {
                doTrim = true;
                for (int i = 0; i < suffixLength; ++i) {
                    final int outputIndex = outputLength - 1 - i;
                    final int suffixIndex = suffixLength - 1 - i;
                    if (buffer.charAt(outputIndex) != style.d_5.charAt(suffixIndex)) {
                        doTrim = false;
                        break;
                    }
                }
            }
            if (doTrim) {
                buffer.setLength(outputLength - suffixLength);
            }
            buffer.append(style.b_6);
            org.apache.commons.lang3.builder.t.z(object);
        }
        return this.buffer.toString();
    }
}
