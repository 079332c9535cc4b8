/*
 * PrefKeys is an empty class; it defines no keys or members.
 */
package unnamed

class PrefKeys
