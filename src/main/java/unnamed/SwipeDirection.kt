/*
 * The two swipe directions, named relative to layout start and end.
 */
package unnamed

enum class SwipeDirection { StartToEnd, EndToStart }
