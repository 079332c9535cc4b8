/*
 * Groups fourteen empty, final nested classes that have no fields or methods. Each is usable only
 * as a distinct type, and the outer class declares nothing else.
 */
package unnamed;

public final class EmptyTypes {

    public static final class ColorTag {
    }

    public static final class SizeTag {
    }

    public static final class ShapeTag {
    }

    public static final class SpacingTag {
    }

    public static final class RadiusTag {
    }

    public static final class ElevationTag {
    }

    public static final class IconTag {
    }

    public static final class LabelTag {
    }

    public static final class PaddingTag {
    }

    public static final class StrokeTag {
    }

    public static final class FontTag {
    }

    public static final class AnimTag {
    }

    public static final class MotionTag {
    }

    public static final class TintTag {
    }
}
