/*
 * Groups nine empty final nested classes and a Styleable holder with two fixed int arrays.
 */
package unnamed;

public final class StyleableResources {

    public static final class BorderTag {
    }

    public static final class CardTag {
    }

    public static final class ChipTag {
    }

    public static final class DialogTag {
    }

    public static final class MenuTag {
    }

    public static final class SheetTag {
    }

    public static final class TabTag {
    }

    public static final class ToastTag {
    }

    public static final class BadgeTag {
    }

    /**
     * Holds two static int arrays whose values are fixed when the class is initialized.
     */
    public static final class Styleable {
        public static final int[] colorAttrs = new int[]{2130969570, 2130970150};
        public static final int[] shapeAttrs = new int[]{16842931, 2130969581, 2130969582, 2130969583, 2130969632, 2130969642, 2130969643};
    }
}
