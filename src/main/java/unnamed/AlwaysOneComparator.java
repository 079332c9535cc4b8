package unnamed;

@ComposeMarker
public final class AlwaysOneComparator extends FunctionBase implements Function2 {
    protected AlwaysOneComparator() {
        super(0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.f(obj, "<anonymous parameter 0>");
        Intrinsics.f(obj2, "<anonymous parameter 1>");
        // Returns 1 for every pair of arguments.
        return Integer.valueOf(1);
    }
}
