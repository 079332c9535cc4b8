package unnamed;

@ComposeMarker
public final class UnitProducer extends FunctionBase<Unit> implements Function0<Unit> {

	protected UnitProducer() {
		super(0);
	}

	@Override
    public final Object invoke()
    {
        // Never returns, because throw null raises NullPointerException on every call.
        throw null;
    }
}
