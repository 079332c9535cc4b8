/*
 * Declares Dimens as an empty class holding no members or state.
 */
package unnamed

class Dimens
