/*
 * Runtime exception created with a null message, whose toString describes an unacceptable code
 * point, its hex value, the message, the input and a position.
 */
package unnamed;

public class InvalidCodePointException extends AppRuntimeException {
    private static final long serialVersionUID = 8710781187529689083L;

    protected InvalidCodePointException() {
        super(null);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("unacceptable code point '");
        // The code point, input and position are all fixed, so the text always shows code point 0
        // (0x0), the input as "null" and position 0.
        long j = 0;
        stringBuilder.append(new String(Character.toChars((int) j))).append("' (0x");
        StringBuilder stringBuilder2 = stringBuilder.append(Integer.toHexString((int) j).toUpperCase());
        StringBuilder stringBuilder3 = stringBuilder2.append(") ");
        stringBuilder3 = stringBuilder3.append(getMessage());
        stringBuilder3 = stringBuilder3.append("\nin \"");
        // Appending a null String adds the four characters null.
        stringBuilder3 = stringBuilder3.append((String) null);
        stringBuilder3 = stringBuilder3.append("\", position ");
        stringBuilder3 = stringBuilder3.append(0);
        return stringBuilder3.toString();
    }
}
