/*
 * Three playback speeds; ordinal() follows declaration order, so NORMAL is 0 and SLOW is 2.
 */
package unnamed;

public enum PlaybackSpeed {
    NORMAL, FAST, SLOW
}
