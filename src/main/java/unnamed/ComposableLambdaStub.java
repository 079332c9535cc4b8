package unnamed;

public final class ComposableLambdaStub
    extends LambdaBase<EmptyResult>
    implements NoArgFunction<EmptyResult> {


    @Override
    public final EmptyResult invoke() {
        // Every invocation throws NullPointerException; no value is ever returned.
        throw null;
    }

    protected ComposableLambdaStub() {
        super(0);
    }
}
