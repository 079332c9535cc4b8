/*
 * ASM ClassVisitor subclass that only passes its API level to the parent class.
 */
package unnamed

import org.objectweb.asm.ClassVisitor

class ClassVisitorHelper(api: Int) : ClassVisitor(api) {

    class DefaultCallback : VisitorCallback
}
