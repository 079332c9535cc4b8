/*
 * Declares a stateless object with one shared instance and no members.
 */
package unnamed

object Singleton
