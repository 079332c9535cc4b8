/*
 * ErrorCodes is an empty class, with no members, fields or behavior.
 */
package unnamed

class ErrorCodes
