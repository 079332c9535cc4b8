/*
 * Enumerates two skip modes, ALL and ALL_NO_SKIP_BUTTON, carrying no data.
 */
package unnamed

enum class SkipMode {
  ALL,
  ALL_NO_SKIP_BUTTON
}
