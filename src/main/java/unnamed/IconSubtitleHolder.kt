package unnamed

/**
 * A game row's inner adapter that is handed the row's icon and subtitle.
 */
interface IconSubtitleHolder {
    fun updateIcon(icon: Int?)
    fun updateSubtitle(subtitle: String?)
}
