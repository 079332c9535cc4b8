package unnamed;

public final
class NullContinuation extends LambdaBase implements SingleArgFunction {

    @Override
    public final Object invoke(Object continuation) {
        // Returns null for every argument, including null.
        return null;
    }

    protected NullContinuation() { super(0); }
}
