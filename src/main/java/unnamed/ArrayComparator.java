/*
 * Builds a three-way comparison over a series of compare calls and keeps the first nonzero outcome
 * in result. Once result is set, later calls do nothing, so pairs compared in order behave like
 * the fields of a record. Nulls sort before values, arrays compare by length before their
 * elements, object arrays recurse element by element, and anything else uses Comparable.compareTo.
 */
package unnamed;

public class ArrayComparator
implements ResultBuilder<Integer> {
    /**
     * Stays 0 while every pair so far has been equal; once a pair differs it holds -1, 1 or
     * compareTo's value, and later calls leave it unchanged.
     */
    public int result = 0;

    /**
     * When lhs is an array, rhs is cast to lhs's array type, so mixed types throw
     * ClassCastException; a non-array lhs must be Comparable. The same reference, including two
     * nulls, counts as equal.
     */
    public final void compare(Object lhs, Object rhs) {
        Object[] rhsObjects;
        Object[] lhsObjects;
        char[] lhsChars;
        char[] rhsChars;
        byte[] lhsBytes;
        byte[] rhsBytes;
        double[] lhsDoubles;
        double[] rhsDoubles;
        float[] lhsFloats;
        float[] rhsFloats;
        boolean[] lhsBooleans;
        boolean[] rhsBooleans;
        short[] lhsShorts;
        short[] rhsShorts;
        int[] rhsInts;
        int[] lhsInts;
        long[] lhsLongs;
        long[] rhsLongs;
        long rhsNumber;
        long lhsNumber;
        if (this.result != 0) {
            return;
        }
        if (lhs == rhs) {
            return;
        }
        // A null sorts first: compare(null, x) gives -1 and compare(x, null) gives 1.
        if (lhs == null) {
            this.result = -1;
            return;
        }
        if (rhs == null) {
            this.result = 1;
            return;
        }
        if (lhs.getClass().isArray()) {
            boolean lhsFlag;
            int i;
            if (lhs instanceof long[]) {
                lhsLongs = (long[])lhs;
                rhsLongs = (long[])rhs;
                if (this.result != 0 || lhsLongs == rhsLongs) return;
                // Length decides before any element: {1, 2, 3} against {9} gives 1, because the
                // longer array is greater.
                if (lhsLongs.length != rhsLongs.length) {
                    int lengthOrder = lhsLongs.length >= rhsLongs.length ? 1 : -1;
                    this.result = lengthOrder;
                    return;
                }
                i = 0;
                // Elements are compared in order and the loop stops at the first difference; for
                // example, {1, 5} against {1, 7} stays 0 at index 0 and becomes -1 at index 1.
                while (i < lhsLongs.length) {
                    if (this.result != 0) {
                        return;
                    }
                    lhsNumber = lhsLongs[i];
                    rhsNumber = rhsLongs[i];
                    if (this.result != 0) return;
                    int order = lhsNumber < rhsNumber ? -1 : (lhsNumber > rhsNumber ? 1 : 0);
                    this.result = order;
                    ++i;
                }
                return;
            }
            if (lhs instanceof int[]) {
                lhsInts = (int[])lhs;
                rhsInts = (int[])rhs;
                if (this.result != 0 || lhsInts == rhsInts) return;
                if (lhsInts.length != rhsInts.length) {
                    int lengthOrder = lhsInts.length >= rhsInts.length ? 1 : -1;
                    this.result = lengthOrder;
                    return;
                }
                i = 0;
                while (i < lhsInts.length) {
                    if (this.result != 0) {
                        return;
                    }
                    // Ints and shorts widen to long exactly, so their order is unchanged.
                    lhsNumber = lhsInts[i];
                    rhsNumber = rhsInts[i];
                    if (this.result != 0) return;
                    int order = lhsNumber < rhsNumber ? -1 : (lhsNumber > rhsNumber ? 1 : 0);
                    this.result = order;
                    ++i;
                }
                return;
            }
            if (lhs instanceof short[]) {
                lhsShorts = (short[])lhs;
                rhsShorts = (short[])rhs;
                if (this.result != 0 || lhsShorts == rhsShorts) return;
                if (lhsShorts.length != rhsShorts.length) {
                    int lengthOrder = lhsShorts.length >= rhsShorts.length ? 1 : -1;
                    this.result = lengthOrder;
                    return;
                }
                i = 0;
                while (i < lhsShorts.length) {
                    if (this.result != 0) {
                        return;
                    }
                    lhsNumber = lhsShorts[i];
                    rhsNumber = rhsShorts[i];
                    if (this.result != 0) return;
                    int order = lhsNumber < rhsNumber ? -1 : (lhsNumber > rhsNumber ? 1 : 0);
                    this.result = order;
                    ++i;
                }
                return;
            }
            if (lhs instanceof char[]) {
                lhsChars = (char[])lhs;
                rhsChars = (char[])rhs;
                if (this.result != 0 || lhsChars == rhsChars) return;
                if (lhsChars.length != rhsChars.length) {
                    int lengthOrder = lhsChars.length >= rhsChars.length ? 1 : -1;
                    this.result = lengthOrder;
                    return;
                }
                i = 0;
                while (i < lhsChars.length) {
                    if (this.result != 0) {
                        return;
                    }
                    // Chars widen to long without a sign, so they compare as unsigned code units.
                    lhsNumber = lhsChars[i];
                    rhsNumber = rhsChars[i];
                    if (this.result != 0) return;
                    int order = lhsNumber < rhsNumber ? -1 : (lhsNumber > rhsNumber ? 1 : 0);
                    this.result = order;
                    ++i;
                }
                return;
            }
            if (lhs instanceof byte[]) {
                lhsBytes = (byte[])lhs;
                rhsBytes = (byte[])rhs;
                if (this.result != 0 || lhsBytes == rhsBytes) return;
                if (lhsBytes.length != rhsBytes.length) {
                    int lengthOrder = lhsBytes.length >= rhsBytes.length ? 1 : -1;
                    this.result = lengthOrder;
                    return;
                }
                i = 0;
                while (i < lhsBytes.length) {
                    if (this.result != 0) {
                        return;
                    }
                    // Bytes widen with their sign, so (byte) 0x80, which is -128, sorts before 1.
                    lhsNumber = lhsBytes[i];
                    rhsNumber = rhsBytes[i];
                    if (this.result != 0) return;
                    int order = lhsNumber < rhsNumber ? -1 : (lhsNumber > rhsNumber ? 1 : 0);
                    this.result = order;
                    ++i;
                }
                return;
            }
            if (lhs instanceof double[]) {
                lhsDoubles = (double[])lhs;
                rhsDoubles = (double[])rhs;
                if (this.result != 0 || lhsDoubles == rhsDoubles) return;
                if (lhsDoubles.length != rhsDoubles.length) {
                    int lengthOrder = lhsDoubles.length >= rhsDoubles.length ? 1 : -1;
                    this.result = lengthOrder;
                    return;
                }
                i = 0;
                while (i < lhsDoubles.length) {
                    if (this.result != 0) {
                        return;
                    }
                    double lhsDouble = lhsDoubles[i];
                    double rhsDouble = rhsDoubles[i];
                    if (this.result != 0) return;
                    // Double.compare puts NaN above every other value and -0.0 below 0.0, unlike
                    // the < operator.
                    this.result = Double.compare(lhsDouble, rhsDouble);
                    ++i;
                }
                return;
            }
            if (lhs instanceof float[]) {
                lhsFloats = (float[])lhs;
                rhsFloats = (float[])rhs;
                if (this.result != 0 || lhsFloats == rhsFloats) return;
                if (lhsFloats.length != rhsFloats.length) {
                    int lengthOrder = lhsFloats.length >= rhsFloats.length ? 1 : -1;
                    this.result = lengthOrder;
                    return;
                }
                i = 0;
                while (i < lhsFloats.length) {
                    if (this.result != 0) {
                        return;
                    }
                    float lhsFloat = lhsFloats[i];
                    float rhsFloat = rhsFloats[i];
                    if (this.result != 0) return;
                    // Float.compare orders NaN and -0.0 the same way Double.compare does.
                    this.result = Float.compare(lhsFloat, rhsFloat);
                    ++i;
                }
                return;
            }
            if (lhs instanceof boolean[]) {
                lhsBooleans = (boolean[])lhs;
                rhsBooleans = (boolean[])rhs;
                if (this.result != 0 || lhsBooleans == rhsBooleans) return;
                if (lhsBooleans.length != rhsBooleans.length) {
                    int lengthOrder = lhsBooleans.length >= rhsBooleans.length ? 1 : -1;
                    this.result = lengthOrder;
                    return;
                }
                i = 0;
                while (i < lhsBooleans.length) {
                    if (this.result != 0) {
                        return;
                    }
                    lhsFlag = lhsBooleans[i];
                    boolean rhsFlag = rhsBooleans[i];
                    if (this.result != 0) return;
                    // False sorts before true, and equal flags leave result at 0.
                    if (lhsFlag != rhsFlag) {
                        this.result = lhsFlag == false ? -1 : 1;
                    }
                    ++i;
                }
                return;
            }
            // Every primitive array type is handled above, so what remains is a reference array;
            // it is compared recursively, so nested arrays and nulls inside follow the same rules.
            lhsObjects = (Object[])lhs;
            rhsObjects = (Object[])rhs;
            if (this.result != 0 || lhsObjects == rhsObjects) return;
            if (lhsObjects.length != rhsObjects.length) {
                int lengthOrder = lhsObjects.length >= rhsObjects.length ? 1 : -1;
                this.result = lengthOrder;
                return;
            }
            i = 0;
            while (i < lhsObjects.length) {
                if (this.result != 0) return;
                this.compare(lhsObjects[i], rhsObjects[i]);
                ++i;
            }
            return;
        }
        // A non-array lhs uses its natural order, and result takes compareTo's value as it is,
        // which may be any int rather than just -1 or 1.
        this.result = ((Comparable)((Object)lhs)).compareTo(rhs);
    }
}
