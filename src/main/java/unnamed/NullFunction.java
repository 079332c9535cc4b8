package unnamed;

/**
 * Function that ignores its non-null argument and always returns null.
 */
@LambdaMarker
public final class NullFunction extends LambdaBase implements UnaryFunction {

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }

    protected NullFunction() {
        super(0);
    }
}
