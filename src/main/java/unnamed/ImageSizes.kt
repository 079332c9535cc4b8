/*
 * ImageSizes is an empty class that carries no members or state.
 */
package unnamed

class ImageSizes
