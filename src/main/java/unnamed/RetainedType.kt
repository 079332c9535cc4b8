/*
 * Defines an empty class; it has no properties or functions.
 */
package unnamed

class RetainedType
