/*
 * A Function1 whose invoke ignores its argument and always returns null; its constructor passes 0
 * to LambdaBase.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final
class NullContinuation extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object continuation) {
        return null;
    }

    protected NullContinuation() { super(0); }
}
