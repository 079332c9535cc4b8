/*
 * Zero-argument function typed to return EmptyResult whose invoke never returns normally; the
 * constructor passes 0 to LambdaBase.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposableLambdaStub
    extends LambdaBase<EmptyResult>
    implements Function0<EmptyResult> {


    @Override
    public final EmptyResult invoke() {
        throw null;
    }

    protected ComposableLambdaStub() {
        super(0);
    }
}
