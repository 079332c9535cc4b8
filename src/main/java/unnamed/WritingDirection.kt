package unnamed

/**
 * Enumerates two writing directions, Ltr and Rtl, with ordinals 0 and 1.
 */
enum class WritingDirection {
    Ltr,
    Rtl
}
