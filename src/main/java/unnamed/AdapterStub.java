package unnamed;

public final class AdapterStub implements AdapterContract {}
