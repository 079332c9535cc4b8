package unnamed

/** Layout direction of the content. */
enum class LayoutDirection {
    /** Left-to-Right direction of the content. */
    Ltr,

    /** Right-to-Left direction of the content. */
    Rtl
}
