/*
 * Holds one fixed set of text span attributes and defines how two sets combine and compare.
 * Nullable fields use null for unset, and the packed Long fields use Colors.UNSPECIFIED or
 * TextUnits.UNSPECIFIED for unset. color is not stored; it is read back from foreground on each
 * access. merge builds a new SpanStyle in which the argument's set values override this one's.
 * isStyleEqual compares every field except foreground, textDecoration and shadow, and equals adds
 * those three.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class SpanStyle {

    /**
     * color is derived from this value, and merge, hashCode and toString all reach it through its
     * own members.
     */
    val foreground: androidx.compose.ui.text.style.TextForegroundStyle

    /**
     * fontSize and letterSpacing are packed text units held in a Long, so they are compared,
     * hashed and printed through TextUnits.
     */
    val fontSize: Long

    /**
     * For this and the other nullable attributes, null means unset, and merge keeps this style's
     * value when the other's is null.
     */
    val fontWeight: FontWeightSpec?

    val fontStyle: FontStyleSpec?

    val fontSynthesis: FontSynthesisSpec?

    val fontFamily: FontFamilySpec?

    val fontFeatureSettings: String?

    val letterSpacing: Long

    val baselineShift: BaselineShiftSpec?

    val textGeometricTransform: GeometricTransformSpec?

    val localeList: LocaleListSpec?

    val background: Long

    /**
     * textDecoration and shadow are skipped by isStyleEqual and are checked only by equals.
     */
    val textDecoration: TextDecorationSpec?

    val shadow: ShadowSpec?

    val platformStyle: PlatformStyleSpec?

    val color: Long
        get() = foreground.c()

    /**
     * Stores every argument exactly as given, with no defaults or checks; merge builds its result
     * through this constructor.
     */
    constructor(
        foreground: androidx.compose.ui.text.style.TextForegroundStyle,
        fontSize: Long,
        fontWeight: FontWeightSpec?,
        fontStyle: FontStyleSpec?,
        fontSynthesis: FontSynthesisSpec?,
        fontFamily: FontFamilySpec?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShiftSpec?,
        textGeometricTransform: GeometricTransformSpec?,
        localeList: LocaleListSpec?,
        background: Long,
        textDecoration: TextDecorationSpec?,
        shadow: ShadowSpec?,
        platformStyle: PlatformStyleSpec?
    ) {
        this.foreground = foreground
        this.fontSize = fontSize
        this.fontWeight = fontWeight
        this.fontStyle = fontStyle
        this.fontSynthesis = fontSynthesis
        this.fontFamily = fontFamily
        this.fontFeatureSettings = fontFeatureSettings
        this.letterSpacing = letterSpacing
        this.baselineShift = baselineShift
        this.textGeometricTransform = textGeometricTransform
        this.localeList = localeList
        this.background = background
        this.textDecoration = textDecoration
        this.shadow = shadow
        this.platformStyle = platformStyle
    }

    /**
     * Takes a packed color instead of a foreground and wraps it with TextForegroundStyle.from.
     * platformStyle is always passed as null, so styles built here never carry one. Every other
     * argument defaults to unset.
     */
    constructor(color: Long = Colors.UNSPECIFIED, fontSize: Long = TextUnits.UNSPECIFIED, fontWeight: FontWeightSpec? = null, fontStyle: FontStyleSpec? = null, fontSynthesis: FontSynthesisSpec? = null, fontFamily: FontFamilySpec? = null, fontFeatureSettings: String? = null, letterSpacing: Long = TextUnits.UNSPECIFIED, baselineShift: BaselineShiftSpec? = null, textGeometricTransform: GeometricTransformSpec? = null, localeList: LocaleListSpec? = null, background: Long = Colors.UNSPECIFIED, textDecoration: TextDecorationSpec? = null, shadow: ShadowSpec? = null) : this(
        androidx.compose.ui.text.style.TextForegroundStyle.from(color), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, null)

    /**
     * Returns true for the same instance; otherwise it compares field by field and stops at the
     * first difference. Text units use TextUnits.areEqual, background uses Colors.areEqual, and
     * the other fields use equals.
     */
    fun isStyleEqual(other: SpanStyle): Boolean {
        if (this === other) return true
        if (!TextUnits.areEqual(fontSize, other.fontSize)) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnits.areEqual(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        if (!Colors.areEqual(background, other.background)) return false
        if (platformStyle != other.platformStyle) return false
        return true
    }

    /**
     * A null argument returns this same instance. Otherwise each field takes the other style's
     * value when it is set, else this one's. For example, an unspecified other.fontSize keeps this
     * fontSize, while a non-null other.fontWeight replaces this one. foreground is passed through
     * foreground.e with the other's foreground.
     */
    fun merge(other: SpanStyle?): SpanStyle {
        if (other == null) return this
        val foreground = foreground.e(other.foreground)
        val fontFamily = other.fontFamily ?: fontFamily
        val fontSize = if (!TextUnitChecks.isUnspecified(other.fontSize)) other.fontSize else fontSize
        val fontWeight = other.fontWeight ?: fontWeight
        val fontStyle = other.fontStyle ?: fontStyle
        val fontSynthesis = other.fontSynthesis ?: fontSynthesis
        val fontFeatureSettings = other.fontFeatureSettings ?: fontFeatureSettings
        val letterSpacing = if (!TextUnitChecks.isUnspecified(other.letterSpacing)) other.letterSpacing else letterSpacing
        val baselineShift = other.baselineShift ?: baselineShift
        val textGeometricTransform = other.textGeometricTransform ?: textGeometricTransform
        val localeList = other.localeList ?: localeList
        // background is tested by comparing it directly with Colors.UNSPECIFIED rather than
        // through TextUnitChecks.
        val background = if (other.background != Colors.UNSPECIFIED) other.background else background
        val textDecoration = other.textDecoration ?: textDecoration
        val shadow = other.shadow ?: shadow
        // Precedence runs the other way here: this style's platformStyle wins whenever it is
        // non-null, and the other's is used only when this one is null.
        val platformStyle = platformStyle ?: other.platformStyle
        return SpanStyle(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle)
    }

    /**
     * Adds the three fields that isStyleEqual skips, so equal styles match on every stored field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle) return false
        return isStyleEqual(other) && foreground == other.foreground && textDecoration == other.textDecoration && shadow == other.shadow
    }

    /**
     * Starts from the hash of color, then for each later field adds its hash, or 0 when null, and
     * multiplies by 31. Some objects contribute one member, such as fontWeight.weight or
     * textDecoration.mask. background goes through SharedOutlines.addLongHash, and the final
     * platformStyle term is added without another multiply.
     */
    override fun hashCode(): Int {
        val result = LongHashes.of(color)
        var result2 = 31 * (result + 0)
        result2 = 31 * (31 * (result2 + (foreground.d()?.hashCode() ?: 0)) + foreground.a().hashCode())
        result2 = 31 * (result2 + TextUnits.hash(fontSize))
        result2 = 31 * (result2 + (this.fontWeight?.weight ?: 0))
        result2 = 31 * (result2 + (this.fontStyle?.value ?: 0))
        result2 = 31 * (result2 + (this.fontSynthesis?.value ?: 0))
        result2 = 31 * (result2 + (this.fontFamily?.hashCode() ?: 0))
        result2 = 31 * (result2 + (this.fontFeatureSettings?.hashCode() ?: 0))
        result2 = 31 * (result2 + TextUnits.hash(letterSpacing))
        result2 = 31 * (result2 + (baselineShift?.multiplier?.toFloat()?.toBits() ?: 0))
        result2 = 31 * (result2 + (textGeometricTransform?.hashCode() ?: 0))
        result2 = 31 * (result2 + (localeList?.hashCode() ?: 0))
        result2 = SharedOutlines.addLongHash(background, result2, 31)
        result2 = 31 * (result2 + (textDecoration?.mask ?: 0))
        result2 = 31 * (result2 + (shadow?.hashCode() ?: 0))
        return result2 + (platformStyle?.hashCode() ?: 0)
    }

    /**
     * Prints colors and text units through Colors.asString and TextUnits.asString, and every other
     * field through its own toString.
     */
    override fun toString(): String {
        return "SpanStyle(color=${Colors.asString(color)}, brush=${foreground.d()}, alpha=${foreground.a()}, fontSize=${TextUnits.asString(fontSize)}, fontWeight=${this.fontWeight}, fontStyle=${this.fontStyle}, fontSynthesis=${this.fontSynthesis}, fontFamily=${this.fontFamily}, fontFeatureSettings=${this.fontFeatureSettings}, letterSpacing=${TextUnits.asString(letterSpacing)}, baselineShift=$baselineShift, textGeometricTransform=$textGeometricTransform, localeList=$localeList, background=${Colors.asString(background)}, textDecoration=$textDecoration, shadow=$shadow, platformStyle=$platformStyle)"
    }
}
