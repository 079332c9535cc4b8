/*
 * Declares an empty class with only a no-argument constructor.
 */
package unnamed

class VisionRectStub()
