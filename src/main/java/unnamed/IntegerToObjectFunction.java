package unnamed;

public final class IntegerToObjectFunction extends LambdaBase<Object> implements ClickHandler<Integer, Object> {
    @Override
    public final Object apply(Object obj) {
        ((Number) obj).intValue();
        throw null;
    }

    protected IntegerToObjectFunction() {
        super(0);
    }
}
