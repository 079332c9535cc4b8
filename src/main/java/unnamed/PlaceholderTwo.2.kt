/*
 * Empty class declaration with no properties, functions or initialization code.
 */
package unnamed

class PlaceholderTwo
