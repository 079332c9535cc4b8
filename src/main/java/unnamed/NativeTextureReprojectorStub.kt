/*
 * An empty class: no properties, methods or constructor arguments.
 */
package unnamed

class NativeTextureReprojectorStub()
