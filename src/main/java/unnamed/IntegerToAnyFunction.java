package unnamed;

@ComposeMarker
public final class IntegerToAnyFunction extends FunctionBase<Object> implements Function1<Integer, Object> {

	protected IntegerToAnyFunction() {
		super(0);
	}

	/**
	 * Unboxes the argument first, so a non-Number input fails with ClassCastException.
	 */
	@Override
    public final Object U(Object obj)
    {
        ((Number)obj).intValue();
        throw null;
    }
}
