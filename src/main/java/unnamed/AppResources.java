/*
 * Groups fifteen empty nested classes, one per resource kind from attributes and booleans through
 * strings, styles and transitions. A Styleable class holds STYLEABLE_IDS, a fixed five-element int
 * array; none of the other nested classes declares any member.
 */
package unnamed;

public final class AppResources {
    public static final class AttrType {
    }

    public static final class BoolType {
    }

    public static final class ColorType {
    }

    public static final class DimenType {
    }

    public static final class DrawableType {
    }

    public static final class IdType {
    }

    public static final class IntegerType {
    }

    public static final class InterpolatorType {
    }

    public static final class LayoutType {
    }

    public static final class MenuType {
    }

    public static final class PluralsType {
    }

    public static final class RawType {
    }

    public static final class StringType {
    }

    public static final class StyleType {
    }

    public static final class TransitionType {
    }

    public static final class Styleable {
        public static final int[] STYLEABLE_IDS = {
                2130969347, 2130969358, 2130969360, 2130969362, 2130969676
        };
    }
}
