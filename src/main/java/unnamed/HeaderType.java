/*
 * Enumerates three header layouts: with an icon, with a title, or with a GIF.
 */
package unnamed;

public enum HeaderType {
    HEADER_WITH_ICON,
    HEADER_WITH_TITLE,
    HEADER_WITH_GIF
}
