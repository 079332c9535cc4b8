/*
 * An empty internal class that holds no fields or behavior.
 */
package unnamed

internal class Placeholder
