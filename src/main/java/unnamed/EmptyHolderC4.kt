/*
 * An empty class declaration with no members, fields or logic.
 */
package unnamed

class EmptyHolderC4
