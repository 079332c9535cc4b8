/*
 * Declares a stateless class with no members and no constructor arguments.
 */
package unnamed

class EmptyRecord
