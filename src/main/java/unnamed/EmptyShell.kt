/*
 * Declares an empty class carrying no data and defining no behaviour.
 */
package unnamed

class EmptyShell
