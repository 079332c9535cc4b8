package unnamed;

@ComposeMarker
public final class SemanticsConfigurator extends FunctionBase<Unit> implements Function1<SemanticsReceiver, Unit> {
	@Override
	public final Object U(Object obj) {
		SemanticsReceiver receiver = (SemanticsReceiver) obj;
		Intrinsics.f(receiver, "$this$semantics");
		SemanticsProps.set(receiver, null);
		return Unit.a;
	}

	protected SemanticsConfigurator() {
		super(0);
	}
}
