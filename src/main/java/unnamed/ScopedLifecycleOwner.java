package unnamed;

@Deprecated
@IntDefMarker
public interface ScopedLifecycleOwner extends androidx.lifecycle.k0 {}
