/*
 * An ASM class visitor at API level five, with a nested ClassHandler type.
 */
package unnamed

import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.Opcodes

class AsmClassVisitor : ClassVisitor(Opcodes.ASM5) {
    class ClassVisitorHandler : ClassHandler
}
