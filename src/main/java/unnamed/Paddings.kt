/*
 * Paddings is declared here as an empty class without members.
 */
package unnamed

class Paddings
