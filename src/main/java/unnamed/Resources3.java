/*
 * Holds nested resource classes in which only StyleableAttrs has content, an array of twelve
 * attribute ids; the other nested classes are empty.
 */
package unnamed;

public final class Resources3 {

    public static final class StyleableAttrs {
        /**
         * The field is final but the array's elements stay writable by any code that reads it.
         */
        public static final int[] attrs = {16842948, 16842987, 16842993, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969580, 2130969986, 2130970122, 2130970136};
    }

    public static final class ResourceE {
    }

    public static final class ResourceD {
    }

    public static final class ResourceA {
    }

    public static final class ResourceB {
    }

    public static final class ResourceF {
    }

    public static final class ResourceC {
    }

    public static final class ResourceI {
    }

    public static final class ResourceG {
    }

    public static final class ResourceH {
    }
}
