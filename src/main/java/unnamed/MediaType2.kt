package unnamed

/**
 * Two media kinds, with VIDEO at ordinal 0 and AUDIO at 1.
 */
enum class MediaType2 {
    VIDEO,

    AUDIO
}
