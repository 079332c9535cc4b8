/*
 * An ASM9 method visitor with no delegate, so every visit call is ignored.
 */
package unnamed

import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes

internal class NoOpMethodVisitor : MethodVisitor(Opcodes.ASM9)
