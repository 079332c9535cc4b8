/*
 * An ASM class visitor on the ASM8 API with no overrides, plus a nested Marker implementing
 * Markable.
 */
package unnamed

import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.Opcodes

class ClassRewriter : ClassVisitor(Opcodes.ASM8) {

    class Marker : Markable
}
