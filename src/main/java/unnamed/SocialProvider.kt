/*
 * Enum giving each provider three Long colors: background, elevated background and text. One entry
 * takes all three from BrandColors. The other two build their backgrounds from literal ARGB values
 * through ColorFactory and take only the text color from BrandColors.
 */
package unnamed

enum class SocialProvider(
    @get:JvmName("getBackgroundColor_0d7_KjU") val backgroundColor: Long,
    @get:JvmName("getElevatedBackgroundColor_0d7_KjU") val elevatedBackgroundColor: Long,
    @get:JvmName("getTextColor_0d7_KjU") val textColor: Long,
) {
    GOOGLE(BrandColors.googleBackground, BrandColors.googleElevatedBackground, BrandColors.googleText),
    FACEBOOK(
        backgroundColor = ColorFactory.fromArgb(0xFF4167B2),
        elevatedBackgroundColor = ColorFactory.fromArgb(0xFF31509E),
        textColor = BrandColors.facebookText,
    ),
    KAKAO(
        backgroundColor = ColorFactory.fromArgb(0xFFFFE812),
        elevatedBackgroundColor = ColorFactory.fromArgb(0xFFCCBA0E),
        textColor = BrandColors.kakaoText,
    ),
}
