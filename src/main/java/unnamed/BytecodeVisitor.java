/*
 * Callback contract with one hook for each class target and one for each method target.
 */
package unnamed;

public interface BytecodeVisitor
{
    void transformClass(final ClassTarget target, final PairList pairs);
    
    void transformMethod(final MethodTarget target, final javassist.bytecode.e code, final PairList pairs) throws CompileException;
}
