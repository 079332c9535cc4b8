/*
 * Groups resource constant holders: empty layout and color classes and a styleable class with
 * three public int arrays of fixed values.
 */
package unnamed;

public final class ResourceIds {
    public static final class LayoutIds {
    }

    public static final class ColorIds {
    }

    public static final class StyleableIds {
        public static final int[] attrsPrimary = { 16842755, 2130968578, 2130969139, 2130969140, 2130970216 };
        public static final int[] attrsSecondary = { 2130969839 };
        public static final int[] attrsTertiary = { 2130969369 };
    }
}
