package unnamed;

/** Supported color spaces. */
public enum ColorSpace2 {
    /** The standard sRGB color space. */
    SRGB,

    /** The Display P3 color space. */
    DISPLAY_P3,
}
