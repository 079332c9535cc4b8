package unnamed

import android.os.Build

/**
 * Styling of a magnifier.
 */
@ApiMarker
@StableMarker
class MagnifierStyle(

    /**
     * If the magnifier is styled for use in the text field.
     */
    val isTextDefault: Boolean,
    /**
     * Size of the magnifier in [DpSizeValue].
     */
    val size: Long,
    /**
     * Corner radius of the magnifier, expressed using the [DpValue] unit.
     */
    val cornerRadius: Float,
    /**
     * Elevation of the magnifier, expressed using the [DpValue] unit.
     */
    val elevation: Float,
    /**
     * If the magnifier should be clipped to its bounds.
     */
    val clippingEnabled: Boolean,
    /**
     * If the magnifier is fisheye.
     */
    val fishEyeEnabled: Boolean,
) {
    /**
     * Requires API 28, and fisheye is never supported. Styles other than text and DEFAULT also
     * need API 29.
     */
    fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT >= 28 &&
            !fishEyeEnabled &&
            (isTextDefault || this == DEFAULT || Build.VERSION.SDK_INT >= 29)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagnifierStyle) return false

        if (isTextDefault != other.isTextDefault) return false
        if (size != other.size) return false
        // DEFAULT uses NaN here, and Float == never holds for NaN, so both dp fields are compared
        // through DpValue.areEqual.
        if (!DpValue.areEqual(cornerRadius, other.cornerRadius)) return false
        if (!DpValue.areEqual(elevation, other.elevation)) return false
        if (clippingEnabled != other.clippingEnabled) return false
        if (fishEyeEnabled != other.fishEyeEnabled) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = isTextDefault.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + clippingEnabled.hashCode()
        result = 31 * result + fishEyeEnabled.hashCode()
        return result
    }

    /**
     * The text style prints as a fixed name, and none of its fields appear.
     */
    override fun toString(): String =
        if (isTextDefault) {
            "MagnifierStyle.TextDefault"
        } else {
            "MagnifierStyle(size=${DpSizeValue.describe(size)}, cornerRadius=${DpValue.describe(
                cornerRadius
            )}, elevation=${DpValue.describe(elevation)}, " +
                "clippingEnabled=$clippingEnabled, fishEyeEnabled=$fishEyeEnabled)"
        }

    /**
     * DEFAULT and TEXT_DEFAULT differ only in isTextDefault. Both have an Unspecified size and NaN
     * radius and elevation.
     */
    companion object {
        /** @suppress */
        @JvmField
        val DEFAULT =
            MagnifierStyle(
                isTextDefault = false,
                size = DpSizeValue.Unspecified,
                cornerRadius = Float.NaN,
                elevation = Float.NaN,
                clippingEnabled = true,
                fishEyeEnabled = false
            )

        /** @suppress */
        @JvmField
        val TEXT_DEFAULT =
            MagnifierStyle(
                isTextDefault = true,
                size = DpSizeValue.Unspecified,
                cornerRadius = Float.NaN,
                elevation = Float.NaN,
                clippingEnabled = true,
                fishEyeEnabled = false
            )
    }
}
