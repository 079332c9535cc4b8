/*
 * Declares a class with no members beyond its empty constructor.
 */
package unnamed

class NativeVisionStateStub()
