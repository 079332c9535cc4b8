/*
 * Holds one empty nested class and ThemeStyleableIds, which has five public int arrays that
 * nothing here reads. Each array is strictly ascending with no repeats.
 */
package unnamed;

public final class ThemeResourceIds {
    public final static class ResourceType0 {}

    public final static class ThemeStyleableIds {

        /**
         * attrs0 and attrs4 share 16842960, and inserting a value shifts every later index in its
         * array.
         */
        public static final int[] attrs0 = { 16842960, 2130969160, 2130969250, 2130969260, 2130969576, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969983 };
        public static final int[] attrs1 = { 16842755, 16843245, 2130968654, 2130969852 };
        public static final int[] attrs2 = { 16844014, 2130968578, 2130969782, 2130970389 };
        public static final int[] attrs3 = { 2130970138 };
        public static final int[] attrs4 = { 16842753, 16842960, 2130970021 };

    }
}
