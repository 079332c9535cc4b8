/*
 * ShapeTokens is declared as an empty class holding no members.
 */
package unnamed

class ShapeTokens
