/*
 * Declares no members of its own and only extends BadgeSource under another type.
 */
package unnamed

interface GameBadgeSource : BadgeSource {
}
