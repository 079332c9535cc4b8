/*
 * SessionKeys is an empty class containing no members or state.
 */
package unnamed

class SessionKeys
