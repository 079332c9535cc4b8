package unnamed

/**
 * The sign-in providers' own colours that [SocialProvider] uses, packed by [ColorFactory].
 */
object BrandColors {
    val googleBackground: Long = ColorFactory.fromArgb(0xFFFFFFFF)
    val googleElevatedBackground: Long = ColorFactory.fromArgb(0xFFF2F2F2)
    val googleText: Long = ColorFactory.fromArgb(0xFF1F1F1F)
    val facebookText: Long = ColorFactory.fromArgb(0xFFFFFFFF)
    val kakaoText: Long = ColorFactory.fromArgb(0xFF191919)
}
