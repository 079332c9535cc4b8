/*
 * Subclasses ASM's MethodVisitor with only an API version, overriding no visit methods.
 */
package unnamed

import org.objectweb.asm.MethodVisitor

class TrackingMethodVisitor(api: Int) : MethodVisitor(api)
